/*
 * Wraps the inflated activity_view_audio layout and exposes its root ConstraintLayout and six
 * required children as final fields; one of them is a PlayerView from ExoPlayer. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves every child ID once and
 * then calls the private constructor. A missing child stops bind with a NullPointerException that
 * names it, so no partly filled binding can exist.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityViewAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Found by ID like the other views; this class never sets a player on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvCast;

  private ActivityViewAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBack, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvCast) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.rlToolbar = rlToolbar;
    this.tvCast = tvCast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root it returns is not yet part
    // of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_view_audio, parent, false);
    // A true flag with a null parent fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAudioBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to that
    // lookup's ID.
    missingId: {
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      AppCompatTextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityViewAudioBinding((ConstraintLayout) rootView, flBanner, guideline, ivBack,
          playerView, rlToolbar, tvCast);
    }
    // Runs only after a break, so id names the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
