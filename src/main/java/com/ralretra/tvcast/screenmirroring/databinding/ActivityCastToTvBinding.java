/*
 * Wraps the activity_cast_to_tv layout. inflate creates the tree and bind finds ten child views by
 * id beneath its root. Only when every lookup succeeds does bind build the binding, whose final
 * fields then hold those views next to the ConstraintLayout root. The first missing id aborts bind
 * with a NullPointerException carrying that id's resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * The root stays private behind getRoot, and the ten view fields are final.
 */
public final class ActivityCastToTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, as are ivPhoto and ivVideo, so the views under those ids must
   * be of that type for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView ivAudio;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView ivPhoto;

  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final LinearLayoutCompat lnMedia;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvImagesOnline;

  @NonNull
  public final RecyclerView rvVideosOnline;

  @NonNull
  public final AppCompatTextView tvImageSample;

  @NonNull
  public final AppCompatTextView tvVideoSample;

  /**
   * Only bind calls this, after checking each view, so none of the fields is null.
   */
  private ActivityCastToTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivAudio, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView ivPhoto, @NonNull AppCompatTextView ivVideo,
      @NonNull LinearLayoutCompat lnMedia, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvImagesOnline, @NonNull RecyclerView rvVideosOnline,
      @NonNull AppCompatTextView tvImageSample, @NonNull AppCompatTextView tvVideoSample) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.lnMedia = lnMedia;
    this.rlToolbar = rlToolbar;
    this.rvImagesOnline = rvImagesOnline;
    this.rvVideosOnline = rvVideosOnline;
    this.tvImageSample = tvImageSample;
    this.tvVideoSample = tvVideoSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastToTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastToTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_cast_to_tv, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout containing all ten ids. Lookups run in the order
   * below, and the first failure ends the search.
   */
  @NonNull
  public static ActivityCastToTvBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_audio;
      // The result is cast to AppCompatTextView on assignment, so a view of another type under
      // iv_audio throws ClassCastException rather than being treated as missing.
      AppCompatTextView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatTextView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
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

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // rv_images_online and rv_videos_online are separate RecyclerView ids; each must be present.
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

      id = R.id.tv_image_sample;
      AppCompatTextView tvImageSample = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSample == null) {
        break missingId;
      }

      id = R.id.tv_video_sample;
      AppCompatTextView tvVideoSample = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSample == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityCastToTvBinding((ConstraintLayout) rootView, ivAudio, ivBack, ivPhoto,
          ivVideo, lnMedia, rlToolbar, rvImagesOnline, rvVideosOnline, tvImageSample,
          tvVideoSample);
    }
    // getResourceName turns the failing id into readable text; a missing ln_media, for example,
    // yields a name ending in :id/ln_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
