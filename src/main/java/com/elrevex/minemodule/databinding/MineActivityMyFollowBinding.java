/*
 * Gathers five child views of a LinearLayout-rooted screen into final fields in one pass of ID
 * lookups. inflate creates mine_activity_my_follow and calls bind, and bind may also be called on
 * an existing root. The lookups run in a fixed order, and the first one that finds nothing aborts
 * binding. A binding object therefore exists only when every child is present.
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
 * Binds mine_activity_my_follow (the creators the user follows, with a filter drop-down).
 */
public final class MineActivityMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView rightBtn;

  /**
   * filterTab is typed as a plain View, so whatever widget carries filter_tab in the layout is
   * accepted without a class check.
   */
  @NonNull
  public final View filterTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MineActivityMyFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull TextView rightBtn, @NonNull View filterTab, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rightBtn = rightBtn;
    this.filterTab = filterTab;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching separately means bind sees the same root whether
    // or not it was added to the parent.
    View root = inflater.inflate(R.layout.mine_activity_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMyFollowBinding bind(@NonNull View rootView) {
    int id;
    // Example: if back_btn and right_btn are found but filter_tab is absent, id still holds
    // R.id.filter_tab at the break and the exception names it. refresh_layout and recycler_view
    // are never searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.right_btn;
      // rightBtn is bound as a TextView, so any TextView subclass, such as a Button, also
      // satisfies this lookup.
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }
      id = R.id.filter_tab;
      View filterTab = ViewBindings.findChildViewById(rootView, id);
      if (filterTab == null) {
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
      return new MineActivityMyFollowBinding((LinearLayout) rootView, backBtn, rightBtn, filterTab, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
