/*
 * Binds the app_fragment_home_tab_pass layout: five ImageViews, a PassListParentRecyclerView, a
 * SmartRefreshLayout, a nested title ConstraintLayout and two TextViews under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind performs ten id lookups in declaration order and
 * builds the holder only when all succeed. The root object is exposed both through getRoot and as
 * tabPassRootLayout.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.syrovio.amber.art_amber_app.widget.PassListParentRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppFragmentHomeTabPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnChangeMode;

  @NonNull
  public final ImageView btnMarket;

  @NonNull
  public final ImageView btnNotify;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final PassListParentRecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Holds the same object as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout tabPassRootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvPassTitle;

  @NonNull
  public final TextView tvUnReadCount;

  private AppFragmentHomeTabPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdd, @NonNull ImageView btnChangeMode, @NonNull ImageView btnMarket,
      @NonNull ImageView btnNotify, @NonNull ImageView btnSort,
      @NonNull PassListParentRecyclerView contentRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull ConstraintLayout tabPassRootLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvPassTitle, @NonNull TextView tvUnReadCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChangeMode = btnChangeMode;
    this.btnMarket = btnMarket;
    this.btnNotify = btnNotify;
    this.btnSort = btnSort;
    this.contentRecyclerView = contentRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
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
  public static AppFragmentHomeTabPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeTabPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned unattached and added by
    // addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_tab_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeTabPassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // The first null ends the block; e.g. with btn_add, btn_change_mode and btn_market present but
    // btn_notify absent, id is R.id.btn_notify at the throw and the six later ids are never
    // checked.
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

      id = R.id.btn_market;
      ImageView btnMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarket == null) {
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

      id = R.id.content_recycler_view;
      // The assignment casts the generic result, so a view with this id of any other class throws
      // ClassCastException here rather than the missing-view error.
      PassListParentRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_smart_refresh_layout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // No lookup, so id keeps R.id.m_smart_refresh_layout; only the cast can fail here.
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

      // Arguments follow the constructor's parameter order; rootView and tabPassRootLayout receive
      // the same object.
      return new AppFragmentHomeTabPassBinding((ConstraintLayout) rootView, btnAdd, btnChangeMode,
          btnMarket, btnNotify, btnSort, contentRecyclerView, mSmartRefreshLayout,
          tabPassRootLayout, titleLayout, tvPassTitle, tvUnReadCount);
    }
    // getResourceName maps the stored id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
