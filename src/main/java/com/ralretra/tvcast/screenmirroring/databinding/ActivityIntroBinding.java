/*
 * Binds the four child views of the activity_intro layout, a ViewPager2, a DotsIndicator, a next
 * icon and a guideline, to typed fields. inflate builds the tree without attaching it, then
 * optionally adds it to parent before calling bind. bind finds each id under the root, throws on
 * the first one absent, and otherwise creates the binding, whose getRoot returns the top
 * ConstraintLayout.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralretra.tvcast.screenmirroring.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final ViewPager2 vpIntro;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivNext, @NonNull ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.guideline = guideline;
    this.ivNext = ivNext;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the inflated root rather than
    // parent, which bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to that view's id. The throw after the block
    // turns it into a resource name.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Example: if only vp_intro is missing, the first three lookups succeed, id is R.id.vp_intro
      // at the break, and the message names it.
      id = R.id.vp_intro;
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout. This is reached only when all four
      // lookups returned views.
      return new ActivityIntroBinding((ConstraintLayout) rootView, dotsIndicator, guideline,
          ivNext, vpIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
