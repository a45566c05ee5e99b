/*
 * Binds the activity_screen_mirror layout: its ConstraintLayout root plus eleven children, among
 * them three numbered image and text pairs and a start-mirror text view, held in final fields.
 * inflate builds the view tree and hands it to bind, and bind can also wrap a tree built by other
 * code. Every child is required, and a missing one ends binding with a NullPointerException that
 * names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class ActivityScreenMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivScreenMr;

  @NonNull
  public final AppCompatImageView ivThree;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvStartMirror;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  private ActivityScreenMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivOne, @NonNull AppCompatImageView ivScreenMr,
      @NonNull AppCompatImageView ivThree, @NonNull AppCompatImageView ivTwo,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvOne,
      @NonNull AppCompatTextView tvStartMirror, @NonNull AppCompatTextView tvThree,
      @NonNull AppCompatTextView tvTwo) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.ivOne = ivOne;
    this.ivScreenMr = ivScreenMr;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.rlToolbar = rlToolbar;
    this.tvOne = tvOne;
    this.tvStartMirror = tvStartMirror;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding by hand, lets parent shape the layout params while
    // attachToParent alone decides attachment; parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_screen_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenMirrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // with both iv_one and tv_two absent, the message names iv_one.
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_one;
      AppCompatImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_screen_mr;
      AppCompatImageView ivScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMr == null) {
        break missingId;
      }

      id = R.id.iv_three;
      AppCompatImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      AppCompatImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppCompatTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_start_mirror;
      AppCompatTextView tvStartMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMirror == null) {
        break missingId;
      }

      id = R.id.tv_three;
      AppCompatTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      AppCompatTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already passed.
      return new ActivityScreenMirrorBinding((ConstraintLayout) rootView, flBanner, ivBack, ivOne,
          ivScreenMr, ivThree, ivTwo, rlToolbar, tvOne, tvStartMirror, tvThree, tvTwo);
    }
    // id still holds the view whose lookup failed; its resource name, not the raw integer, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
