/*
 * Gives typed access to the past-auctions screen's back button, refresh layout and list. Both
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * hand the root to bind. bind looks up each required child by id in a fixed order. The first one
 * not found ends the lookup, and its resource name goes into a NullPointerException; a root that
 * is not a LinearLayout fails the cast with ClassCastException.
 */
package com.elrevex.auctionmodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elrevex.auctionmodule.R;

/**
 * Binds auction_activity_history_auction (the past auctions list).
 */
public final class ActivityHistoryAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mBackView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityHistoryAuctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBackView, @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mBackView = mBackView;
    this.mRefreshLayout = mRefreshLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always gets the inflated root
    // itself; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auction_activity_history_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryAuctionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.m_back_view;
      // findChildViewById searches the root's children but not the root itself, and returns null
      // when the root is not a ViewGroup.
      ImageView mBackView = ViewBindings.findChildViewById(rootView, id);
      if (mBackView == null) {
        break missingId;
      }
      id = R.id.m_refresh_layout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }
      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      return new ActivityHistoryAuctionBinding((LinearLayout) rootView, mBackView, mRefreshLayout, mRecyclerView);
    }
    // Reached only through a break: e.g. if m_refresh_layout is absent, id still holds its value
    // and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
