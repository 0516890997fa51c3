/*
 * Binds the app_activity_web layout to eleven typed fields on a ConstraintLayout root: three
 * ConstraintLayout containers, three ImageViews, a plain View, a ConstraintLayout Group, a
 * ProgressBar, a TextView and a DWebView. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves the eleven ids one after another and either constructs the binding
 * or throws as soon as one lookup comes back empty. Once built, an instance never changes, so
 * callers read the public fields directly.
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

public final class AppActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout arPageTitleLayout;

  @NonNull
  public final ImageView btnArTitleBack;

  @NonNull
  public final ConstraintLayout fullScreenFrame;

  @NonNull
  public final View loadingBgView;

  /**
   * A ConstraintLayout Group; setting its visibility is applied to every view it references in the
   * layout, not only to the Group itself.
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
   * Argument order must match the call at the end of bind. Several parameters share a type (three
   * ConstraintLayouts, three ImageViews), so swapping two of them would still compile and silently
   * bind the wrong views.
   */
  private AppActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arPageTitleLayout, @NonNull ImageView btnArTitleBack,
      @NonNull ConstraintLayout fullScreenFrame, @NonNull View loadingBgView,
      @NonNull Group loadingGroup, @NonNull ImageView loadingIco,
      @NonNull ProgressBar mProgressBar, @NonNull ConstraintLayout mToolbar,
      @NonNull DWebView mWebView, @NonNull ImageView titleBackBtn, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.arPageTitleLayout = arPageTitleLayout;
    this.btnArTitleBack = btnArTitleBack;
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
  public static AppActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no LayoutParams; pass
    // a container to the three-argument form when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and stop at the first null. If a layout lacks both
    // ar_page_title_layout and mWebView, only ar_page_title_layout is reported.
    missingId: {
      id = R.id.ar_page_title_layout;
      ConstraintLayout arPageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (arPageTitleLayout == null) {
        break missingId;
      }

      id = R.id.btn_ar_title_back;
      ImageView btnArTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnArTitleBack == null) {
        break missingId;
      }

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
      // The lookup's result is assigned to DWebView. If the view with this id is of another class,
      // the implied cast throws ClassCastException instead of reaching the missing-id branch.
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

      // rootView must itself be a ConstraintLayout; any other root fails this cast with
      // ClassCastException even after all eleven children were found.
      return new AppActivityWebBinding((ConstraintLayout) rootView, arPageTitleLayout,
          btnArTitleBack, fullScreenFrame, loadingBgView, loadingGroup, loadingIco, mProgressBar,
          mToolbar, mWebView, titleBackBtn, titleName);
    }
    // Turns the failed numeric id into its full resource name for the message. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
