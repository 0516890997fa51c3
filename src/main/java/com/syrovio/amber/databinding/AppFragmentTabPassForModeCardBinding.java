/*
 * Binds the app_fragment_tab_pass_for_mode_card layout: a ConstraintLayout root with a
 * PassListParentRecyclerView and a SmartRefreshLayout as required children. inflate creates the
 * tree and hands the root to bind. bind finds both children by id, recycler first, and returns a
 * holder of final references. If either child is absent, bind throws naming it.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.syrovio.amber.art_amber_app.widget.PassListParentRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppFragmentTabPassForModeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PassListParentRecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private AppFragmentTabPassForModeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PassListParentRecyclerView contentRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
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
  public static AppFragmentTabPassForModeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached, and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTabPassForModeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens only in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_tab_pass_for_mode_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTabPassForModeCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // If content_recycler_view is missing the smart-refresh lookup never runs, so only one missing
    // id is reported per call.
    missingId: {
      id = R.id.content_recycler_view;
      // The generic result is cast at this assignment; a view with this id that is not a
      // PassListParentRecyclerView throws ClassCastException instead of the missing-view message.
      PassListParentRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_smart_refresh_layout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      return new AppFragmentTabPassForModeCardBinding((ConstraintLayout) rootView,
          contentRecyclerView, mSmartRefreshLayout);
    }
    // Reached only by break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
