/*
 * Wraps native_full_screen, exposing a NativeAdView, a MediaView, ad text and icon views, a
 * CardView, a RelativeLayout and a LinearLayout found under a FrameLayout root. The root is kept
 * both as rootView and as nativeAds, and bind takes nativeAds by cast instead of looking it up.
 * inflate builds the tree and hands it to bind. bind finds the nine child views by ID in a fixed
 * order and throws NullPointerException naming the first one missing.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class NativeFullScreenBinding implements ViewBinding {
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
   * Held as NativeAdView, so the view with ID ad_view must be that type, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout viewBody;

  private NativeFullScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull AppCompatImageView adIcon, @NonNull MediaView adMedia, @NonNull NativeAdView adView,
      @NonNull CardView cvIcon, @NonNull FrameLayout nativeAds, @NonNull RelativeLayout rlContent,
      @NonNull LinearLayout viewBody) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adView = adView;
    this.cvIcon = cvIcon;
    this.nativeAds = nativeAds;
    this.rlContent = rlContent;
    this.viewBody = viewBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root that bind expects. With attachToParent
    // true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.native_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. For example, if ad_media is absent after
    // ad_body, ad_call_to_action, ad_headline and ad_icon were found, the break leaves id ==
    // R.id.ad_media, and ad_view onward are never searched.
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

      // nativeAds is the root, not a child, so it needs no null check. A root that is not a
      // FrameLayout fails here with ClassCastException, before rl_content and view_body are
      // searched.
      FrameLayout nativeAds = (FrameLayout) rootView;

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.view_body;
      LinearLayout viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and nativeAds.
      return new NativeFullScreenBinding((FrameLayout) rootView, adBody, adCallToAction, adHeadline,
          adIcon, adMedia, adView, cvIcon, nativeAds, rlContent, viewBody);
    }
    // getResourceName maps the int back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
