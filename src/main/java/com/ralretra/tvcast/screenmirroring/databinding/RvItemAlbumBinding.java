/*
 * Binds the rv_item_album layout, a CardView root holding an image view with id iv_image and two
 * text views with ids tv_count and tv_name. Either inflate method builds the root and passes it to
 * bind, which finds each child by id and throws naming the first id it cannot find.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class RvItemAlbumBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to CardView only after the three children have been
     * found.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private; bind calls it only after each lookup returned a non-null view.
     */
    private RvItemAlbumBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivImage,
                               @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the CardView itself rather than parent. The
     * explicit addView then attaches it when requested, which needs a non-null parent.
     */
    @NonNull
    public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is iv_image, tv_count, tv_name. For example, a layout lacking tv_count and
     * tv_name reports tv_count.
     */
    @NonNull
    public static RvItemAlbumBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, after all three
            // children were found.
            return new RvItemAlbumBinding((CardView) rootView, ivImage, tvCount, tvName);
        }
        // Maps the failing id to its package:type/name resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
