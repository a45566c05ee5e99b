/*
 * Gives typed, non-null handles to the views of the activity_browser layout: a search field, six
 * image views, a bottom bar, a SeekBar, a toolbar, a WebView, and a nested binding for the
 * included home layout. Either inflate method builds the tree and passes its root to bind, which
 * can also be called directly on an existing tree. bind looks up each child by id in a fixed order
 * and constructs the binding only once all of them are present. The first absent id stops the
 * search and is reported in a NullPointerException.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final LayoutWebHomeBinding home;

  @NonNull
  public final AppCompatImageView ivBackward;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivVideoList;

  @NonNull
  public final LinearLayoutCompat lnBottom;

  @NonNull
  public final SeekBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull LayoutWebHomeBinding home,
      @NonNull AppCompatImageView ivBackward, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivForward, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivVideoList,
      @NonNull LinearLayoutCompat lnBottom, @NonNull SeekBar pbLoading, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.home = home;
    this.ivBackward = ivBackward;
    this.ivClear = ivClear;
    this.ivForward = ivForward;
    this.ivHome = ivHome;
    this.ivRefresh = ivRefresh;
    this.ivVideoList = ivVideoList;
    this.lnBottom = lnBottom;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays standalone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root instead of parent,
    // which is what bind must receive. Parent is still passed so the root's layout params are
    // built for it. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so on a break id names the missing view. For
      // example, it holds R.id.ivClear if edtSearch, home and ivBackward were found but ivClear
      // was not.
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.home;
      // Looked up as a plain View because only LayoutWebHomeBinding.bind uses it; the null check
      // here covers the included root itself.
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything LayoutWebHomeBinding.bind throws surfaces
      // before ivBackward and the later views are checked.
      LayoutWebHomeBinding binding_home = LayoutWebHomeBinding.bind(home);

      id = R.id.ivBackward;
      AppCompatImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivForward;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivVideoList;
      AppCompatImageView ivVideoList = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoList == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      LinearLayoutCompat lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      SeekBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, edtSearch, binding_home,
          ivBackward, ivClear, ivForward, ivHome, ivRefresh, ivVideoList, lnBottom, pbLoading,
          toolbar, webView);
    }
    // getResourceName gives the package:type/name form. For example, a missing ivForward is
    // reported as com.ralretra.tvcast.screenmirroring:id/ivForward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
