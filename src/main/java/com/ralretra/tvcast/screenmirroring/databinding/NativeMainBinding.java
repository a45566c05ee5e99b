/*
 * Gives typed access to the views of the native_main layout: a FrameLayout root holding a
 * NativeAdView, its headline, body, call-to-action, icon and media views, an icon card, a loading
 * layout and a body layout. Both inflate overloads inflate native_main and pass the root to bind,
 * which can also be called directly on a root inflated elsewhere. bind resolves each child by id
 * and either returns a binding with every field non-null or throws naming the first missing id.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeMainBinding implements ViewBinding {
    /**
     * Must be a FrameLayout: bind casts whatever root it receives, and any other type throws
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final AppCompatImageView adIcon;

    @NonNull
    public final MediaView adMedia;

    /**
     * Resolved from the root like its sibling ad views; bind never searches inside this view for
     * the others.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final CardView cvIcon;

    @NonNull
    public final LinearLayout loading;

    /**
     * Taken straight from the root rather than by id, so it is the same object as rootView and
     * getRoot.
     */
    @NonNull
    public final FrameLayout nativeAds;

    @NonNull
    public final LinearLayout viewBody;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private NativeMainBinding(@NonNull FrameLayout rootView, @NonNull TextView adBody,
                              @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
                              @NonNull AppCompatImageView adIcon, @NonNull MediaView adMedia,
                              @NonNull NativeAdView adView, @NonNull CardView cvIcon,
                              @NonNull LinearLayout loading, @NonNull FrameLayout nativeAds,
                              @NonNull LinearLayout viewBody) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adView = adView;
        this.cvIcon = cvIcon;
        this.loading = loading;
        this.nativeAds = nativeAds;
        this.viewBody = viewBody;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to generate LayoutParams from, so the
     * root's layout attributes stay unapplied until the view is added somewhere.
     */
    @NonNull
    public static NativeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. This makes it return the native_main root instead
     * of the parent, while parent still shapes the root's LayoutParams. Attaching is then done
     * with addView, which requires parent to be non-null whenever attachToParent is true.
     */
    @NonNull
    public static NativeMainBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in this order: ad_body, ad_call_to_action, ad_headline, ad_icon, ad_media,
     * ad_view, cv_icon, loading, view_body. Only the first missing one is reported; for example,
     * with ad_media and view_body both absent, the message names ad_media.
     */
    @NonNull
    public static NativeMainBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Every failed check breaks out of this block to the throw below, carrying the id last
        // assigned. The return at its end means the throw is reached only through a break.
        missingId: {
            id = R.id.ad_body;
            // findChildViewById yields null when no view carries the id, which the checks below
            // convert into one exception.
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_view;
            NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.cv_icon;
            CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
            if (cvIcon == null) {
                break missingId;
            }

            id = R.id.loading;
            LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // No lookup for nativeAds: the root is cast and used directly. A non-FrameLayout root
            // throws ClassCastException here, ahead of the view_body lookup.
            FrameLayout nativeAds = (FrameLayout) rootView;

            id = R.id.view_body;
            LinearLayout viewBody = ViewBindings.findChildViewById(rootView, id);
            if (viewBody == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so rootView and nativeAds are the same
            // FrameLayout.
            return new NativeMainBinding((FrameLayout) rootView, adBody, adCallToAction,
                    adHeadline, adIcon, adMedia, adView, cvIcon, loading, nativeAds, viewBody);
        }
        // Converts the failing id into its package:type/name resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent required view is reported as a NullPointerException, for instance when the
        // layout XML loses or renames one of these ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
