/*
 * Binds the device picker layout to typed fields. Both inflate overloads build the view tree from
 * R.layout.activity_device_picker and hand its root to bind; a caller that already inflated the
 * tree can call bind directly. bind looks up twenty required child views by ID and passes them to
 * the private constructor, together with the root cast to ConstraintLayout. A missing ID stops the
 * lookup and throws NullPointerException naming that ID, so no partly filled binding is ever
 * returned. After construction the object only holds references and does no further work.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretra.tvcast.screenmirroring.R;

/**
 * The constructor is private, so instances come only from bind. The public final fields are never
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityDevicePickerBinding implements ViewBinding {
  /**
   * The root that was passed to bind. It is exposed only through getRoot, which returns it with
   * its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final LottieAnimationView animSearching;

  @NonNull
  public final ConstraintLayout clDeviceNotFound;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNoDevice;

  @NonNull
  public final AppCompatImageView ivWifiStatus;

  @NonNull
  public final LinearLayoutCompat lnAppleTV;

  @NonNull
  public final LinearLayoutCompat lnChromecast;

  @NonNull
  public final LinearLayoutCompat lnFireTV;

  @NonNull
  public final LinearLayoutCompat lnLgTV;

  @NonNull
  public final LinearLayoutCompat lnRokuTV;

  @NonNull
  public final LinearLayoutCompat lnSSTV;

  @NonNull
  public final LinearLayoutCompat lnSonyTV;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final AppCompatTextView tvNotFound;

  @NonNull
  public final AppCompatTextView tvUnSupported;

  @NonNull
  public final AppCompatTextView tvWifiStatus;

  /**
   * Stores the references without checking them. bind is its only caller and has already rejected
   * every null view before calling it.
   */
  private ActivityDevicePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull LottieAnimationView animSearching,
      @NonNull ConstraintLayout clDeviceNotFound, @NonNull ConstraintLayout clSearch,
      @NonNull FrameLayout flBanner, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNoDevice, @NonNull AppCompatImageView ivWifiStatus,
      @NonNull LinearLayoutCompat lnAppleTV, @NonNull LinearLayoutCompat lnChromecast,
      @NonNull LinearLayoutCompat lnFireTV, @NonNull LinearLayoutCompat lnLgTV,
      @NonNull LinearLayoutCompat lnRokuTV, @NonNull LinearLayoutCompat lnSSTV,
      @NonNull LinearLayoutCompat lnSonyTV, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvDevice, @NonNull AppCompatTextView tvNotFound,
      @NonNull AppCompatTextView tvUnSupported, @NonNull AppCompatTextView tvWifiStatus) {
    this.rootView = rootView;
    this.anim = anim;
    this.animSearching = animSearching;
    this.clDeviceNotFound = clDeviceNotFound;
    this.clSearch = clSearch;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.ivNoDevice = ivNoDevice;
    this.ivWifiStatus = ivWifiStatus;
    this.lnAppleTV = lnAppleTV;
    this.lnChromecast = lnChromecast;
    this.lnFireTV = lnFireTV;
    this.lnLgTV = lnLgTV;
    this.lnRokuTV = lnRokuTV;
    this.lnSSTV = lnSSTV;
    this.lnSonyTV = lnSonyTV;
    this.rlToolbar = rlToolbar;
    this.rvDevice = rvDevice;
    this.tvNotFound = tvNotFound;
    this.tvUnSupported = tvUnSupported;
    this.tvWifiStatus = tvWifiStatus;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, the inflater has nothing to build
   * layout params from, so layout_* attributes on the layout's root are not applied.
   */
  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and adds the root itself, so LayoutInflater returns
   * the layout root rather than the parent, which is the view bind needs. The parent is still
   * passed so the inflater can build the root's layout params.
   */
  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_picker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated trees get the same missing-view check as trees bound
    // directly.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one not found, so when several are
   * missing only the earliest in this order is reported. The root cast happens only after every
   * lookup succeeds, so a root that is not a ConstraintLayout throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static ActivityDevicePickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.anim;
      // The found view is cast to the variable's type on assignment. An ID that exists but names a
      // view of another class therefore throws ClassCastException here instead of taking the
      // missing-view path.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.anim_searching;
      LottieAnimationView animSearching = ViewBindings.findChildViewById(rootView, id);
      if (animSearching == null) {
        break missingId;
      }

      id = R.id.cl_device_not_found;
      ConstraintLayout clDeviceNotFound = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceNotFound == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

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

      id = R.id.iv_no_device;
      AppCompatImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      AppCompatImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.ln_appleTV;
      LinearLayoutCompat lnAppleTV = ViewBindings.findChildViewById(rootView, id);
      if (lnAppleTV == null) {
        break missingId;
      }

      id = R.id.ln_chromecast;
      LinearLayoutCompat lnChromecast = ViewBindings.findChildViewById(rootView, id);
      if (lnChromecast == null) {
        break missingId;
      }

      id = R.id.ln_fireTV;
      LinearLayoutCompat lnFireTV = ViewBindings.findChildViewById(rootView, id);
      if (lnFireTV == null) {
        break missingId;
      }

      id = R.id.ln_LgTV;
      LinearLayoutCompat lnLgTV = ViewBindings.findChildViewById(rootView, id);
      if (lnLgTV == null) {
        break missingId;
      }

      id = R.id.ln_rokuTV;
      LinearLayoutCompat lnRokuTV = ViewBindings.findChildViewById(rootView, id);
      if (lnRokuTV == null) {
        break missingId;
      }

      id = R.id.ln_SSTV;
      LinearLayoutCompat lnSSTV = ViewBindings.findChildViewById(rootView, id);
      if (lnSSTV == null) {
        break missingId;
      }

      id = R.id.ln_sonyTV;
      LinearLayoutCompat lnSonyTV = ViewBindings.findChildViewById(rootView, id);
      if (lnSonyTV == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tv_un_supported;
      AppCompatTextView tvUnSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSupported == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status;
      AppCompatTextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      return new ActivityDevicePickerBinding((ConstraintLayout) rootView, anim, animSearching,
          clDeviceNotFound, clSearch, flBanner, ivBack, ivNoDevice, ivWifiStatus, lnAppleTV,
          lnChromecast, lnFireTV, lnLgTV, lnRokuTV, lnSSTV, lnSonyTV, rlToolbar, rvDevice,
          tvNotFound, tvUnSupported, tvWifiStatus);
    }
    // getResourceName returns the full name. For example, a missing anim view gives "Missing
    // required view with ID: com.ralretra.tvcast.screenmirroring:id/anim".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on bind and both inflate overloads
    // never returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
