/*
 * Binds the fragment_intro layout under a ConstraintLayout root: a Lottie animation view, an inner
 * ConstraintLayout, a FrameLayout, an image view, two text views and a nested native_ads section.
 * The inflate overloads create the tree and pass its root to bind, which resolves seven children
 * by ID in declaration order. native_ads is checked only for presence here, then handed to
 * NativeFullScreenBinding.bind, and the resulting binding is stored in place of the raw view. If
 * any lookup fails, bind throws a NullPointerException with that view's resource name and no
 * instance is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretra.tvcast.screenmirroring.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniOb;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatImageView ivIntro;

  /**
   * A nested binding rather than a view; its own children are reached through this object, and its
   * root is the native_ads view found in bind.
   */
  @NonNull
  public final NativeFullScreenBinding nativeAds;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDescription;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniOb, @NonNull ConstraintLayout clView,
      @NonNull FrameLayout flNative, @NonNull AppCompatImageView ivIntro,
      @NonNull NativeFullScreenBinding nativeAds, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.aniOb = aniOb;
    this.clView = clView;
    this.flNative = flNative;
    this.ivIntro = ivIntro;
    this.nativeAds = nativeAds;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup, including native_ads, breaks to the error path after this block, with
    // id set to the missing ID.
    missingId: {
      id = R.id.ani_ob;
      LottieAnimationView aniOb = ViewBindings.findChildViewById(rootView, id);
      if (aniOb == null) {
        break missingId;
      }

      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      AppCompatImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.native_ads;
      // Looked up as a plain View because its concrete type is left to the nested binding; only
      // its presence is checked at this point.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Runs before tv_content and tv_description are checked, so whatever this nested bind does
      // on failure happens before those lookups.
      NativeFullScreenBinding binding_nativeAds = NativeFullScreenBinding.bind(nativeAds);

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the outer element to be a ConstraintLayout; clView is a separate, inner
      // ConstraintLayout found by its own ID.
      return new FragmentIntroBinding((ConstraintLayout) rootView, aniOb, clView, flNative, ivIntro,
          binding_nativeAds, tvContent, tvDescription);
    }
    // id still holds the ID that failed, and it is turned into its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
