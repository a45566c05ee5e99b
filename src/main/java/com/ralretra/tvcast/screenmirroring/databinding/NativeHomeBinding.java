/*
 * Wraps native_home, a FrameLayout root under which bind finds a NativeAdView, a MediaView, ad
 * text and icon views, a CardView, a LinearLayout with ID loading and one with ID view_body. The
 * root fills two fields, rootView and nativeAds, and nativeAds is taken by cast instead of by
 * lookup. Both inflate overloads pass the new tree to bind. bind resolves the nine child IDs in
 * order and throws NullPointerException naming the first one not found.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  /**
   * ad_view must be a NativeAdView and ad_media a MediaView, or their assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cvIcon;

  /**
   * Required like every other child: a layout without a view with ID loading makes bind throw.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final LinearLayout viewBody;

  private NativeHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull AppCompatImageView adIcon, @NonNull MediaView adMedia, @NonNull NativeAdView adView,
      @NonNull CardView cvIcon, @NonNull LinearLayout loading, @NonNull FrameLayout nativeAds,
      @NonNull LinearLayout viewBody) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adView = adView;
    this.cvIcon = cvIcon;
    this.loading = loading;
    this.nativeAds = nativeAds;
    this.viewBody = viewBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call yields the root for bind. Attaching is done
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.native_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching. If, say, cv_icon is the first view not found, id ==
    // R.id.cv_icon when the block is left, and loading and view_body are never searched.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // nativeAds is the root itself. The cast fails with ClassCastException for a non-FrameLayout
      // root, which can happen only after the eight earlier lookups succeed.
      FrameLayout nativeAds = (FrameLayout) rootView;

      id = R.id.view_body;
      LinearLayout viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      // rootView and nativeAds receive the same object.
      return new NativeHomeBinding((FrameLayout) rootView, adBody, adCallToAction, adHeadline,
          adIcon, adMedia, adView, cvIcon, loading, nativeAds, viewBody);
    }
    // The message carries the resource name of whichever ID stopped the block, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
