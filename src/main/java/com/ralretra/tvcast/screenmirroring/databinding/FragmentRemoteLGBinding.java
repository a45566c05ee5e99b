/*
 * Holds direct references to the views of the LG remote screen layout, so callers reach each
 * button, pad and container without repeated id lookups. Instances come only from bind, which
 * callers reach directly on an existing view tree or through inflate, which inflates
 * R.layout.fragment_remote_l_g first. bind resolves each required id under the root, wraps the
 * included dpad view in a DpadRokuBinding, and hands everything to the private constructor. If any
 * view is absent, bind throws rather than returning a partial binding. All fields are final and
 * set once, so a binding reflects only the tree it was bound to and must be rebuilt for a newly
 * inflated layout.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Every public field is non-null after construction because the only constructor is private and
 * bind calls it only after every lookup succeeded.
 */
public final class FragmentRemoteLGBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept under its ConstraintLayout type and exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnChannelDown;

  @NonNull
  public final AppCompatImageView btnChannelUp;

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
   * The volume controls are FrameLayout containers rather than button widgets, so click handling
   * for them attaches to the container; btnVolumeUp below is the same.
   */
  @NonNull
  public final FrameLayout btnVolumeDown;

  @NonNull
  public final FrameLayout btnVolumeUp;

  @NonNull
  public final ImageButton btnZero;

  /**
   * A nested binding rather than a View: the dpad's own child views are reached through this
   * object, whose root is the view found under R.id.dpad.
   */
  @NonNull
  public final DpadRokuBinding dpad;

  @NonNull
  public final ConstraintLayout dpadSection;

  @NonNull
  public final FrameLayout flNumAndTrackpad;

  /**
   * A ConstraintLayout positioning helper with no visible content, yet it is still required, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton ibBack;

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

  @NonNull
  public final ImageView ivDpad;

  @NonNull
  public final AppCompatImageView ivTouchpad;

  @NonNull
  public final LinearLayoutCompat lnChannel;

  @NonNull
  public final LinearLayoutCompat lnNumpad;

  @NonNull
  public final LinearLayoutCompat lnSwitch;

  @NonNull
  public final LinearLayoutCompat lnVolume;

  /**
   * Arguments are positional and must stay in the same order as the call in bind; adding a view
   * means adding the field, the parameter, the assignment and the lookup together.
   */
  private FragmentRemoteLGBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnChannelDown, @NonNull AppCompatImageView btnChannelUp,
      @NonNull ImageButton btnEight, @NonNull ImageButton btnFive, @NonNull ImageButton btnFour,
      @NonNull ImageButton btnNine, @NonNull ImageButton btnOne, @NonNull ImageButton btnSeven,
      @NonNull ImageButton btnSix, @NonNull ImageButton btnThree, @NonNull ImageButton btnTwo,
      @NonNull FrameLayout btnVolumeDown, @NonNull FrameLayout btnVolumeUp,
      @NonNull ImageButton btnZero, @NonNull DpadRokuBinding dpad,
      @NonNull ConstraintLayout dpadSection, @NonNull FrameLayout flNumAndTrackpad,
      @NonNull Guideline guideline, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageButton ibExit, @NonNull AppCompatImageButton ibHome,
      @NonNull AppCompatImageButton ibMute, @NonNull AppCompatImageButton ibNext,
      @NonNull AppCompatImageButton ibNumpad, @NonNull AppCompatImageButton ibPause,
      @NonNull AppCompatImageButton ibPlay, @NonNull AppCompatImageButton ibPower,
      @NonNull AppCompatImageButton ibPrev, @NonNull AppCompatImageButton ibRemote,
      @NonNull AppCompatImageButton ibStop, @NonNull AppCompatImageButton ibTouchpad,
      @NonNull ImageView ivDpad, @NonNull AppCompatImageView ivTouchpad,
      @NonNull LinearLayoutCompat lnChannel, @NonNull LinearLayoutCompat lnNumpad,
      @NonNull LinearLayoutCompat lnSwitch, @NonNull LinearLayoutCompat lnVolume) {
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
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.btnZero = btnZero;
    this.dpad = dpad;
    this.dpadSection = dpadSection;
    this.flNumAndTrackpad = flNumAndTrackpad;
    this.guideline = guideline;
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
    this.ivDpad = ivDpad;
    this.ivTouchpad = ivTouchpad;
    this.lnChannel = lnChannel;
    this.lnNumpad = lnNumpad;
    this.lnSwitch = lnSwitch;
    this.lnVolume = lnVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static FragmentRemoteLGBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any parent, and the inflated
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteLGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // the parent; a non-null parent is used only to build the root's layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_remote_l_g, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException at this call,
      // so that combination requires a real parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteLGBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block: each break skips the return below and falls through to the exception code,
    // with id still holding the last id assigned, which is the one that failed.
    missingId: {
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when the
      // id is absent; its generic result is cast to the declared local type, so a layout element
      // of a different class raises ClassCastException here instead of a missing-view error.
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

      id = R.id.btn_zero;
      ImageButton btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.dpad;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // concrete class is left to the nested binding.
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // Reached only when the dpad view exists; the nested binding performs its own lookups inside
      // that subtree, not across the whole root.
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.iv_dpad;
      ImageView ivDpad = ViewBindings.findChildViewById(rootView, id);
      if (ivDpad == null) {
        break missingId;
      }

      id = R.id.iv_touchpad;
      AppCompatImageView ivTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchpad == null) {
        break missingId;
      }

      id = R.id.ln_channel;
      LinearLayoutCompat lnChannel = ViewBindings.findChildViewById(rootView, id);
      if (lnChannel == null) {
        break missingId;
      }

      id = R.id.ln_numpad;
      LinearLayoutCompat lnNumpad = ViewBindings.findChildViewById(rootView, id);
      if (lnNumpad == null) {
        break missingId;
      }

      id = R.id.ln_switch;
      LinearLayoutCompat lnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lnSwitch == null) {
        break missingId;
      }

      id = R.id.ln_volume;
      LinearLayoutCompat lnVolume = ViewBindings.findChildViewById(rootView, id);
      if (lnVolume == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout: even with every id found, a different root
      // class fails this cast with ClassCastException, not the missing-view exception.
      return new FragmentRemoteLGBinding((ConstraintLayout) rootView, btnChannelDown, btnChannelUp,
          btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree, btnTwo,
          btnVolumeDown, btnVolumeUp, btnZero, dpadBinding, dpadSection, flNumAndTrackpad, guideline,
          ibBack, ibExit, ibHome, ibMute, ibNext, ibNumpad, ibPause, ibPlay, ibPower, ibPrev,
          ibRemote, ibStop, ibTouchpad, ivDpad, ivTouchpad, lnChannel, lnNumpad, lnSwitch, lnVolume);
    }
    // getResourceName returns the full resource name, such as
    // "com.ralretra.tvcast.screenmirroring:id/ib_power". This makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_channel_down through btn_four are found but btn_nine is absent, the block
    // breaks with id equal to R.id.btn_nine and the message ends in "id/btn_nine"; if ib_power
    // were also missing, only btn_nine is reported, because lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
