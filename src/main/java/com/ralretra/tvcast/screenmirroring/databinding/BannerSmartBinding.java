/*
 * Wraps the banner_smart layout in a view binding. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up the container, the loading label
 * and view_d by ID inside that root and stores them, with the root, in one holder whose fields
 * never change. Callers reach each view through the public final fields and the top view through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class BannerSmartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout adViewContainer;

    @NonNull
    public final FrameLayout bannerAd;

    @NonNull
    public final TextView tvLoading;

    /**
     * Typed as a plain View, so callers must cast it before using any subclass methods.
     */
    @NonNull
    public final View viewD;

    private BannerSmartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adViewContainer,
            @NonNull FrameLayout bannerAd, @NonNull TextView tvLoading, @NonNull View viewD) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bannerAd = bannerAd;
        this.tvLoading = tvLoading;
        this.viewD = viewD;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerSmartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerSmartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root rather than the parent,
        // which bind needs. The parent is still used to build matching layout params. Attaching
        // happens just below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.banner_smart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerSmartBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            id = R.id.adView_container;
            LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            // bannerAd is the root itself, not a child found by ID, so bannerAd and getRoot() hold
            // the same FrameLayout. This cast throws ClassCastException if the layout's root is
            // another type.
            FrameLayout bannerAd = (FrameLayout) rootView;

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.view_d;
            View viewD = ViewBindings.findChildViewById(rootView, id);
            if (viewD == null) {
                break missingId;
            }

            return new BannerSmartBinding((FrameLayout) rootView, adViewContainer, bannerAd, tvLoading, viewD);
        }
        // getResourceName returns the full package:type/entry name, so a missing tv_loading puts
        // its id/tv_loading entry at the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
