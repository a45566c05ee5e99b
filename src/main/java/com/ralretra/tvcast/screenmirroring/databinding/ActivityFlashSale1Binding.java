/*
 * Binds R.layout.activity_flash_sale1 to nine typed child views under a ConstraintLayout root. The
 * inflate overloads inflate that layout without letting the inflater attach it, optionally add the
 * root to the given parent, and then defer to bind. bind can also be called directly on an already
 * inflated tree. It looks the views up in field order and either returns a fully populated binding
 * or throws NullPointerException for the first ID it cannot find, so no instance holds a null
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * IDs such as iv_close, iv_sale and tv_price also appear in other bindings' lookups. Each lookup
 * searches only under the root given to bind, so the same ID resolves to this layout's own view.
 */
public final class ActivityFlashSale1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSale;

  @NonNull
  public final LinearLayoutCompat lnFunction;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final AppCompatTextView tvGetNow;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Bound from R.id.tv_price_1, with the underscore before the digit.
   */
  @NonNull
  public final AppCompatTextView tvPrice1;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityFlashSale1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSale,
      @NonNull LinearLayoutCompat lnFunction, @NonNull RelativeLayout rlPrice,
      @NonNull AppCompatTextView tvGetNow, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPrice1, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSale = ivSale;
    this.lnFunction = lnFunction;
    this.rlPrice = rlPrice;
    this.tvGetNow = tvGetNow;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSale1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSale1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only as a source of layout params. attachToRoot stays false
    // so that the returned view is this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_flash_sale1, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the @Nullable on it only covers calls where attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSale1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The assignment casts the found view to AppCompatImageView, so an ID bound to another view
      // class throws ClassCastException instead of reaching the missing-view message.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sale;
      AppCompatImageView ivSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.ln_function;
      LinearLayoutCompat lnFunction = ViewBindings.findChildViewById(rootView, id);
      if (lnFunction == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_get_now;
      AppCompatTextView tvGetNow = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      AppCompatTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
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

      // Reached only when all nine lookups found a view. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityFlashSale1Binding(
          (ConstraintLayout) rootView, ivClose, ivSale, lnFunction, rlPrice, tvGetNow, tvPrice,
          tvPrice1, tvTime, tvTitle);
    }
    // For example, when only tv_time is absent this yields "Missing required view with ID:
    // com.ralretra.tvcast.screenmirroring:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
