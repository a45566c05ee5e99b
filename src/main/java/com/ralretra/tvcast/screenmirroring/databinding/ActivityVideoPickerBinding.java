/*
 * Gives typed access to the views of the activity_video_picker layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each of the thirteen child
 * IDs under the root once and passes the results, with the root, to the private constructor. The
 * fields are final and are set only there. A binding therefore either holds every required view or
 * is never created, because bind throws instead of returning one with gaps.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class ActivityVideoPickerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lnAlbum;

  @NonNull
  public final LinearLayoutCompat lnAll;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityVideoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivAlbum, @NonNull AppCompatImageView ivAll,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat lnAlbum,
      @NonNull LinearLayoutCompat lnAll, @NonNull RecyclerView rvAlbums,
      @NonNull RecyclerView rvVideos, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAlbum,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ivAlbum = ivAlbum;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.lnAlbum = lnAlbum;
    this.lnAll = lnAll;
    this.rvAlbums = rvAlbums;
    this.rvVideos = rvVideos;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvAll = tvAll;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached; the caller can
    // then hand getRoot() to setContentView or add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when parent is given. The inflater still uses parent
    // to build layout params but returns the layout's own root rather than the parent, which is
    // the view bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_picker, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each step sets id before its lookup and leaves the block on null. The checks run in field
    // order, so when several views are absent only the first one is reported; for example, with
    // both fl_banner and tv_empty gone, the error names fl_banner.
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

      id = R.id.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_all;
      AppCompatImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ln_album;
      LinearLayoutCompat lnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lnAlbum == null) {
        break missingId;
      }

      id = R.id.ln_all;
      LinearLayoutCompat lnAll = ViewBindings.findChildViewById(rootView, id);
      if (lnAll == null) {
        break missingId;
      }

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if bind
      // is given a root that is not a ConstraintLayout.
      return new ActivityVideoPickerBinding((ConstraintLayout) rootView, flBanner, guideline,
          ivAlbum, ivAll, ivBack, lnAlbum, lnAll, rvAlbums, rvVideos, toolbar, tvAlbum, tvAll,
          tvEmpty);
    }
    // Converts the numeric ID into its resource name, so the message identifies the missing view
    // by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
