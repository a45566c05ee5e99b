/*
 * Binds the dialog_loading_ads layout, a LinearLayoutCompat holding one Lottie animation view.
 * inflate builds the tree and passes its root to bind. bind returns a holder exposing that
 * animation view, or throws naming iv_iap if it is absent.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretra.tvcast.screenmirroring.R;

public final class DialogLoadingAdsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A LottieAnimationView from the Lottie library. Playback is controlled by callers through
     * this field.
     */
    @NonNull
    public final LottieAnimationView ivIap;

    private DialogLoadingAdsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LottieAnimationView ivIap) {
        this.rootView = rootView;
        this.ivIap = ivIap;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root rather than the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.dialog_loading_ads, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingAdsBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            id = R.id.iv_iap;
            // The view with this ID must be a LottieAnimationView; any other type fails with a
            // ClassCastException.
            LottieAnimationView ivIap = ViewBindings.findChildViewById(rootView, id);
            if (ivIap == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayoutCompat.
            return new DialogLoadingAdsBinding((LinearLayoutCompat) rootView, ivIap);
        }
        // Only iv_iap can be reported, as it is the sole required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
