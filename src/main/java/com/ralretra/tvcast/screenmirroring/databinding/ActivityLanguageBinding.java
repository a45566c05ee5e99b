/*
 * Binds the activity_language layout's seven child views: a toolbar RelativeLayout with a back
 * arrow and a title, a done label, a RecyclerView, a ProgressBar and a FrameLayout. Both inflate
 * methods end in bind, and bind can also be given a tree inflated elsewhere. bind looks up each id
 * in order, throws on the first missing one, and otherwise passes all of them to the private
 * constructor. getRoot returns the top ConstraintLayout that holds them.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * All fields are final and non-null, because the constructor is only reached after each view was
 * found.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView txtname;

  /**
   * Stores the views exactly as bind passes them, in field order, with no checks of its own.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull AppCompatTextView done, @NonNull FrameLayout flNative,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rcvLanguage,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.done = done;
    this.flNative = flNative;
    this.progressCircular = progressCircular;
    this.rcvLanguage = rcvLanguage;
    this.rlToolbar = rlToolbar;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. Attaching happens
   * afterwards through addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order written, so if several views are absent, the earliest in this
    // sequence is the one reported.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // Example: if only txtname is missing, the six lookups above succeed, the break leaves id
      // equal to R.id.txtname, and the exception names it.
      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, backArrow, done, flNative,
          progressCircular, rcvLanguage, rlToolbar, txtname);
    }
    // Only a break reaches this point. The failed id is turned into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
