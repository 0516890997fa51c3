/*
 * Binds the income tab fragment layout, whose root is a `SmartRefreshLayout` wrapping a
 * `RecyclerView`. `inflate` creates `R.layout.account_fragment_account_tab_income` and calls
 * `bind`. `bind` looks up only the recycler view and takes the refresh layout from the root
 * itself. As a result, `rootView`, `mSmartRefreshLayout` and `getRoot` all refer to the same
 * object.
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

public final class AccountFragmentAccountTabIncomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Private; `rootView` and `mSmartRefreshLayout` receive the same instance from `bind`.
   */
  private AccountFragmentAccountTabIncomeBinding(@NonNull SmartRefreshLayout rootView,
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
  public static AccountFragmentAccountTabIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentAccountTabIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the manual `addView` below does, and needs `parent` to
    // be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.account_fragment_account_tab_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentAccountTabIncomeBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so on failure `id` is always `R.id.m_recycler_view`.
    int id;
    missingId: {
      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView;

      // Fails with `ClassCastException` before reaching here if the layout root is not a
      // `SmartRefreshLayout`. Both root arguments are that same view, so refresh control can go
      // through either field.
      return new AccountFragmentAccountTabIncomeBinding((SmartRefreshLayout) rootView, mRecyclerView,
          mSmartRefreshLayout);
    }
    // The exception text names `m_recycler_view`, the only child this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
