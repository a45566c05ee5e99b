/*
 * Binds the rv_item_media_sample layout, a CardView root holding two image views with ids iv_media
 * and iv_play. Either inflate method builds the root and hands it to bind. bind looks up both
 * children by id and returns the binding, or throws naming the first id it could not find.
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

public final class RvItemMediaSampleBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivMedia;

    /**
     * Typed as AppCompatImageView, like ivMedia; the view with id iv_play must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * Private; only bind constructs this, with both image views already found.
     */
    private RvItemMediaSampleBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivMedia,
                                     @NonNull AppCompatImageView ivPlay) {
        this.rootView = rootView;
        this.ivMedia = ivMedia;
        this.ivPlay = ivPlay;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemMediaSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the call returns the CardView root, then attaches it to parent
     * if attachToParent is true. In that case a null parent is not allowed, because addView is
     * called on it.
     */
    @NonNull
    public static RvItemMediaSampleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item_media_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_media before iv_play, so a layout missing both reports iv_media and never searches
     * for iv_play.
     */
    @NonNull
    public static RvItemMediaSampleBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.iv_media;
            AppCompatImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivMedia == null) {
                break missingId;
            }

            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // The CardView cast happens after both lookups, so a root of the wrong type fails here
            // with ClassCastException.
            return new RvItemMediaSampleBinding((CardView) rootView, ivMedia, ivPlay);
        }
        // Turns the id that failed into its resource name, so the message names iv_media or
        // iv_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
