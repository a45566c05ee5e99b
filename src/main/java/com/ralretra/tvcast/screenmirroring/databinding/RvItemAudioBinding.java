/*
 * Binds the rv_item_audio layout: a ConstraintLayout root holding an image view with id iv_audio
 * and five text views with ids tv_duration, tv_name, tv_size, tv_space and tv_type. Both inflate
 * methods inflate rv_item_audio and call bind on the root. bind finds all six children by id and
 * either returns a fully populated binding or throws naming the first id it could not find.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class RvItemAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned from a lookup typed as AppCompatImageView; a view with id iv_audio of another type
     * fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivAudio;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvSpace;

    @NonNull
    public final AppCompatTextView tvType;

    /**
     * Private constructor; bind is its only caller and passes views already checked for null.
     */
    private RvItemAudioBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView ivAudio, @NonNull AppCompatTextView tvDuration,
                               @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSize,
                               @NonNull AppCompatTextView tvSpace, @NonNull AppCompatTextView tvType) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvSpace = tvSpace;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the item root rather than parent,
     * then attaches it by hand if attachToParent is true. In that case parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static RvItemAudioBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in the order iv_audio, tv_duration, tv_name, tv_size, tv_space, tv_type and stops
     * at the first miss. With tv_size and tv_type both missing, for instance, the message names
     * tv_size and tv_type is never searched.
     */
    @NonNull
    public static RvItemAudioBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // A break from any check jumps past the return to the throw, with id holding the lookup
        // that failed. The block always ends in either that break or the return.
        missingId: {
            id = R.id.iv_audio;
            // Each text-view lookup below assigns to AppCompatTextView, so each of those five ids
            // must refer to that class or a subclass.
            AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_space;
            AppCompatTextView tvSpace = ViewBindings.findChildViewById(rootView, id);
            if (tvSpace == null) {
                break missingId;
            }

            id = R.id.tv_type;
            AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here. A root of another type passes every
            // lookup and then throws ClassCastException at this cast.
            return new RvItemAudioBinding((ConstraintLayout) rootView, ivAudio, tvDuration, tvName,
                    tvSize, tvSpace, tvType);
        }
        // Resolves the id from the failed lookup to its resource name, so the message says which
        // of the six views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
