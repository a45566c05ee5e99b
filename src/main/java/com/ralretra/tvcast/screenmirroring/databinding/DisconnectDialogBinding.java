/*
 * Gives typed access to the disconnect_dialog layout: one image view and four text views inside a
 * ConstraintLayout root. Inflation goes through either inflate overload and ends in bind, which
 * looks up the five children by ID in declaration order. If all are found, bind returns a new
 * instance holding them. If any is missing, bind stops at it and throws a NullPointerException
 * carrying that view's resource name, so a mismatch between layout and binding shows up at bind
 * time rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DisconnectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDisconect;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDisconnect;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only through bind, so each field is non-null when an instance exists.
   */
  private DisconnectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDisconect, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDisconnect,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDisconect = ivDisconect;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvDisconnect = tvDisconnect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects;
    // attaching, when asked for, is done separately.
    View root = inflater.inflate(R.layout.disconnect_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID iv_disconect is spelled as it stands and must match the layout entry exactly, or
      // this lookup returns null and the method throws.
      id = R.id.iv_disconect;
      AppCompatImageView ivDisconect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      AppCompatTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DisconnectDialogBinding((ConstraintLayout) rootView, ivDisconect, tvCancel,
          tvDescription, tvDisconnect, tvTitle);
    }
    // Converts the failed numeric ID into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
