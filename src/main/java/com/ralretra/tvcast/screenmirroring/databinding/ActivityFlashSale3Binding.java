/*
 * Holds typed references to the views of the activity_flash_sale3 layout. inflate creates the
 * layout and passes its root to bind, which looks up each required child by ID. bind either builds
 * the binding or throws, naming the first child that is absent. The constructor is private, so
 * bind is the only way to get an instance.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Binding for activity_flash_sale3. Every field is non-null because bind throws on any missing view.
 */
public final class ActivityFlashSale3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout guideline: a positioning aid that belongs to the layout but draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSale;

  /**
   * Declared as AppCompatImageView, so it offers image setters, not text setters.
   */
  @NonNull
  public final AppCompatImageView tvClaimNow;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceMonth;

  private ActivityFlashSale3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull AppCompatImageView ivClose,
          @NonNull AppCompatImageView ivSale, @NonNull AppCompatImageView tvClaimNow,
              @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceMonth) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivClose = ivClose;
    this.ivSale = ivSale;
    this.tvClaimNow = tvClaimNow;
    this.tvPrice = tvPrice;
    this.tvPriceMonth = tvPriceMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root to pass to setContentView; it is the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityFlashSale3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params derived from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSale3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root separately, so here the parent only supplies
    // layout params. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_flash_sale3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSale3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are absent, the exception names
      // the first of them.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sale;
      AppCompatImageView ivSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.tv_claim_now;
      AppCompatImageView tvClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_month;
      AppCompatTextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityFlashSale3Binding((ConstraintLayout) rootView, guideline2, ivClose,
          ivSale, tvClaimNow, tvPrice, tvPriceMonth);
    }
    // getResourceName gives the full name, such as package:id/iv_sale, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
