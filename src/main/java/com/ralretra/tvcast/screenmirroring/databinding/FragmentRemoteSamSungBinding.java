/*
 * Binds the fragment_remote_sam_sung layout: channel and volume keys, ten digit keys, playback and
 * navigation buttons, the ivRed, ivGreen, ivBlue and ivYellow image views, a touchpad image, and
 * the dpad section with its included dpad layout. inflate hands the root to bind, which fetches
 * all thirty-six children by ID in alphabetical order. bind then either constructs the binding or
 * throws, naming the first absent ID. The included dpad is the only child passed on to
 * DpadRokuBinding.bind instead of being stored as a View.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Binding for fragment_remote_sam_sung. Every field is non-null because bind throws on any missing view.
 */
public final class FragmentRemoteSamSungBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The channel keys are typed as AppCompatImageView, an image view rather than a button, unlike
   * btnVolDown and btnVolUp.
   */
  @NonNull
  public final AppCompatImageView btnChannelDown;

  @NonNull
  public final AppCompatImageView btnChannelUp;

  /**
   * The ten digit keys are framework ImageButton, not AppCompatImageButton like the other keys, so
   * code that expects the AppCompat type cannot take them.
   */
  @NonNull
  public final ImageButton btnEight;

  @NonNull
  public final ImageButton btnFive;

  @NonNull
  public final ImageButton btnFour;

  @NonNull
  public final ImageButton btnNine;

  @NonNull
  public final ImageButton btnOne;

  @NonNull
  public final ImageButton btnSeven;

  @NonNull
  public final ImageButton btnSix;

  @NonNull
  public final ImageButton btnThree;

  @NonNull
  public final ImageButton btnTwo;

  /**
   * These volume keys are AppCompatImageButton, whereas FragmentRemoteRokuBinding binds its volume
   * keys as FrameLayout.
   */
  @NonNull
  public final AppCompatImageButton btnVolDown;

  @NonNull
  public final AppCompatImageButton btnVolUp;

  @NonNull
  public final ImageButton btnZero;

  /**
   * Binding of the included dpad_roku layout, not a View. Reach its root through dpad.getRoot().
   */
  @NonNull
  public final DpadRokuBinding dpad;

  /**
   * A separate view from dpad: the ConstraintLayout with ID dpad_section, looked up on its own.
   */
  @NonNull
  public final ConstraintLayout dpadSection;

  /**
   * A FrameLayout container; bind only checks that it exists, not what it holds.
   */
  @NonNull
  public final FrameLayout flNumAndTrackpad;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * ibExit appears only in this binding; FragmentRemoteRokuBinding has no exit key but has info,
   * input, keyboard, mic and replay keys, which are absent here.
   */
  @NonNull
  public final AppCompatImageButton ibExit;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibMute;

  @NonNull
  public final AppCompatImageButton ibNext;

  @NonNull
  public final AppCompatImageButton ibNumpad;

  /**
   * ibPause, ibPlay and ibStop are three separate buttons, where FragmentRemoteRokuBinding has a
   * single ibPlayPause.
   */
  @NonNull
  public final AppCompatImageButton ibPause;

  @NonNull
  public final AppCompatImageButton ibPlay;

  @NonNull
  public final AppCompatImageButton ibPower;

  @NonNull
  public final AppCompatImageButton ibPrev;

  @NonNull
  public final AppCompatImageButton ibRemote;

  @NonNull
  public final AppCompatImageButton ibStop;

  @NonNull
  public final AppCompatImageButton ibTouchpad;

  /**
   * ivBlue, ivGreen, ivRed and ivYellow are image views, not buttons, like the channel keys.
   */
  @NonNull
  public final AppCompatImageView ivBlue;

  @NonNull
  public final AppCompatImageView ivGreen;

  @NonNull
  public final AppCompatImageView ivRed;

  /**
   * An image view that shares its name stem with the ibTouchpad button; both are required.
   */
  @NonNull
  public final AppCompatImageView ivTouchpad;

  @NonNull
  public final AppCompatImageView ivYellow;

  /**
   * The last field, and the last ID that bind looks up.
   */
  @NonNull
  public final LinearLayoutCompat lnNumpad;

  /**
   * Private, and only called by bind once all thirty-six children are found, so every field is
   * non-null. The parameters follow field order, so a new child must be added to the fields, this
   * list and bind together.
   */
  private FragmentRemoteSamSungBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnChannelDown, @NonNull AppCompatImageView btnChannelUp,
          @NonNull ImageButton btnEight, @NonNull ImageButton btnFive,
              @NonNull ImageButton btnFour, @NonNull ImageButton btnNine,
                  @NonNull ImageButton btnOne, @NonNull ImageButton btnSeven,
                      @NonNull ImageButton btnSix, @NonNull ImageButton btnThree,
                          @NonNull ImageButton btnTwo, @NonNull AppCompatImageButton btnVolDown,
                              @NonNull AppCompatImageButton btnVolUp, @NonNull ImageButton btnZero,
                                  @NonNull DpadRokuBinding dpad,
                                      @NonNull ConstraintLayout dpadSection,
                                          @NonNull FrameLayout flNumAndTrackpad,
                                              @NonNull AppCompatImageButton ibBack,
                                                  @NonNull AppCompatImageButton ibExit,
                                                      @NonNull AppCompatImageButton ibHome,
                                                          @NonNull AppCompatImageButton ibMute,
                                                              @NonNull AppCompatImageButton ibNext,
                                                                  @NonNull AppCompatImageButton ibNumpad, @NonNull AppCompatImageButton ibPause, @NonNull AppCompatImageButton ibPlay, @NonNull AppCompatImageButton ibPower, @NonNull AppCompatImageButton ibPrev, @NonNull AppCompatImageButton ibRemote, @NonNull AppCompatImageButton ibStop, @NonNull AppCompatImageButton ibTouchpad, @NonNull AppCompatImageView ivBlue, @NonNull AppCompatImageView ivGreen, @NonNull AppCompatImageView ivRed, @NonNull AppCompatImageView ivTouchpad, @NonNull AppCompatImageView ivYellow, @NonNull LinearLayoutCompat lnNumpad) {
    // Plain assignments with no checks, because bind has already rejected every null.
    this.rootView = rootView;
    this.btnChannelDown = btnChannelDown;
    this.btnChannelUp = btnChannelUp;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnVolDown = btnVolDown;
    this.btnVolUp = btnVolUp;
    this.btnZero = btnZero;
    this.dpad = dpad;
    this.dpadSection = dpadSection;
    this.flNumAndTrackpad = flNumAndTrackpad;
    this.ibBack = ibBack;
    this.ibExit = ibExit;
    this.ibHome = ibHome;
    this.ibMute = ibMute;
    this.ibNext = ibNext;
    this.ibNumpad = ibNumpad;
    this.ibPause = ibPause;
    this.ibPlay = ibPlay;
    this.ibPower = ibPower;
    this.ibPrev = ibPrev;
    this.ibRemote = ibRemote;
    this.ibStop = ibStop;
    this.ibTouchpad = ibTouchpad;
    this.ivBlue = ivBlue;
    this.ivGreen = ivGreen;
    this.ivRed = ivRed;
    this.ivTouchpad = ivTouchpad;
    this.ivYellow = ivYellow;
    this.lnNumpad = lnNumpad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRemoteSamSungBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteSamSungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs,
    // while the parent still shapes its layout params. attachToParent true then adds the root,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remote_sam_sung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteSamSungBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The reported ID follows this order: with btn_five and ib_stop both absent, the exception
      // names btn_five, because it is looked up well before ib_stop.
      id = R.id.btn_channel_down;
      AppCompatImageView btnChannelDown = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelDown == null) {
        break missingId;
      }

      id = R.id.btn_channel_up;
      AppCompatImageView btnChannelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelUp == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      // Each assignment casts the found view to the declared type; a view of another type under
      // this ID throws ClassCastException here, not the missing-view exception.
      ImageButton btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      ImageButton btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      ImageButton btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      ImageButton btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      // btn_one is looked up after btn_nine because the digit order is alphabetical, not numeric.
      id = R.id.btn_one;
      ImageButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      ImageButton btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      ImageButton btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      ImageButton btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      ImageButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_vol_down;
      AppCompatImageButton btnVolDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolDown == null) {
        break missingId;
      }

      id = R.id.btn_vol_up;
      AppCompatImageButton btnVolUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolUp == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      ImageButton btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.dpad;
      // A plain View lookup: only the include's root is null-checked here, and its children are
      // resolved by DpadRokuBinding.bind.
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // An exception from DpadRokuBinding.bind leaves this method directly, so it does not carry
      // the missing-view message built below.
      DpadRokuBinding dpadBinding = DpadRokuBinding.bind(dpad);

      id = R.id.dpad_section;
      ConstraintLayout dpadSection = ViewBindings.findChildViewById(rootView, id);
      if (dpadSection == null) {
        break missingId;
      }

      id = R.id.fl_num_and_trackpad;
      FrameLayout flNumAndTrackpad = ViewBindings.findChildViewById(rootView, id);
      if (flNumAndTrackpad == null) {
        break missingId;
      }

      // From ib_back to ib_touchpad, every lookup expects AppCompatImageButton.
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_exit;
      AppCompatImageButton ibExit = ViewBindings.findChildViewById(rootView, id);
      if (ibExit == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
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

      id = R.id.ib_numpad;
      AppCompatImageButton ibNumpad = ViewBindings.findChildViewById(rootView, id);
      if (ibNumpad == null) {
        break missingId;
      }

      id = R.id.ib_pause;
      AppCompatImageButton ibPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPause == null) {
        break missingId;
      }

      id = R.id.ib_play;
      AppCompatImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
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

      id = R.id.ib_stop;
      AppCompatImageButton ibStop = ViewBindings.findChildViewById(rootView, id);
      if (ibStop == null) {
        break missingId;
      }

      id = R.id.ib_touchpad;
      AppCompatImageButton ibTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ibTouchpad == null) {
        break missingId;
      }

      // The colour views are required just like the buttons; removing any one of them from the
      // layout makes every bind fail.
      id = R.id.iv_blue;
      AppCompatImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_green;
      AppCompatImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_red;
      AppCompatImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_touchpad;
      AppCompatImageView ivTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchpad == null) {
        break missingId;
      }

      id = R.id.iv_yellow;
      AppCompatImageView ivYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivYellow == null) {
        break missingId;
      }

      id = R.id.ln_numpad;
      // Last lookup; reaching the return below means all thirty-six children exist.
      LinearLayoutCompat lnNumpad = ViewBindings.findChildViewById(rootView, id);
      if (lnNumpad == null) {
        break missingId;
      }

      // dpadBinding goes in where the dpad View was found. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentRemoteSamSungBinding((ConstraintLayout) rootView, btnChannelDown,
          btnChannelUp, btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree,
              btnTwo, btnVolDown, btnVolUp, btnZero, dpadBinding, dpadSection, flNumAndTrackpad,
                  ibBack, ibExit, ibHome, ibMute, ibNext, ibNumpad, ibPause, ibPlay, ibPower,
                      ibPrev, ibRemote, ibStop, ibTouchpad, ivBlue, ivGreen, ivRed, ivTouchpad,
                          ivYellow, lnNumpad);
    }
    // getResourceName turns the int ID into package:id/name form, so the message names the view,
    // for example package:id/btn_five.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
