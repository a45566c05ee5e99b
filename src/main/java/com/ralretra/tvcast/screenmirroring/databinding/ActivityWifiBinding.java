/*
 * Binds the activity_wifi layout, giving typed final fields for a ConstraintLayout root and six
 * children: a Lottie animation view, a frame, an image and three text views. inflate creates the
 * tree and forwards the root to bind. bind checks each ID in turn and constructs the binding only
 * once every view has been found. If any view is missing, bind throws a NullPointerException
 * naming the first one that is absent.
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

public final class ActivityWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library. It is only located here; nothing in this class
   * loads or plays an animation on it.
   */
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatImageView ivWifiStatus;

  @NonNull
  public final AppCompatTextView tvConnectWifi;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvWifiStatus;

  private ActivityWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull FrameLayout flNative,
      @NonNull AppCompatImageView ivWifiStatus, @NonNull AppCompatTextView tvConnectWifi,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvWifiStatus) {
    this.rootView = rootView;
    this.anim = anim;
    this.flNative = flNative;
    this.ivWifiStatus = ivWifiStatus;
    this.tvConnectWifi = tvConnectWifi;
    this.tvNext = tvNext;
    this.tvWifiStatus = tvWifiStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached and is typically set as content by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout root itself, the view bind walks,
    // while parent still determines its layout params.
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    // A true flag with a null parent throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run anim, fl_native, iv_wifi_status, tv_connect_wifi, tv_next, tv_wifi_status. Each
    // sets id before it runs, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      AppCompatImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.tv_connect_wifi;
      AppCompatTextView tvConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectWifi == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status;
      AppCompatTextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityWifiBinding((ConstraintLayout) rootView, anim, flNative, ivWifiStatus,
          tvConnectWifi, tvNext, tvWifiStatus);
    }
    // getResourceName turns the stored integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
