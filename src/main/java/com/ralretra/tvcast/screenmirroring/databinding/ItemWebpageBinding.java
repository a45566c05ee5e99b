/*
 * Binds the item_webpage layout, whose root is a LinearLayoutCompat, to an object exposing an
 * AppCompatImageView and a TextView found under it. The inflate overloads create the views and
 * defer to bind. bind fetches both children by ID and throws NullPointerException naming whichever
 * is absent first.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class ItemWebpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvWebpage;

  private ItemWebpageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvWebpage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvWebpage = tvWebpage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams for that parent while
    // still returning the root itself. Adding to the parent happens below, only on request.
    View root = inflater.inflate(R.layout.item_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ivIcon is missing, the block is left with id == R.id.ivIcon and tvWebpage is never looked
    // up.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvWebpage;
      TextView tvWebpage = ViewBindings.findChildViewById(rootView, id);
      if (tvWebpage == null) {
        break missingId;
      }

      // Throws ClassCastException here if the view handed to bind is not a LinearLayoutCompat.
      return new ItemWebpageBinding((LinearLayoutCompat) rootView, ivIcon, tvWebpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
