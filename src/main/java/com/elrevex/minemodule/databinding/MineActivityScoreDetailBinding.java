/*
 * Inflates or wraps mine_activity_score_detail and binds its LinearLayout root to five required
 * children: an ImageView, two TextViews, a SmartRefreshLayout and a RecyclerView. The inflate
 * overloads differ only in how they handle the parent, and both end in bind. bind is the sole path
 * to the private constructor and throws when any child is absent.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_score_detail (the coin (积分) bill of one type).
 */
public final class MineActivityScoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * accumulateCount and remainCount are plain TextViews. This class holds no numbers, so whatever
   * text they show is set by the caller.
   */
  @NonNull
  public final TextView accumulateCount;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MineActivityScoreDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView accumulateCount, @NonNull TextView remainCount, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.accumulateCount = accumulateCount;
    this.remainCount = remainCount;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order back, accumulate_count, remain_count, refresh_layout,
    // recycler_view. The first null breaks out with id still set, so a layout lacking both
    // remain_count and recycler_view reports only remain_count.
    missingId: {
      id = R.id.back;
      // The result type is inferred from this declaration. A view with id back that is not an
      // ImageView fails here with ClassCastException instead of reaching the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.accumulate_count;
      TextView accumulateCount = ViewBindings.findChildViewById(rootView, id);
      if (accumulateCount == null) {
        break missingId;
      }
      id = R.id.remain_count;
      TextView remainCount = ViewBindings.findChildViewById(rootView, id);
      if (remainCount == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new MineActivityScoreDetailBinding((LinearLayout) rootView, back, accumulateCount, remainCount, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
