/*
 * Binds the fragment_remote_roku layout: two volume frames, a dpad section with its included dpad
 * layout, a touchpad image and fourteen image buttons. bind resolves each child by ID in a fixed
 * order and throws on the first one that is absent. The included dpad is the one child handed on
 * to DpadRokuBinding.bind, so its inner views are resolved by that class, not here. getRoot
 * returns the ConstraintLayout that bind received.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Binding for fragment_remote_roku. Every field is non-null because bind throws on any missing view.
 */
public final class FragmentRemoteRokuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout: the volume keys are bound as containers, unlike the other keys, which
   * are AppCompatImageButton.
   */
  @NonNull
  public final FrameLayout btnVolumeDown;

  @NonNull
  public final FrameLayout btnVolumeUp;

  /**
   * Binding of the included dpad_roku layout, not a View. Reach its root through dpad.getRoot().
   */
  @NonNull
  public final DpadRokuBinding dpad;

  /**
   * Separate from dpad: this is the ConstraintLayout with ID dpad_section, found by its own
   * lookup.
   */
  @NonNull
  public final ConstraintLayout dpadSection;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibInfo;

  @NonNull
  public final AppCompatImageButton ibInput;

  @NonNull
  public final AppCompatImageButton ibKeyboard;

  @NonNull
  public final AppCompatImageButton ibMic;

  @NonNull
  public final AppCompatImageButton ibMute;

  @NonNull
  public final AppCompatImageButton ibNext;

  @NonNull
  public final AppCompatImageButton ibPlayPause;

  @NonNull
  public final AppCompatImageButton ibPower;

  @NonNull
  public final AppCompatImageButton ibPrev;

  @NonNull
  public final AppCompatImageButton ibRemote;

  @NonNull
  public final AppCompatImageButton ibReplay;

  @NonNull
  public final AppCompatImageButton ibTouchpad;

  /**
   * ibTouchpad is a button and ivTouchpad a plain image view; both are required, so a layout that
   * drops either one fails bind.
   */
  @NonNull
  public final AppCompatImageView ivTouchpad;

  /**
   * Private, with parameters in field order. Only bind calls it, after every lookup has succeeded,
   * which is why all fields are non-null.
   */
  private FragmentRemoteRokuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnVolumeDown, @NonNull FrameLayout btnVolumeUp,
          @NonNull DpadRokuBinding dpad, @NonNull ConstraintLayout dpadSection,
              @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibHome,
                  @NonNull AppCompatImageButton ibInfo, @NonNull AppCompatImageButton ibInput,
                      @NonNull AppCompatImageButton ibKeyboard,
                          @NonNull AppCompatImageButton ibMic,
                              @NonNull AppCompatImageButton ibMute,
                                  @NonNull AppCompatImageButton ibNext,
                                      @NonNull AppCompatImageButton ibPlayPause,
                                          @NonNull AppCompatImageButton ibPower,
                                              @NonNull AppCompatImageButton ibPrev,
                                                  @NonNull AppCompatImageButton ibRemote,
                                                      @NonNull AppCompatImageButton ibReplay,
                                                          @NonNull AppCompatImageButton ibTouchpad,
                                                              @NonNull AppCompatImageView ivTouchpad) {
    this.rootView = rootView;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.dpad = dpad;
    this.dpadSection = dpadSection;
    this.ibBack = ibBack;
    this.ibHome = ibHome;
    this.ibInfo = ibInfo;
    this.ibInput = ibInput;
    this.ibKeyboard = ibKeyboard;
    this.ibMic = ibMic;
    this.ibMute = ibMute;
    this.ibNext = ibNext;
    this.ibPlayPause = ibPlayPause;
    this.ibPower = ibPower;
    this.ibPrev = ibPrev;
    this.ibRemote = ibRemote;
    this.ibReplay = ibReplay;
    this.ibTouchpad = ibTouchpad;
    this.ivTouchpad = ivTouchpad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params, and adding the root
    // afterwards with addView keeps the inflated root as what bind receives. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_remote_roku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteRokuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order runs alphabetically by ID name: if btn_volume_up and ib_mic were both absent,
      // the message would name btn_volume_up.
      id = R.id.btn_volume_down;
      FrameLayout btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeDown == null) {
        break missingId;
      }

      id = R.id.btn_volume_up;
      FrameLayout btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = R.id.dpad;
      // Looked up as a plain View because the field stores its binding, not the View; only the
      // include's root is null-checked here.
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // Any exception thrown inside DpadRokuBinding.bind leaves this method directly, so its
      // message comes from that class, not from the missing-view message below.
      DpadRokuBinding dpadBinding = DpadRokuBinding.bind(dpad);

      // Checked after the dpad binding is built, so a missing dpad_section is reported only once
      // the included layout has bound.
      id = R.id.dpad_section;
      ConstraintLayout dpadSection = ViewBindings.findChildViewById(rootView, id);
      if (dpadSection == null) {
        break missingId;
      }

      id = R.id.ib_back;
      // From here on, every child is AppCompatImageButton except ivTouchpad; a view of another
      // type under one of these IDs fails the cast on assignment with ClassCastException.
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_info;
      AppCompatImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ib_input;
      AppCompatImageButton ibInput = ViewBindings.findChildViewById(rootView, id);
      if (ibInput == null) {
        break missingId;
      }

      id = R.id.ib_keyboard;
      AppCompatImageButton ibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibKeyboard == null) {
        break missingId;
      }

      id = R.id.ib_mic;
      AppCompatImageButton ibMic = ViewBindings.findChildViewById(rootView, id);
      if (ibMic == null) {
        break missingId;
      }

      id = R.id.ib_mute;
      AppCompatImageButton ibMute = ViewBindings.findChildViewById(rootView, id);
      if (ibMute == null) {
        break missingId;
      }

      id = R.id.ib_next;
      AppCompatImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_play_pause;
      AppCompatImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.ib_power;
      AppCompatImageButton ibPower = ViewBindings.findChildViewById(rootView, id);
      if (ibPower == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      AppCompatImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.ib_remote;
      AppCompatImageButton ibRemote = ViewBindings.findChildViewById(rootView, id);
      if (ibRemote == null) {
        break missingId;
      }

      id = R.id.ib_replay;
      AppCompatImageButton ibReplay = ViewBindings.findChildViewById(rootView, id);
      if (ibReplay == null) {
        break missingId;
      }

      id = R.id.ib_touchpad;
      AppCompatImageButton ibTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ibTouchpad == null) {
        break missingId;
      }

      id = R.id.iv_touchpad;
      // Last lookup; reaching the return below means every child was found, the included dpad root
      // among them.
      AppCompatImageView ivTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchpad == null) {
        break missingId;
      }

      // dpadBinding is passed where the dpad View was found. The cast needs a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new FragmentRemoteRokuBinding((ConstraintLayout) rootView, btnVolumeDown, btnVolumeUp,
          dpadBinding, dpadSection, ibBack, ibHome, ibInfo, ibInput, ibKeyboard, ibMic, ibMute,
              ibNext, ibPlayPause, ibPower, ibPrev, ibRemote, ibReplay, ibTouchpad, ivTouchpad);
    }
    // getResourceName gives the full name used in the message, such as package:id/ib_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
