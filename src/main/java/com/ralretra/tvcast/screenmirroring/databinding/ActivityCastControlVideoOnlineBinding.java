/*
 * Wraps the activity_cast_control_video_online layout as typed view references. inflate builds the
 * tree from that layout, and bind looks up twenty child views by id beneath the root. Once every
 * lookup succeeds, bind hands the views to the private constructor, which keeps them as final
 * fields next to the ConstraintLayout root that getRoot returns. Instances come only from inflate
 * or bind, so none exists unless every view was found. A missing view stops bind at the first id
 * that fails and raises a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; all fields are final,
 * so the set of views never changes for an instance.
 */
public final class ActivityCastControlVideoOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ibStop;

  @NonNull
  public final AppCompatImageView ibVolume;

  @NonNull
  public final AppCompatImageView ibVolumeDown;

  @NonNull
  public final AppCompatImageView ibVolumeUp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatTextView line;

  @NonNull
  public final RelativeLayout lnButton;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPosition;

  /**
   * Private, and its only caller is bind after every lookup returned non-null, so no field set
   * here is ever null.
   */
  private ActivityCastControlVideoOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNative, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ibStop, @NonNull AppCompatImageView ibVolume,
      @NonNull AppCompatImageView ibVolumeDown, @NonNull AppCompatImageView ibVolumeUp,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPrev,
      @NonNull AppCompatImageView ivThumbnail, @NonNull AppCompatTextView line,
      @NonNull RelativeLayout lnButton, @NonNull RelativeLayout loader,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvQueue,
      @NonNull AppCompatSeekBar seekbar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.guideline = guideline;
    this.ibStop = ibStop;
    this.ibVolume = ibVolume;
    this.ibVolumeDown = ibVolumeDown;
    this.ibVolumeUp = ibVolumeUp;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivThumbnail = ivThumbnail;
    this.line = line;
    this.lnButton = lnButton;
    this.loader = loader;
    this.rlToolbar = rlToolbar;
    this.rvQueue = rvQueue;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns the root stored at construction, the top of the tree every public field points into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and the caller must place
   * getRoot itself.
   */
  @NonNull
  public static ActivityCastControlVideoOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastControlVideoOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given, so the parent only supplies layout
    // params for the root; attaching happens in the next step, at most once.
    View root = inflater.inflate(R.layout.activity_cast_control_video_online, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout holding all twenty ids. Each found
   * view is assigned to its declared widget type, so a view of another type under one of these ids
   * throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityCastControlVideoOnlineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Reaching the return at the end of the block means every lookup succeeded, so the code after
    // the block runs only on failure.
    missingId: {
      // id is set before each lookup so that on a break it still holds the failing id; with both
      // fl_native and seekbar absent, only fl_native is reported.
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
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

      id = R.id.rv_queue;
      RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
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

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCastControlVideoOnlineBinding((ConstraintLayout) rootView, flNative,
          guideline, ibStop, ibVolume, ibVolumeDown, ibVolumeUp, ivBack, ivNext, ivPlayPause,
          ivPrev, ivThumbnail, line, lnButton, loader, rlToolbar, rvQueue, seekbar, toolbar,
          tvDuration, tvPosition);
    }
    // Turns the numeric id into its resource name so the message is readable; for example, when
    // tv_position was the first missing view, the name ends in :id/tv_position.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
