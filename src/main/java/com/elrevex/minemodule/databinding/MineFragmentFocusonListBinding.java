/*
 * Binds a LinearLayout root with three required children: a LinearLayout search area, a
 * SmartRefreshLayout and a RecyclerView stored as mRecyclerView. The inflate overloads create the
 * views from the layout resource and delegate to bind. bind checks the children in that order and
 * builds the binding only when all of them are found, so every public field is non-null for as
 * long as the instance exists.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elrevex.minemodule.R;

/**
 * Binds mine_fragment_focuson_list (one tab of followed people).
 */
public final class MineFragmentFocusonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * search_layout is looked up as a LinearLayout. If the layout gives that id to another kind of
   * view, the assignment in bind fails with a ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  private MineFragmentFocusonListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentFocusonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentFocusonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_focuson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentFocusonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The id here is m_recycler_view, not recycler_view. A layout that uses the latter name
      // reaches the throw below with id/m_recycler_view in the message.
      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      return new MineFragmentFocusonListBinding((LinearLayout) rootView, searchLayout, refreshLayout, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
