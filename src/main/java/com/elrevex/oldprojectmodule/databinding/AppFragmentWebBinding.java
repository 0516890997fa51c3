/*
 * Binds the app_fragment_web layout to nine typed fields on a ConstraintLayout root: two
 * ConstraintLayout containers, two ImageViews, a plain View, a ConstraintLayout Group, a
 * ProgressBar, a TextView and a DWebView. inflate creates the tree and hands its root to bind.
 * bind checks every id in a fixed sequence and returns a fully populated binding, or throws with
 * the name of the first id it could not resolve. No field can be null on a returned instance.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

import wendu.dsbridge.DWebView;

public final class AppFragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fullScreenFrame;

  @NonNull
  public final View loadingBgView;

  /**
   * Group visibility changes propagate to the views it references in the layout, so toggling this
   * field can show or hide several views at once.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ImageView loadingIco;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ConstraintLayout mToolbar;

  @NonNull
  public final DWebView mWebView;

  @NonNull
  public final ImageView titleBackBtn;

  @NonNull
  public final TextView titleName;

  /**
   * The call in bind passes arguments positionally. The two ConstraintLayout and two ImageView
   * parameters can be swapped without a compile error, so keep their order in step with bind.
   */
  private AppFragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullScreenFrame, @NonNull View loadingBgView,
      @NonNull Group loadingGroup, @NonNull ImageView loadingIco,
      @NonNull ProgressBar mProgressBar, @NonNull ConstraintLayout mToolbar,
      @NonNull DWebView mWebView, @NonNull ImageView titleBackBtn, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.fullScreenFrame = fullScreenFrame;
    this.loadingBgView = loadingBgView;
    this.loadingGroup = loadingGroup;
    this.loadingIco = loadingIco;
    this.mProgressBar = mProgressBar;
    this.mToolbar = mToolbar;
    this.mWebView = mWebView;
    this.titleBackBtn = titleBackBtn;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned root is the layout's own top view. parent,
    // when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.app_fragment_web, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the value that failed. Code
    // after the block relies on that to build the error message.
    missingId: {
      id = R.id.full_screen_frame;
      ConstraintLayout fullScreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenFrame == null) {
        break missingId;
      }

      id = R.id.loadingBgView;
      View loadingBgView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBgView == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loadingIco;
      ImageView loadingIco = ViewBindings.findChildViewById(rootView, id);
      if (loadingIco == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      ConstraintLayout mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mWebView;
      // A view with this id but of a class other than DWebView makes the implied cast throw
      // ClassCastException rather than report a missing id.
      DWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      ImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed; a root of
      // another type throws ClassCastException at this point.
      return new AppFragmentWebBinding((ConstraintLayout) rootView, fullScreenFrame, loadingBgView,
          loadingGroup, loadingIco, mProgressBar, mToolbar, mWebView, titleBackBtn, titleName);
    }
    // With everything present except titleName, id equals R.id.titleName here, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
