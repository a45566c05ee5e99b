/*
 * Wraps layout_web_home, a ConstraintLayout root with seven child views looked up by ID, into
 * typed final fields. The root is stored twice, as rootView and as clHome, because clHome refers
 * to the root itself rather than to a child found by ID. inflate creates the tree and calls bind.
 * bind checks the seven child IDs in order and throws NullPointerException with the resource name
 * of the first one not under the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class LayoutWebHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed AppCompatTextView, so the view with ID iv_view_all must be one, or bind fails with
   * ClassCastException when assigning it.
   */
  @NonNull
  public final AppCompatTextView ivViewAll;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final AppCompatTextView tvPopuplar;

  @NonNull
  public final AppCompatTextView tvTitleHistory;

  private LayoutWebHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clHome,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView ivViewAll,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvPages,
      @NonNull AppCompatTextView tvPopuplar, @NonNull AppCompatTextView tvTitleHistory) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.clHome = clHome;
    this.ivDelete = ivDelete;
    this.ivViewAll = ivViewAll;
    this.rvHistory = rvHistory;
    this.rvPages = rvPages;
    this.tvPopuplar = tvPopuplar;
    this.tvTitleHistory = tvTitleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not parent. The manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      // clHome is the root itself, taken by cast instead of by lookup, so no missing-ID check
      // applies to it. A root that is not a ConstraintLayout fails here with ClassCastException,
      // after cl_history was already found.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      // From here on, a missing iv_delete leaves id == R.id.iv_delete, and iv_view_all through
      // tv_title_history are skipped.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_view_all;
      AppCompatTextView ivViewAll = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAll == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvPages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.tv_popuplar;
      AppCompatTextView tvPopuplar = ViewBindings.findChildViewById(rootView, id);
      if (tvPopuplar == null) {
        break missingId;
      }

      id = R.id.tv_title_history;
      AppCompatTextView tvTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistory == null) {
        break missingId;
      }

      // rootView and clHome are passed the same object.
      return new LayoutWebHomeBinding((ConstraintLayout) rootView, clHistory, clHome, ivDelete,
          ivViewAll, rvHistory, rvPages, tvPopuplar, tvTitleHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
