/*
 * Holds typed references to the views of the dialog_premium layout, so callers reach its two
 * option rows and two text views without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind, and callers holding an already inflated root can call bind
 * directly. bind resolves the four children by ID, in declaration order, and builds an instance
 * only when all of them are present. The first absent child ends the search, and its resource name
 * goes into a NullPointerException. getRoot returns the outer ConstraintLayout.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnUpdatePro;

  @NonNull
  public final LinearLayoutCompat lnWatchAds;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat lnUpdatePro, @NonNull LinearLayoutCompat lnWatchAds,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lnUpdatePro = lnUpdatePro;
    this.lnWatchAds = lnWatchAds;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; when requested, attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite its @Nullable marking, or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.ln_update_pro;
      LinearLayoutCompat lnUpdatePro = ViewBindings.findChildViewById(rootView, id);
      if (lnUpdatePro == null) {
        break missingId;
      }

      id = R.id.ln_watch_ads;
      LinearLayoutCompat lnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (lnWatchAds == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogPremiumBinding((ConstraintLayout) rootView, lnUpdatePro, lnWatchAds,
          tvDescription, tvTitle);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, for
    // example ending in id/tv_title, so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
