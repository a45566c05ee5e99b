/*
 * Binds the fragment_channel layout: one image button, one image view, a LinearLayout and a
 * RecyclerView under a ConstraintLayout root. Callers inflate it through either inflate overload,
 * which both end in bind, or pass an existing root to bind. bind checks the four children by ID in
 * declaration order. It returns a binding only if all are present and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an image button while the next field is a plain image view, so the layout element
   * with this ID must be an image button for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton ivNetflix;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout lnChannelLgFake;

  /**
   * The list view is only exposed here; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvChannel;

  private FragmentChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivNetflix, @NonNull AppCompatImageView ivYoutube,
      @NonNull LinearLayout lnChannelLgFake, @NonNull RecyclerView rvChannel) {
    this.rootView = rootView;
    this.ivNetflix = ivNetflix;
    this.ivYoutube = ivYoutube;
    this.lnChannelLgFake = lnChannelLgFake;
    this.rvChannel = rvChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the error path below, with id left at the missing ID.
    missingId: {
      id = R.id.iv_netflix;
      AppCompatImageButton ivNetflix = ViewBindings.findChildViewById(rootView, id);
      if (ivNetflix == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ln_channel_lg_fake;
      LinearLayout lnChannelLgFake = ViewBindings.findChildViewById(rootView, id);
      if (lnChannelLgFake == null) {
        break missingId;
      }

      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws.
      return new FragmentChannelBinding((ConstraintLayout) rootView, ivNetflix, ivYoutube,
          lnChannelLgFake, rvChannel);
    }
    // Looks up the resource name of the ID that failed so the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
