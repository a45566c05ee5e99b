/*
 * Holds typed references to the views of the native_intro layout, whose FrameLayout root contains
 * a NativeAdView with headline, body, call-to-action, icon and media views, plus a loading layout.
 * Callers either inflate the layout through one of the inflate methods or pass an already inflated
 * root to bind. Both inflate methods end in bind, which looks up each required child by id and
 * throws if one is absent, so any instance that is returned has every field set.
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

public final class NativeIntroBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to FrameLayout, so the layout's root
     * must be a FrameLayout or a ClassCastException follows.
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
     * Found by id under the root like the other ad views. The headline, body, icon and media views
     * are also searched from the root rather than from inside this view.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final CardView cvIcon;

    @NonNull
    public final LinearLayout loading;

    /**
     * Not looked up by id: bind sets it to the root view itself, so this field and getRoot refer
     * to the same FrameLayout.
     */
    @NonNull
    public final FrameLayout nativeAds;

    @NonNull
    public final LinearLayout viewBody;

    /**
     * Private, so bind is the only way to build an instance. It stores views that bind has already
     * checked for null.
     */
    private NativeIntroBinding(@NonNull FrameLayout rootView, @NonNull TextView adBody,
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
     * Inflates with no parent and without attaching, so the root's layout attributes from the XML
     * are not turned into LayoutParams until the caller adds the view to a container.
     */
    @NonNull
    public static NativeIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false to the inflater even when attaching. That way the inflater returns
     * the layout root rather than the parent, while still using parent to build the root's
     * LayoutParams; the root is then added by hand. A true attachToParent needs a non-null parent,
     * because parent.addView is called on it.
     */
    @NonNull
    public static NativeIntroBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order: ad_body, ad_call_to_action, ad_headline, ad_icon,
     * ad_media, ad_view, cv_icon, loading, then view_body. The first null result stops the search,
     * so if both ad_body and ad_icon are missing, the error names ad_body only.
     */
    @NonNull
    public static NativeIntroBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // A break from this labeled block skips the return and lands on the throw below, with id
        // still holding the id that was just searched. Control can only reach that throw through a
        // break, because the block ends in a return.
        missingId: {
            id = R.id.ad_body;
            // ViewBindings.findChildViewById returns null instead of throwing when no view with
            // the id is found, which lets each check below route into the single error path.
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

            // The root itself serves as nativeAds, so there is no lookup and no null check here. A
            // root that is not a FrameLayout fails at this cast with ClassCastException before
            // view_body is checked.
            FrameLayout nativeAds = (FrameLayout) rootView;

            id = R.id.view_body;
            LinearLayout viewBody = ViewBindings.findChildViewById(rootView, id);
            if (viewBody == null) {
                break missingId;
            }

            // Casts the root again for the rootView field, so rootView and nativeAds hold the same
            // object.
            return new NativeIntroBinding((FrameLayout) rootView, adBody, adCallToAction,
                    adHeadline, adIcon, adMedia, adView, cvIcon, loading, nativeAds, viewBody);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException when a required view is absent from the layout, for
        // example when an id in the XML no longer matches one looked up here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
