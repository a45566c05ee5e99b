/*
 * Binds the views of the activity_image_picker layout: a back icon and toolbar, two tab rows each
 * with an icon and a label, two RecyclerViews, an empty-state text, a banner FrameLayout, a
 * guideline and a RelativeLayout. inflate builds the tree and hands its root to bind. bind
 * resolves all fourteen ids in sequence and either builds the instance through the private
 * constructor or throws, naming the first id it could not find. getRoot gives back the top
 * ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * An instance exists only when every one of the fourteen child views was found, so all public
 * fields are non-null for its whole life.
 */
public final class ActivityImagePickerBinding implements ViewBinding {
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
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Reachable only from bind. It stores each view unchanged, in the same order as the fields.
   */
  private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivAlbum, @NonNull AppCompatImageView ivAll,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat lnAlbum,
      @NonNull LinearLayoutCompat lnAll, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvImages, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ivAlbum = ivAlbum;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.lnAlbum = lnAlbum;
    this.lnAll = lnAll;
    this.relativeLayout = relativeLayout;
    this.rvAlbums = rvAlbums;
    this.rvImages = rvImages;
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
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflater returns the layout root itself. The optional attach
   * below then needs a non-null parent.
   */
  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_image_picker tree, not only one made by inflate. It
   * throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first sets id, so whichever check breaks leaves the failing id behind for the
    // message after the block.
    missingId: {
      id = R.id.fl_banner;
      // The typed assignment casts whatever view carries this id, so a view of another class would
      // throw ClassCastException here rather than reach the break.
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

      // Example: with fl_banner through ln_all present and relativeLayout absent, id equals
      // R.id.relativeLayout at the break, and that is the name reported. The RecyclerViews and the
      // rest are skipped.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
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

      // Reached only when no check broke out. The root must itself be a ConstraintLayout or the
      // cast fails.
      return new ActivityImagePickerBinding((ConstraintLayout) rootView, flBanner, guideline,
          ivAlbum, ivAll, ivBack, lnAlbum, lnAll, relativeLayout, rvAlbums, rvImages, toolbar,
          tvAlbum, tvAll, tvEmpty);
    }
    // Runs only after a break. The resource name makes the missing view identifiable without the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
