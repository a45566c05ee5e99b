/*
 * Wraps the activity_cast_controls_image layout. inflate creates the tree, and bind resolves
 * thirteen child views by id beneath the root. Once all are found, bind passes them with the
 * ConstraintLayout root to the private constructor, which keeps them as final fields. The first id
 * that cannot be found ends bind with a NullPointerException naming it, and no binding is built.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * getRoot is the only route to the root; the view fields are public and final.
 */
public final class ActivityCastControlsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNextCast;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPrevCast;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final RelativeLayout lnButton;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Reached only from bind after all thirteen lookups returned non-null, so every field holds a
   * found view.
   */
  private ActivityCastControlsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNative, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNextCast,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPrevCast,
      @NonNull AppCompatImageView ivRotate, @NonNull RelativeLayout lnButton,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvQueue, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivNextCast = ivNextCast;
    this.ivPlayPause = ivPlayPause;
    this.ivPrevCast = ivPrevCast;
    this.ivRotate = ivRotate;
    this.lnButton = lnButton;
    this.rlToolbar = rlToolbar;
    this.rvQueue = rvQueue;
    this.toolbar = toolbar;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_cast_controls_image, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout and contains all thirteen ids. A view whose type
   * differs from the declared field type throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityCastControlsImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed check breaks out of this block with id still holding the failing id; success
    // returns from inside, so the code after the block only reports errors.
    missingId: {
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

      // guideline and guideline2 are separate ids of the same type, and each must be present on
      // its own; finding one does not satisfy the other.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next_cast;
      AppCompatImageView ivNextCast = ViewBindings.findChildViewById(rootView, id);
      if (ivNextCast == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_prev_cast;
      AppCompatImageView ivPrevCast = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevCast == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      AppCompatImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ln_button;
      RelativeLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id here is vpImage, unlike the snake_case ids above, so the layout must declare
      // exactly that name.
      id = R.id.vpImage;
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCastControlsImageBinding((ConstraintLayout) rootView, flNative, guideline,
          guideline2, ivBack, ivNextCast, ivPlayPause, ivPrevCast, ivRotate, lnButton, rlToolbar,
          rvQueue, toolbar, vpImage);
    }
    // The resource name replaces the raw integer in the message; a missing rv_queue, for example,
    // gives a name ending in :id/rv_queue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
