/*
 * Gives the activity_main layout a typed handle object: its ConstraintLayout root plus 34 child
 * views. Among them are two RecyclerViews, three LinearLayoutCompat rows, a Guideline and a
 * LottieAnimationView. inflate creates the view tree and passes the root to bind, and bind may
 * also be given a tree inflated elsewhere. bind resolves every child by id, one lookup at a time,
 * and calls the private constructor only after all 34 succeed. A returned binding therefore never
 * carries a null field, and callers can use each view directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretra.tvcast.screenmirroring.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerHome;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flNative;

  /**
   * A ConstraintLayout helper that only marks a position for other children to align to; it draws
   * nothing, but bind still requires it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * Typed as AppCompatTextView, as are ivPhoto and ivVideo, so the layout entry under this id must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView ivAudio;

  @NonNull
  public final AppCompatImageView ivCastToTv;

  @NonNull
  public final AppCompatImageView ivDevice;

  /**
   * A view from the Lottie library that plays animations. bind treats it like every other child,
   * so a layout without iv_iap cannot be bound.
   */
  @NonNull
  public final LottieAnimationView ivIap;

  @NonNull
  public final AppCompatTextView ivPhoto;

  @NonNull
  public final AppCompatImageView ivRemoteTv;

  @NonNull
  public final AppCompatImageView ivSale;

  @NonNull
  public final AppCompatImageView ivScreenMr;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final LinearLayoutCompat lnMedia;

  @NonNull
  public final LinearLayoutCompat lnWebBrowser;

  @NonNull
  public final LinearLayoutCompat lnYoutube;

  @NonNull
  public final RelativeLayout rlCastToTv;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlRemoteTv;

  @NonNull
  public final RelativeLayout rlSale;

  @NonNull
  public final RelativeLayout rlScreenMr;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * This class sets neither an adapter nor a layout manager on rvImagesOnline or rvVideosOnline;
   * it only holds the references.
   */
  @NonNull
  public final RecyclerView rvImagesOnline;

  @NonNull
  public final RecyclerView rvVideosOnline;

  @NonNull
  public final AppCompatTextView tvConnectStatus;

  @NonNull
  public final AppCompatTextView tvDeviceMedia;

  @NonNull
  public final AppCompatTextView tvFriendlyName;

  @NonNull
  public final AppCompatTextView tvImageSample;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoSample;

  @NonNull
  public final AppCompatTextView tvWebContent;

  /**
   * Eleven parameters are AppCompatTextView, eight AppCompatImageView and six RelativeLayout.
   * Swapping two of the same type in a call still compiles but stores the wrong view in a field,
   * so the argument list in bind has to follow this order exactly.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerHome, @NonNull FrameLayout flBanner,
      @NonNull FrameLayout flNative, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatTextView ivAudio,
      @NonNull AppCompatImageView ivCastToTv, @NonNull AppCompatImageView ivDevice,
      @NonNull LottieAnimationView ivIap, @NonNull AppCompatTextView ivPhoto,
      @NonNull AppCompatImageView ivRemoteTv, @NonNull AppCompatImageView ivSale,
      @NonNull AppCompatImageView ivScreenMr, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatTextView ivVideo, @NonNull LinearLayoutCompat lnMedia,
      @NonNull LinearLayoutCompat lnWebBrowser, @NonNull LinearLayoutCompat lnYoutube,
      @NonNull RelativeLayout rlCastToTv, @NonNull RelativeLayout rlConnect,
      @NonNull RelativeLayout rlRemoteTv, @NonNull RelativeLayout rlSale,
      @NonNull RelativeLayout rlScreenMr, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvImagesOnline, @NonNull RecyclerView rvVideosOnline,
      @NonNull AppCompatTextView tvConnectStatus, @NonNull AppCompatTextView tvDeviceMedia,
      @NonNull AppCompatTextView tvFriendlyName, @NonNull AppCompatTextView tvImageSample,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVideoSample, @NonNull AppCompatTextView tvWebContent) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.flBanner = flBanner;
    this.flNative = flNative;
    this.guideline = guideline;
    this.ivArrowRight = ivArrowRight;
    this.ivAudio = ivAudio;
    this.ivCastToTv = ivCastToTv;
    this.ivDevice = ivDevice;
    this.ivIap = ivIap;
    this.ivPhoto = ivPhoto;
    this.ivRemoteTv = ivRemoteTv;
    this.ivSale = ivSale;
    this.ivScreenMr = ivScreenMr;
    this.ivSetting = ivSetting;
    this.ivVideo = ivVideo;
    this.lnMedia = lnMedia;
    this.lnWebBrowser = lnWebBrowser;
    this.lnYoutube = lnYoutube;
    this.rlCastToTv = rlCastToTv;
    this.rlConnect = rlConnect;
    this.rlRemoteTv = rlRemoteTv;
    this.rlSale = rlSale;
    this.rlScreenMr = rlScreenMr;
    this.rlToolbar = rlToolbar;
    this.rvImagesOnline = rvImagesOnline;
    this.rvVideosOnline = rvVideosOnline;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceMedia = tvDeviceMedia;
    this.tvFriendlyName = tvFriendlyName;
    this.tvImageSample = tvImageSample;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoSample = tvVideoSample;
    this.tvWebContent = tvWebContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type of ViewBinding.getRoot, so callers get the ConstraintLayout without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own ConstraintLayout, which bind
    // casts. When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The 34 ids are checked in alphabetical order of their names. When several are missing, the
      // one reported is the alphabetically first; for example, if both rl_sale and iv_setting are
      // absent, the message names iv_setting.
      id = R.id.banner_home;
      // findChildViewById searches only below rootView and does not match rootView itself. A
      // required id placed on the root element would therefore never be found, and bind would
      // always throw.
      AppCompatImageView bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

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

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      // The lookup result is cast to the declared type at this assignment. A plain image view
      // under iv_audio would throw ClassCastException here instead of the missing-view exception.
      AppCompatTextView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_cast_to_tv;
      AppCompatImageView ivCastToTv = ViewBindings.findChildViewById(rootView, id);
      if (ivCastToTv == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_iap;
      // Each lookup is a separate search of the view tree, so a full bind walks the tree 34 times
      // when nothing is missing.
      LottieAnimationView ivIap = ViewBindings.findChildViewById(rootView, id);
      if (ivIap == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatTextView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_remote_tv;
      AppCompatImageView ivRemoteTv = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteTv == null) {
        break missingId;
      }

      id = R.id.iv_sale;
      AppCompatImageView ivSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.iv_screen_mr;
      AppCompatImageView ivScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMr == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatTextView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ln_media;
      LinearLayoutCompat lnMedia = ViewBindings.findChildViewById(rootView, id);
      if (lnMedia == null) {
        break missingId;
      }

      id = R.id.ln_web_browser;
      LinearLayoutCompat lnWebBrowser = ViewBindings.findChildViewById(rootView, id);
      if (lnWebBrowser == null) {
        break missingId;
      }

      id = R.id.ln_youtube;
      LinearLayoutCompat lnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (lnYoutube == null) {
        break missingId;
      }

      id = R.id.rl_cast_to_tv;
      RelativeLayout rlCastToTv = ViewBindings.findChildViewById(rootView, id);
      if (rlCastToTv == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      RelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_remote_tv;
      RelativeLayout rlRemoteTv = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoteTv == null) {
        break missingId;
      }

      id = R.id.rl_sale;
      RelativeLayout rlSale = ViewBindings.findChildViewById(rootView, id);
      if (rlSale == null) {
        break missingId;
      }

      id = R.id.rl_screen_mr;
      RelativeLayout rlScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenMr == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_images_online;
      RecyclerView rvImagesOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesOnline == null) {
        break missingId;
      }

      id = R.id.rv_videos_online;
      RecyclerView rvVideosOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvVideosOnline == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      AppCompatTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_media;
      AppCompatTextView tvDeviceMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMedia == null) {
        break missingId;
      }

      id = R.id.tv_friendly_name;
      AppCompatTextView tvFriendlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyName == null) {
        break missingId;
      }

      id = R.id.tv_image_sample;
      AppCompatTextView tvImageSample = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSample == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_sample;
      AppCompatTextView tvVideoSample = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSample == null) {
        break missingId;
      }

      id = R.id.tv_web_content;
      AppCompatTextView tvWebContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWebContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one to one, and the root cast requires
      // the layout's top element to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerHome, flBanner, flNative,
          guideline, ivArrowRight, ivAudio, ivCastToTv, ivDevice, ivIap, ivPhoto, ivRemoteTv,
          ivSale, ivScreenMr, ivSetting, ivVideo, lnMedia, lnWebBrowser, lnYoutube, rlCastToTv,
          rlConnect, rlRemoteTv, rlSale, rlScreenMr, rlToolbar, rvImagesOnline, rvVideosOnline,
          tvConnectStatus, tvDeviceMedia, tvFriendlyName, tvImageSample, tvTime, tvTitle,
          tvVideoSample, tvWebContent);
    }
    // getResourceName returns the full name in the form package:type/entry. A missing
    // tv_web_content therefore appears in the message with its package and the id type, which
    // points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
