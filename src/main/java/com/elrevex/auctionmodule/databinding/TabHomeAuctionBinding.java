/*
 * Binds the home auction tab's layout to final typed fields: a FrameLayout root with a
 * pull-to-refresh container, a RecyclerView and an ImageView. inflate creates the tree detached,
 * attaches it only on request and passes it to bind. bind resolves the three children by ID in a
 * fixed order and throws on the first one absent.
 */
package com.elrevex.auctionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.auctionmodule.R;

/** Binding for R.layout.auction_tab_home_auction. */
public final class TabHomeAuctionBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView dragImage;

  private TabHomeAuctionBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.ImageView dragImage) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.dragImage = dragImage;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView is the only attach. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.auction_tab_home_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeAuctionBinding bind(@NonNull View rootView) {
    int id;
    // If refresh_layout is missing, the later lookups never run, and the message names
    // refresh_layout even when recycler_view is missing too. A found view of the wrong type throws
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.drag_image;
      android.widget.ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }
      // The root cast assumes a FrameLayout; any other root type throws ClassCastException here.
      return new TabHomeAuctionBinding((android.widget.FrameLayout) rootView, refreshLayout, recyclerView, dragImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
