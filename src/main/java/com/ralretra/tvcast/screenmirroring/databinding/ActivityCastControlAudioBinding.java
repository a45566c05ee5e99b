/*
 * Binds the views of the layout activity_cast_control_audio to typed, final fields so callers can
 * use them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated tree to bind, and both paths end in bind. bind looks
 * up every required child by id and only then calls the private constructor. Because every lookup
 * must succeed before an instance exists, a binding always holds all twenty-one child views plus
 * the root. A layout lacking any of them fails at bind time rather than on later use.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so the
 * referenced views stay the same for the life of the binding even if the view tree is later
 * changed.
 */
public final class ActivityCastControlAudioBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Child views are public final so callers read them directly, and each is non-null because
     * bind refuses to build an instance with any of them missing.
     */
    @NonNull public final ConstraintLayout clController;

    @NonNull public final FrameLayout flNative;

    @NonNull public final AppCompatImageView ibStop;

    @NonNull public final AppCompatImageView ibVolume;

    @NonNull public final AppCompatImageView ibVolumeDown;

    @NonNull public final AppCompatImageView ibVolumeUp;

    @NonNull public final AppCompatImageView ivAudio;

    @NonNull public final AppCompatImageView ivBack;

    @NonNull public final AppCompatImageView ivPlayPause;

    @NonNull public final AppCompatTextView line;

    @NonNull public final RelativeLayout lnButton;

    @NonNull public final RelativeLayout loader;

    @NonNull public final RelativeLayout rlToolbar;

    @NonNull public final AppCompatSeekBar seekbar;

    @NonNull public final Toolbar toolbar;

    @NonNull public final AppCompatTextView tvDuration;

    @NonNull public final AppCompatTextView tvName;

    @NonNull public final AppCompatTextView tvPosition;

    @NonNull public final AppCompatTextView tvSize;

    @NonNull public final AppCompatTextView tvSpace;

    @NonNull public final AppCompatTextView tvType;

    /**
     * Private so that bind is the only way to build an instance, which keeps the non-null
     * guarantee on every field; it only stores references and does no checking of its own.
     */
    private ActivityCastControlAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clController, @NonNull FrameLayout flNative,
            @NonNull AppCompatImageView ibStop, @NonNull AppCompatImageView ibVolume,
            @NonNull AppCompatImageView ibVolumeDown, @NonNull AppCompatImageView ibVolumeUp,
            @NonNull AppCompatImageView ivAudio, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatTextView line,
            @NonNull RelativeLayout lnButton, @NonNull RelativeLayout loader,
            @NonNull RelativeLayout rlToolbar, @NonNull AppCompatSeekBar seekbar,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDuration,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPosition,
            @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvSpace,
            @NonNull AppCompatTextView tvType) {
        this.rootView = rootView;
        this.clController = clController;
        this.flNative = flNative;
        this.ibStop = ibStop;
        this.ibVolume = ibVolume;
        this.ibVolumeDown = ibVolumeDown;
        this.ibVolumeUp = ibVolumeUp;
        this.ivAudio = ivAudio;
        this.ivBack = ivBack;
        this.ivPlayPause = ivPlayPause;
        this.line = line;
        this.lnButton = lnButton;
        this.loader = loader;
        this.rlToolbar = rlToolbar;
        this.seekbar = seekbar;
        this.toolbar = toolbar;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.tvSize = tvSize;
        this.tvSpace = tvSpace;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view object that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityCastControlAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached; same as calling inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastControlAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent is used only to build layout params
        // for the root, and attaching is done by hand below, because LayoutInflater would
        // otherwise return the parent instead of the inflated root and bind would receive the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_cast_control_audio, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so when a required view is missing the exception comes
        // after the root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCastControlAudioBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in a fixed order and stop at the first failure, so with both tv_size and
        // tv_type absent only tv_size is reported. On success, the return inside the block means
        // the code after it never runs.
        missingId: {
            id = R.id.cl_controller;
            // findChildViewById searches the descendants of rootView, not rootView itself. Its
            // generic result is cast to the declared type, so a view with this id but an unrelated
            // class throws ClassCastException here instead of breaking out.
            ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
            if (clController == null) {
                break missingId;
            }

            id = R.id.fl_native;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            id = R.id.ib_stop;
            AppCompatImageView ibStop = ViewBindings.findChildViewById(rootView, id);
            if (ibStop == null) {
                break missingId;
            }

            id = R.id.ib_volume;
            AppCompatImageView ibVolume = ViewBindings.findChildViewById(rootView, id);
            if (ibVolume == null) {
                break missingId;
            }

            id = R.id.ib_volume_down;
            AppCompatImageView ibVolumeDown = ViewBindings.findChildViewById(rootView, id);
            if (ibVolumeDown == null) {
                break missingId;
            }

            id = R.id.ib_volume_up;
            AppCompatImageView ibVolumeUp = ViewBindings.findChildViewById(rootView, id);
            if (ibVolumeUp == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.line;
            AppCompatTextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ln_button;
            RelativeLayout lnButton = ViewBindings.findChildViewById(rootView, id);
            if (lnButton == null) {
                break missingId;
            }

            id = R.id.loader;
            RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.seekbar;
            AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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

            id = R.id.tv_position;
            AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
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

            // The root is cast to ConstraintLayout only after all children are found, so a root of
            // another type throws ClassCastException even when every id is present.
            return new ActivityCastControlAudioBinding((ConstraintLayout) rootView, clController,
                    flNative, ibStop, ibVolume, ibVolumeDown, ibVolumeUp, ivAudio, ivBack,
                    ivPlayPause, line, lnButton, loader, rlToolbar, seekbar, toolbar, tvDuration,
                    tvName, tvPosition, tvSize, tvSpace, tvType);
        }
        // id still holds the last value assigned before the break, which is the missing view's id;
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException thrown from bind, never as
        // a null field on a returned binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
