/*
 * Binds the app_fragment_home_tab_pass_reversion layout: four ImageViews, a FrameLayout container,
 * a nested title ConstraintLayout and two TextViews under a ConstraintLayout root. inflate creates
 * the tree and delegates to bind. bind resolves eight children by id in a fixed order and returns
 * a holder of final references. A missing id makes bind throw. The root is reachable through
 * getRoot and tabPassRootLayout, which are the same object.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppFragmentHomeTabPassReversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnChangeMode;

  @NonNull
  public final ImageView btnNotify;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout tabPassRootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvPassTitle;

  @NonNull
  public final TextView tvUnReadCount;

  private AppFragmentHomeTabPassReversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdd, @NonNull ImageView btnChangeMode, @NonNull ImageView btnNotify,
      @NonNull ImageView btnSort, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout tabPassRootLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvPassTitle, @NonNull TextView tvUnReadCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChangeMode = btnChangeMode;
    this.btnNotify = btnNotify;
    this.btnSort = btnSort;
    this.frameContainer = frameContainer;
    this.tabPassRootLayout = tabPassRootLayout;
    this.titleLayout = titleLayout;
    this.tvPassTitle = tvPassTitle;
    this.tvUnReadCount = tvUnReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeTabPassReversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeTabPassReversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached solely through the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_home_tab_pass_reversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeTabPassReversionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // Ids are checked in this order and only the first missing one is reported; e.g. if
    // frame_container and tv_pass_title are both absent, the message names frame_container.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_change_mode;
      ImageView btnChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMode == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      ImageView btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.frame_container;
      // The generic lookup is cast to FrameLayout at this assignment, so a view of another class
      // with this id throws ClassCastException.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // id is untouched here and still holds R.id.frame_container; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tabPassRootLayout = (ConstraintLayout) rootView;

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_pass_title;
      TextView tvPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_read_count;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      return new AppFragmentHomeTabPassReversionBinding((ConstraintLayout) rootView, btnAdd,
          btnChangeMode, btnNotify, btnSort, frameContainer, tabPassRootLayout, titleLayout,
          tvPassTitle, tvUnReadCount);
    }
    // Only reached by break, with id set to the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
