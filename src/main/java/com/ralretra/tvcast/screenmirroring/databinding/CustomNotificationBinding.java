/*
 * Turns the custom_notification layout into a binding that holds four LinearLayout rows. inflate
 * creates the tree and hands its root to bind. bind checks each row ID in turn and builds the
 * holder only when all four are present. If one is absent, it throws a NullPointerException naming
 * the first ID not found.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class CustomNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lnAudio;

    @NonNull
    public final LinearLayout lnPhoto;

    @NonNull
    public final LinearLayout lnScreenMr;

    @NonNull
    public final LinearLayout lnVideo;

    private CustomNotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnAudio,
            @NonNull LinearLayout lnPhoto, @NonNull LinearLayout lnScreenMr, @NonNull LinearLayout lnVideo) {
        this.rootView = rootView;
        this.lnAudio = lnAudio;
        this.lnPhoto = lnPhoto;
        this.lnScreenMr = lnScreenMr;
        this.lnVideo = lnVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as this layout's root instead of the parent. The parent
        // only supplies layout params, and attaching is done by hand when asked.
        View root = inflater.inflate(R.layout.custom_notification, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent fails here, so pass a parent whenever attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNotificationBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order: audio, photo, screen, video. If both ln_photo and
            // ln_video are missing, only ln_photo is reported, because the block is left at the
            // first gap.
            id = R.id.ln_audio;
            LinearLayout lnAudio = ViewBindings.findChildViewById(rootView, id);
            if (lnAudio == null) {
                break missingId;
            }

            id = R.id.ln_photo;
            LinearLayout lnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (lnPhoto == null) {
                break missingId;
            }

            id = R.id.ln_screen_mr;
            LinearLayout lnScreenMr = ViewBindings.findChildViewById(rootView, id);
            if (lnScreenMr == null) {
                break missingId;
            }

            id = R.id.ln_video;
            LinearLayout lnVideo = ViewBindings.findChildViewById(rootView, id);
            if (lnVideo == null) {
                break missingId;
            }

            // The layout's top view must itself be a LinearLayout; any other type makes this cast
            // throw ClassCastException.
            return new CustomNotificationBinding((LinearLayout) rootView, lnAudio, lnPhoto, lnScreenMr, lnVideo);
        }
        // Reached only by a break, so id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
