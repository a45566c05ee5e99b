/*
 * Binds the activity_settings layout: a ConstraintLayout root and thirteen children, five
 * RelativeLayout rows each matched by an image, plus a toolbar, a back image and a language text
 * view. Callers inflate through this class or bind an existing tree, and both routes go through
 * bind. bind checks the thirteen ids one after another and stops at the first absent view, so an
 * instance always holds all of them.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final AppCompatImageView ivPolicy;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvLanguage;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivLanguage, @NonNull AppCompatImageView ivPolicy,
      @NonNull AppCompatImageView ivRate, @NonNull AppCompatImageView ivShare,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlPolicy, @NonNull RelativeLayout rlRate,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFeedback = ivFeedback;
    this.ivLanguage = ivLanguage;
    this.ivPolicy = ivPolicy;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.rlFeedback = rlFeedback;
    this.rlLanguage = rlLanguage;
    this.rlPolicy = rlPolicy;
    this.rlRate = rlRate;
    this.rlShare = rlShare;
    this.rlToolbar = rlToolbar;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here by addView rather than by the inflater; a null parent is allowed
    // only when attachToParent is false, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Order matters only for error reports: the six image lookups run before the row lookups, so
      // if iv_rate and rl_rate are both missing, iv_rate is the one named.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_language;
      AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      AppCompatImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_policy;
      RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Built only after all thirteen lookups succeed; the cast throws ClassCastException when the
      // root passed in is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, ivBack, ivFeedback,
          ivLanguage, ivPolicy, ivRate, ivShare, rlFeedback, rlLanguage, rlPolicy, rlRate, rlShare,
          rlToolbar, tvLanguage);
    }
    // Only a break reaches here; id holds the failed lookup, and getResourceName turns it into the
    // package:type/entry text shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
