/*
 * Binds the app_fragment_tab_pass_for_mode_list layout: a ConstraintLayout root with a
 * RecyclerView and a SmartRefreshLayout as required children. inflate builds the tree and passes
 * its root to bind. bind resolves both children by id in a fixed order and returns a holder of
 * final references. It throws naming the first id that is not found.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppFragmentTabPassForModeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private AppFragmentTabPassForModeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTabPassForModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and the caller places
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTabPassForModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment is done solely by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_tab_pass_for_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTabPassForModeListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // content_recycler_view is checked first; e.g. if both ids are absent the message names
    // content_recycler_view alone.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_smart_refresh_layout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new AppFragmentTabPassForModeListBinding((ConstraintLayout) rootView,
          contentRecyclerView, mSmartRefreshLayout);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
