/*
 * Gives typed access to the account_activity_home_tab_account layout, whose root is a
 * SmartRefreshLayout wrapping one RecyclerView. inflate creates the tree and calls bind, which
 * resolves that single child or throws.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AccountActivityHomeTabAccountBinding implements ViewBinding {
  /**
   * getRoot returns this as SmartRefreshLayout, so callers reach its own members without a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  private AccountActivityHomeTabAccountBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityHomeTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityHomeTabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attachToRoot is false; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.account_activity_home_tab_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityHomeTabAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.content_recycler_view;
      // With one required child, a missing content_recycler_view is the only case that reaches the
      // throw below.
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root of any other type.
      return new AccountActivityHomeTabAccountBinding((SmartRefreshLayout) rootView,
          contentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
