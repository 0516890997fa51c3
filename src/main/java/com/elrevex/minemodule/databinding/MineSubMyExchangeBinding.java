/*
 * Holds typed references to the views of the mine_sub_my_exchange layout, whose root is a
 * SmartRefreshLayout wrapping a RecyclerView. Both inflate overloads build the tree without
 * attaching it, optionally add it to the parent, then pass the root to bind. bind looks up the
 * list by ID and builds the immutable holder, or throws when the list is absent.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineSubMyExchangeBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, since bind fills both from the one root view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  private MineSubMyExchangeBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSubMyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSubMyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent's LayoutParams shape the root
    // without adding it. When attachToParent is true the parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.mine_sub_my_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSubMyExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast as the refresh layout, so a root of any other type makes bind
      // throw ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }
      return new MineSubMyExchangeBinding((SmartRefreshLayout) rootView, refreshLayout, contentRecyclerView);
    }
    // This line is reached only through break, when id still holds the ID that returned null (here
    // content_recycler_view), and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
