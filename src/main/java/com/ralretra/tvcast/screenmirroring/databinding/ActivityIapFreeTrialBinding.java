/*
 * Binds the views of the activity_iap_free_trial layout to typed, non-null fields: two guidelines,
 * a close icon, four LinearLayoutCompat rows, twelve text views and a VideoView. Both inflate
 * methods build the view tree and then pass its root to bind, which can also be called directly on
 * a tree inflated elsewhere. bind looks up each id in a fixed order and calls the private
 * constructor only once all twenty views are found; otherwise it throws. getRoot returns the
 * ConstraintLayout at the top of the tree for the caller to show or attach.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Every field is final and is set from a view that bind has already found, so code holding an
 * instance can use any view without null checks or casts.
 */
public final class ActivityIapFreeTrialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat lnRemoveAds;

  @NonNull
  public final LinearLayoutCompat lnUnlimitedCastLocal;

  @NonNull
  public final LinearLayoutCompat lnUnlimitedCastWeb;

  @NonNull
  public final LinearLayoutCompat lnUnlimitedScreenMr;

  @NonNull
  public final AppCompatTextView tvDot;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvLifeTime;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvPriceYear;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final AppCompatTextView tvSubTerms;

  @NonNull
  public final AppCompatTextView tvTerm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvYearly;

  @NonNull
  public final VideoView videoIap;

  /**
   * Private, so bind is the only way to create an instance. The arguments follow the field order
   * and are stored as given, with no checks of their own.
   */
  private ActivityIapFreeTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat lnRemoveAds,
      @NonNull LinearLayoutCompat lnUnlimitedCastLocal,
      @NonNull LinearLayoutCompat lnUnlimitedCastWeb,
      @NonNull LinearLayoutCompat lnUnlimitedScreenMr, @NonNull AppCompatTextView tvDot,
      @NonNull AppCompatTextView tvFree, @NonNull AppCompatTextView tvLifeTime,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvPriceYear, @NonNull AppCompatTextView tvRestore,
      @NonNull AppCompatTextView tvSubTerms, @NonNull AppCompatTextView tvTerm,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvYearly, @NonNull VideoView videoIap) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivClose = ivClose;
    this.lnRemoveAds = lnRemoveAds;
    this.lnUnlimitedCastLocal = lnUnlimitedCastLocal;
    this.lnUnlimitedCastWeb = lnUnlimitedCastWeb;
    this.lnUnlimitedScreenMr = lnUnlimitedScreenMr;
    this.tvDot = tvDot;
    this.tvFree = tvFree;
    this.tvLifeTime = tvLifeTime;
    this.tvMonth = tvMonth;
    this.tvPolicy = tvPolicy;
    this.tvPriceYear = tvPriceYear;
    this.tvRestore = tvRestore;
    this.tvSubTerms = tvSubTerms;
    this.tvTerm = tvTerm;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvYearly = tvYearly;
    this.videoIap = videoIap;
  }

  /**
   * Returns the same view that was passed to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no layout parameters from a container until
   * the caller adds it somewhere itself.
   */
  @NonNull
  public static ActivityIapFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater but attachToRoot is always false. The inflater then uses the
   * parent only to build the root's layout parameters and returns the inflated root rather than
   * the parent, which is the view bind needs.
   */
  @NonNull
  public static ActivityIapFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iap_free_trial, parent, false);
    // Adding the view here, after inflation, keeps the returned view as the layout root. parent
    // must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws even though the root may already have been added to parent
    // above.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated activity_iap_free_trial tree. Each id is looked up among
   * the views under rootView, and a null result jumps out of the labelled block to the throw,
   * skipping the constructor.
   */
  @NonNull
  public static ActivityIapFreeTrialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label and the later local String share a name without clashing, because Java keeps
    // labels apart from variables. id is reassigned before each lookup, so on a break it still
    // holds the id that failed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.ln_remove_ads;
      LinearLayoutCompat lnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (lnRemoveAds == null) {
        break missingId;
      }

      id = R.id.ln_unlimited_cast_local;
      LinearLayoutCompat lnUnlimitedCastLocal = ViewBindings.findChildViewById(rootView, id);
      if (lnUnlimitedCastLocal == null) {
        break missingId;
      }

      id = R.id.ln_unlimited_cast_web;
      LinearLayoutCompat lnUnlimitedCastWeb = ViewBindings.findChildViewById(rootView, id);
      if (lnUnlimitedCastWeb == null) {
        break missingId;
      }

      id = R.id.ln_unlimited_screen_mr;
      LinearLayoutCompat lnUnlimitedScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (lnUnlimitedScreenMr == null) {
        break missingId;
      }

      // Example: if the seven views above are present but tv_dot is absent, the break leaves id
      // equal to R.id.tv_dot, the exception names that resource, and the views after it are never
      // looked up.
      id = R.id.tv_dot;
      AppCompatTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_life_time;
      AppCompatTextView tvLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTime == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_price_year;
      AppCompatTextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYear == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_sub_terms;
      AppCompatTextView tvSubTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTerms == null) {
        break missingId;
      }

      id = R.id.tv_term;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      AppCompatTextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.video_iap;
      VideoView videoIap = ViewBindings.findChildViewById(rootView, id);
      if (videoIap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      // It runs only after all twenty lookups have succeeded.
      return new ActivityIapFreeTrialBinding((ConstraintLayout) rootView, guideline, guideline2,
          ivClose, lnRemoveAds, lnUnlimitedCastLocal, lnUnlimitedCastWeb, lnUnlimitedScreenMr,
          tvDot, tvFree, tvLifeTime, tvMonth, tvPolicy, tvPriceYear, tvRestore, tvSubTerms, tvTerm,
          tvTitle, tvTitle2, tvYearly, videoIap);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces at bind time as a NullPointerException naming the
    // resource, never as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
