/*
 * Exposes the views of the activity_iap layout as final fields: a close icon, six text views and a
 * VideoView. inflate produces the layout and delegates to bind, which checks every child ID in
 * turn. It builds the binding only when all eight children exist; otherwise it throws with the
 * missing resource name.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Binding for activity_iap. Every field is non-null because bind throws on any missing view.
 */
public final class ActivityIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvLifeTime;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final AppCompatTextView tvTerm;

  @NonNull
  public final AppCompatTextView tvYearly;

  /**
   * A framework VideoView; binding only locates it, so no video source or playback is set up here.
   */
  @NonNull
  public final VideoView videoIap;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ActivityIapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvLifeTime,
          @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvPolicy,
              @NonNull AppCompatTextView tvRestore, @NonNull AppCompatTextView tvTerm,
                  @NonNull AppCompatTextView tvYearly, @NonNull VideoView videoIap) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLifeTime = tvLifeTime;
    this.tvMonth = tvMonth;
    this.tvPolicy = tvPolicy;
    this.tvRestore = tvRestore;
    this.tvTerm = tvTerm;
    this.tvYearly = tvYearly;
    this.videoIap = videoIap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand keeps inflate's return value as the layout
    // root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_life_time;
      // findChildViewById returns a generic type, so this assignment casts it. A view of another
      // type under tv_life_time, or under any later text ID, throws ClassCastException instead of
      // the missing-view exception.
      AppCompatTextView tvLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTime == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_term;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      AppCompatTextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eight children were found.
      id = R.id.video_iap;
      VideoView videoIap = ViewBindings.findChildViewById(rootView, id);
      if (videoIap == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityIapBinding((ConstraintLayout) rootView, ivClose, tvLifeTime, tvMonth,
          tvPolicy, tvRestore, tvTerm, tvYearly, videoIap);
    }
    // Turns the numeric ID back into its full resource name, such as package:id/tv_month, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
