/*
 * Binds the three ItemHomeTabView children of the business_widget_home_btm_tablayout layout to
 * final fields under a LinearLayout root. inflate creates the layout, adds it to a parent only on
 * request, and passes the root to bind. bind checks the tabs in the order account, community, pass
 * and throws on the first one missing.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;
import com.valmelio.businessmudule.widget.tab.ItemHomeTabView;

public final class BusinessWidgetHomeBtmTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemHomeTabView mTabAccount;

  @NonNull
  public final ItemHomeTabView mTabCommunity;

  @NonNull
  public final ItemHomeTabView mTabPass;

  /**
   * Called only from bind once all three tabs were found, so none of the fields is ever null.
   */
  private BusinessWidgetHomeBtmTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeTabView mTabAccount, @NonNull ItemHomeTabView mTabCommunity,
      @NonNull ItemHomeTabView mTabPass) {
    this.rootView = rootView;
    this.mTabAccount = mTabAccount;
    this.mTabCommunity = mTabCommunity;
    this.mTabPass = mTabPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessWidgetHomeBtmTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessWidgetHomeBtmTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; the root is attached separately
    // below, so the returned binding's root is the layout itself.
    View root = inflater.inflate(R.layout.business_widget_home_btm_tablayout, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessWidgetHomeBtmTablayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.m_tab_account;
      // If m_tab_account exists but is not an ItemHomeTabView, the generic assignment throws
      // ClassCastException before the null check is reached.
      ItemHomeTabView mTabAccount = ViewBindings.findChildViewById(rootView, id);
      if (mTabAccount == null) {
        break missingId;
      }

      id = R.id.m_tab_community;
      ItemHomeTabView mTabCommunity = ViewBindings.findChildViewById(rootView, id);
      if (mTabCommunity == null) {
        break missingId;
      }

      id = R.id.m_tab_pass;
      ItemHomeTabView mTabPass = ViewBindings.findChildViewById(rootView, id);
      if (mTabPass == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new BusinessWidgetHomeBtmTablayoutBinding((LinearLayout) rootView, mTabAccount,
          mTabCommunity, mTabPass);
    }
    // Example: with account and community present but m_tab_pass absent, id still equals
    // R.id.m_tab_pass, and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
