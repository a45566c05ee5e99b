/*
 * Binds the dialog_rate layout: two buttons, a row container, five image views and a seek bar,
 * under a FrameLayout root. The inflate overloads create the view tree and hand its root to bind,
 * which resolves all nine children by ID in the order they are declared. An instance is built only
 * when every lookup succeeds. Otherwise the first missing view's resource name is put into a
 * NullPointerException and no binding is returned. The fields are final, so the references fixed
 * at bind time stay the same for the life of the instance.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btLater;

  @NonNull
  public final Button btRate;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final AppCompatImageView rate1;

  @NonNull
  public final AppCompatImageView rate2;

  @NonNull
  public final AppCompatImageView rate3;

  @NonNull
  public final AppCompatImageView rate4;

  @NonNull
  public final AppCompatImageView rate5;

  @NonNull
  public final SeekBar sbRate;

  /**
   * Private, so instances come only from bind, which has already checked that none of the nine
   * references is null.
   */
  private DialogRateBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btLater,
      @NonNull Button btRate, @NonNull LinearLayout lnRate, @NonNull AppCompatImageView rate1,
      @NonNull AppCompatImageView rate2, @NonNull AppCompatImageView rate3,
      @NonNull AppCompatImageView rate4, @NonNull AppCompatImageView rate5,
      @NonNull SeekBar sbRate) {
    this.rootView = rootView;
    this.btLater = btLater;
    this.btRate = btRate;
    this.lnRate = lnRate;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.sbRate = sbRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that want a detached view tree, for example as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the FrameLayout itself; when it is asked for, attaching
    // happens just below, after inflation.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for lookup failures, and the code after it runs only
    // when a break leaves the block.
    missingId: {
      id = R.id.bt_later;
      AppCompatButton btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.bt_rate;
      Button btRate = ViewBindings.findChildViewById(rootView, id);
      if (btRate == null) {
        break missingId;
      }

      id = R.id.ln_rate;
      LinearLayout lnRate = ViewBindings.findChildViewById(rootView, id);
      if (lnRate == null) {
        break missingId;
      }

      // The five image views are looked up one by one as rate1 to rate5. If rate3 is absent, rate1
      // and rate2, already found, are dropped and the error names rate3.
      id = R.id.rate1;
      AppCompatImageView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      AppCompatImageView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      AppCompatImageView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      AppCompatImageView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate5;
      AppCompatImageView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      id = R.id.sb_rate;
      SeekBar sbRate = ViewBindings.findChildViewById(rootView, id);
      if (sbRate == null) {
        break missingId;
      }

      // Casting to FrameLayout requires that element to be the layout's root; a different root
      // type throws a ClassCastException here.
      return new DialogRateBinding((FrameLayout) rootView, btLater, btRate, lnRate, rate1, rate2,
          rate3, rate4, rate5, sbRate);
    }
    // id holds the last ID tried, which is the one that failed, so the message reads like Missing
    // required view with ID: package:id/sb_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
