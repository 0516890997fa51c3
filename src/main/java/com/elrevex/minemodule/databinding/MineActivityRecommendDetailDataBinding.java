/*
 * Inflates or wraps mine_activity_recommend_detail_data and binds an ImageView, a TextView, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. bind looks the four children up
 * in order and throws naming the first absent one. The root itself is exposed twice: privately
 * through getRoot and publicly as rootLayout.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineActivityRecommendDetailDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so anything done through rootLayout or through getRoot
   * affects one and the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCancelRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MineActivityRecommendDetailDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView btnBack, @NonNull TextView btnCancelRecommend, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnCancelRecommend = btnCancelRecommend;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRecommendDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRecommendDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_recommend_detail_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRecommendDetailDataBinding bind(@NonNull View rootView) {
    int id;
    // rootLayout is not looked up here. findChildViewById searches only below the root, so the
    // root's own id would never match, and the root is taken from the argument instead.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_cancel_recommend;
      TextView btnCancelRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRecommend == null) {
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
      // Passing the cast root for both rootView and rootLayout is what makes the two fields
      // identical. The cast throws ClassCastException if the layout root is not a LinearLayout,
      // but only after all four children were already found.
      return new MineActivityRecommendDetailDataBinding((LinearLayout) rootView, (LinearLayout) rootView, btnBack, btnCancelRecommend, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
