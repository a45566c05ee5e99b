/*
 * Turns the activity_list_video_online layout into one object holding typed references to its
 * ConstraintLayout root and four child views. Callers either use inflate, which creates the tree
 * and forwards its root to bind, or call bind directly on an existing tree. bind checks each child
 * by id and returns a binding only if all four exist, so the fields never hold null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class ActivityListVideoOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private ActivityListVideoOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvVideos, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.rvVideos = rvVideos;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListVideoOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListVideoOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation even when attaching is requested. With attaching,
    // inflate would return the parent, and bind would then get the parent instead of the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_list_video_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListVideoOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If a view of another class sits under this id, the assignment to the declared type throws
      // ClassCastException before the null check is reached.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityListVideoOnlineBinding((ConstraintLayout) rootView, ivBack, rlToolbar,
          rvVideos, tvError);
    }
    // id still holds the value set just before the failed lookup. For example, when ivBack and
    // rlToolbar are found but rvVideos is not, id is rv_videos and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
