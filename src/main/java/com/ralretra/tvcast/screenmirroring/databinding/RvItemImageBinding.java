/*
 * Binds the rv_item_image layout, a CardView root with one image view with id iv_image. The
 * inflate methods inflate the layout and pass it to bind, which finds iv_image or throws naming
 * it.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class RvItemImageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    private RvItemImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the CardView root is returned. Attaching is done afterwards with
     * addView, which needs parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static RvItemImageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one required child, so a plain null check replaces the labeled block used for several
     * lookups.
     */
    @NonNull
    public static RvItemImageBinding bind(@NonNull View rootView) {
        int id = R.id.iv_image;
        AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after iv_image is found, so a non-CardView root shows up as
        // ClassCastException, not as a missing view.
        return new RvItemImageBinding((CardView) rootView, ivImage);
    }
}
