/*
 * Gives typed access to the views of the artist_activity_pass_list layout: a back ImageView, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves every child by id and builds the binding only when all three exist. Callers
 * that already hold an inflated root can call bind directly.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_activity_pass_list. */
public final class ActivityPassListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPassList;

  private ActivityPassListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvPassList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvPassList = rvPassList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it, but
    // attaching is left to the addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.artist_activity_pass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup, so
    // the error below names the first missing view in lookup order. For example, a layout without
    // refresh_layout fails there, and rv_pass_list is never searched.
    missingId: {
      id = R.id.iv_back;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_pass_list;
      androidx.recyclerview.widget.RecyclerView rvPassList = ViewBindings.findChildViewById(rootView, id);
      if (rvPassList == null) {
        break missingId;
      }
      return new ActivityPassListBinding((android.widget.LinearLayout) rootView, ivBack, refreshLayout, rvPassList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
