/*
 * Binds the withdrawal tab fragment layout, a `SmartRefreshLayout` root wrapping a `RecyclerView`.
 * `inflate` creates `R.layout.account_fragment_account_tab_with_draw` and delegates to `bind`.
 * `bind` finds the recycler view by id and reuses the root as the refresh layout. So `rootView`,
 * `mSmartRefreshLayout` and `getRoot` all point at one view. The structure matches the income tab
 * binding except for the layout resource.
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

public final class AccountFragmentAccountTabWithDrawBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Private; `bind` passes the root twice, once as the root and once as the refresh layout.
   */
  private AccountFragmentAccountTabWithDrawBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentAccountTabWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentAccountTabWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; attachment happens only through the `addView` below, which requires a
    // non-null `parent` when requested.
    View root = inflater.inflate(R.layout.account_fragment_account_tab_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentAccountTabWithDrawBinding bind(@NonNull View rootView) {
    // With a single required child, a failure always leaves `id` set to `R.id.m_recycler_view`.
    int id;
    missingId: {
      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView;

      // The layout root must be a `SmartRefreshLayout`, or the earlier cast throws; both root
      // arguments are that same instance.
      return new AccountFragmentAccountTabWithDrawBinding((SmartRefreshLayout) rootView, mRecyclerView,
          mSmartRefreshLayout);
    }
    // Reports the recycler view's resource name when it is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
