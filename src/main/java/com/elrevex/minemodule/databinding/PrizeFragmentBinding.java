/*
 * Binds prize_fragment, a FrameLayout root holding a SmartRefreshLayout, a RecyclerView and a
 * TextView named dragView. Unlike MineSubMyExchangeBinding, the refresh layout here is a child
 * found by refresh_layout, while the FrameLayout root is cast. Lookups go refresh layout, then
 * list, then drag view. The first one missing ends bind with a NullPointerException naming its ID.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PrizeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * Looked up from the root like the other two, so it is found at any depth below the FrameLayout.
   */
  @NonNull
  public final TextView dragView;

  private PrizeFragmentBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView contentRecyclerView, @NonNull TextView dragView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.prize_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.content_recycler_view;
      // Searched from the root, not from refreshLayout, so the list is found wherever it sits
      // below the FrameLayout.
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }
      id = R.id.drag_view;
      TextView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }
      return new PrizeFragmentBinding((FrameLayout) rootView, refreshLayout, contentRecyclerView, dragView);
    }
    // id holds the lookup that failed, for example drag_view when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
