/*
 * Binds the dialog_full_screen layout: a native-ad frame, a close icon, a countdown label and an
 * included layout. The included layout is wrapped in its own NativeFullScreenBinding. inflate
 * builds the tree and hands the root to bind. bind resolves the four IDs in order, nesting the
 * second binding as soon as its view is found. If any top-level ID is absent, it throws naming
 * that ID.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogFullScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flNative;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Holds a binding, not a view, so the views inside the included layout are reached through
     * nativeAds rather than as fields here.
     */
    @NonNull
    public final NativeFullScreenBinding nativeAds;

    @NonNull
    public final AppCompatTextView tvCountDown;

    private DialogFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flNative,
            @NonNull AppCompatImageView ivClose, @NonNull NativeFullScreenBinding nativeAds,
            @NonNull AppCompatTextView tvCountDown) {
        this.rootView = rootView;
        this.flNative = flNative;
        this.ivClose = ivClose;
        this.nativeAds = nativeAds;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the dialog's own root; the parent only provides layout
        // params.
        View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFullScreenBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            id = R.id.fl_native;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.native_ads;
            // Looked up as a plain View first, because the nested binding takes the included
            // layout's root, not a specific subclass.
            View nativeAds = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds == null) {
                break missingId;
            }
            // Runs before tv_count_down is checked, so the nested binding is built even when the
            // countdown label later turns out to be missing.
            NativeFullScreenBinding binding_nativeAds = NativeFullScreenBinding.bind(nativeAds);

            id = R.id.tv_count_down;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogFullScreenBinding((ConstraintLayout) rootView, flNative, ivClose,
                    binding_nativeAds, tvCountDown);
        }
        // id names whichever of the four top-level lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
