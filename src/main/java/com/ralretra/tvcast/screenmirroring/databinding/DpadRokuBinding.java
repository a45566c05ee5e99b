/*
 * Binds the dpad_roku layout, a LinearLayout root holding five image buttons: up, down, left,
 * right and ok. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * each button by ID in alphabetical field order, down, left, ok, right, up, and only returns a
 * binding once all five are present. A missing button ends the search and raises a
 * NullPointerException that names its resource ID.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DpadRokuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton downButton;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton okButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final AppCompatImageButton upButton;

  /**
   * Private constructor; bind is the only path that creates instances, after every lookup has
   * succeeded.
   */
  private DpadRokuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton downButton, @NonNull AppCompatImageButton leftButton,
      @NonNull AppCompatImageButton okButton, @NonNull AppCompatImageButton rightButton,
      @NonNull AppCompatImageButton upButton) {
    this.rootView = rootView;
    this.downButton = downButton;
    this.leftButton = leftButton;
    this.okButton = okButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpadRokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpadRokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root, not the parent, so bind below
    // always gets this layout's own root.
    View root = inflater.inflate(R.layout.dpad_roku, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpadRokuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the ID that failed.
    missingId: {
      id = R.id.down_button;
      AppCompatImageButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // The ok button is looked up third; if it is absent, the down and left buttons already found
      // are discarded.
      id = R.id.ok_button;
      AppCompatImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown.
      return new DpadRokuBinding((LinearLayout) rootView, downButton, leftButton, okButton,
          rightButton, upButton);
    }
    // Turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
