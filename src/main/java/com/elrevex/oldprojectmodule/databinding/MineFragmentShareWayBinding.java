/*
 * Binds the mine_fragment_share_way layout, a ConstraintLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TextView, into one object. inflate loads the layout and passes the root
 * to bind. bind checks the three children in order and throws naming the first missing id.
 * subRootView is the root itself, cast rather than found, so it is the same view getRoot returns.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 分享返现
 */
public final class MineFragmentShareWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Same object as rootView. It never comes from a lookup, so it is always present.
   */
  @NonNull
  public final ConstraintLayout subRootView;

  @NonNull
  public final TextView topLabel;

  private MineFragmentShareWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull ConstraintLayout subRootView, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.subRootView = subRootView;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentShareWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentShareWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and addView attaches the root. A true attachToParent
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.mine_fragment_share_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentShareWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so it cannot trigger a break. If the root is not a
      // ConstraintLayout, the ClassCastException is thrown here, before topLabel is looked up.
      ConstraintLayout subRootView = (ConstraintLayout) rootView;

      // topLabel is checked last, so it is reported only when both earlier children exist. For
      // example, if mRecyclerView and top_label are both missing, the message names mRecyclerView.
      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      return new MineFragmentShareWayBinding((ConstraintLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, subRootView, topLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
