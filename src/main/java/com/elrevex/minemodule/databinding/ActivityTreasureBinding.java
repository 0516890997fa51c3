/*
 * Exposes the four required views of the activity_treasure layout, which has a LinearLayout root.
 * inflate produces the tree and passes it to bind. bind resolves each child by ID in a fixed order
 * and either returns a filled binding or throws naming the first absent ID.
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

public final class ActivityTreasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Reached only from bind, once all four children are known to be non-null.
   */
  private ActivityTreasureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView btnDownload, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnDownload = btnDownload;
    this.refreshLayout = refreshLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true. The parent is used just for
    // layout parameters, and attaching is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreasureBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the failure path can report it. For example, a layout
    // lacking refresh_layout stops there and never looks up mRecyclerView.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      // This throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityTreasureBinding((LinearLayout) rootView, ivBack, btnDownload, refreshLayout, mRecyclerView);
    }
    // The int ID is converted to its resource name so the NullPointerException says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
