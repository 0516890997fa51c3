/*
 * Holds direct references to the six required views of the mine_activity_copyright_account layout.
 * Every instance is built in bind, which either finds all of them or throws. Both inflate
 * overloads only build the view tree and then pass its root to bind. Once built, the fields never
 * change, and getRoot returns the LinearLayout that a caller hands to the window.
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

public final class MineActivityCopyrightAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnAddAccount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView depositRecyclerView;

  /**
   * Private, so the only instances are those made by bind, and each argument has already been
   * checked to be non-null.
   */
  private MineActivityCopyrightAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnAddAccount, @NonNull TextView tvBalance, @NonNull TextView btnPay, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView depositRecyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnAddAccount = btnAddAccount;
    this.tvBalance = tvBalance;
    this.btnPay = btnPay;
    this.refreshLayout = refreshLayout;
    this.depositRecyclerView = depositRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers get the concrete root
    // without casting.
    return rootView;
  }

  @NonNull
  public static MineActivityCopyrightAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCopyrightAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent still supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.mine_activity_copyright_account, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCopyrightAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // view not found, and no later views are checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_add_account;
      TextView btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.deposit_recycler_view;
      RecyclerView depositRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositRecyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It runs
      // only after all six lookups have succeeded.
      return new MineActivityCopyrightAccountBinding((LinearLayout) rootView, btnBack, btnAddAccount, tvBalance, btnPay, refreshLayout, depositRecyclerView);
    }
    // For example, if btn_back is found but btn_add_account is not, the message carries
    // btn_add_account's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
