/*
 * Resolves the twelve required children of the activity_subscribe_account layout into public final
 * fields: balance and income text views, a pay button, an item row, a refresh container and a
 * RecyclerView, among others. An instance can only be built through bind, called directly or via
 * either inflate overload, so every field is non-null once an instance exists. bind checks the ids
 * in declaration order and stops at the first missing one, throwing NullPointerException with its
 * resource name. The root itself must be a LinearLayout.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valmelio.creator.R;

/**
 * View binding of activity_subscribe_account.xml.
 */
public final class ActivitySubscribeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvWithdrawDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvAccumulatedIncome;

  @NonNull
  public final Button btnPay;

  /**
   * itemImg, itemTitle and the income views are looked up from the layout root, not from this
   * container. The binding only needs them to be somewhere under the root.
   */
  @NonNull
  public final LinearLayout itemViewBg;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemIncome;

  @NonNull
  public final TextView itemYesterdayIncome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView depositRecyclerView;

  private ActivitySubscribeAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvWithdrawDetail, @NonNull TextView tvBalance, @NonNull TextView tvAccumulatedIncome, @NonNull Button btnPay, @NonNull LinearLayout itemViewBg, @NonNull ImageView itemImg, @NonNull TextView itemTitle, @NonNull TextView itemIncome, @NonNull TextView itemYesterdayIncome, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView depositRecyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.tvBalance = tvBalance;
    this.tvAccumulatedIncome = tvAccumulatedIncome;
    this.btnPay = btnPay;
    this.itemViewBg = itemViewBg;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
    this.itemIncome = itemIncome;
    this.itemYesterdayIncome = itemYesterdayIncome;
    this.refreshLayout = refreshLayout;
    this.depositRecyclerView = depositRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. When
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_subscribe_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeAccountBinding bind(@NonNull View rootView) {
    // Each step assigns id, looks the view up among the root's descendants and breaks out of the
    // labeled block on null. For example, if btn_pay is absent, the first four lookups succeed, id
    // holds R.id.btn_pay at the break, and the last seven views are never searched.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_withdraw_detail;
      TextView tvWithdrawDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDetail == null) {
        break missingId;
      }
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tv_accumulated_income;
      TextView tvAccumulatedIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedIncome == null) {
        break missingId;
      }
      id = R.id.btn_pay;
      // The lookup result is assigned to the declared type. A view with this id but of another
      // class therefore fails with ClassCastException instead of the missing-id message.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.item_view_bg;
      LinearLayout itemViewBg = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBg == null) {
        break missingId;
      }
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = R.id.item_income;
      TextView itemIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemIncome == null) {
        break missingId;
      }
      id = R.id.item_yesterday_income;
      TextView itemYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemYesterdayIncome == null) {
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
      // Reached only when all twelve lookups returned non-null, which is what lets the
      // constructor's parameters be treated as non-null.
      return new ActivitySubscribeAccountBinding((LinearLayout) rootView, ivBack, tvWithdrawDetail, tvBalance, tvAccumulatedIncome, btnPay, itemViewBg, itemImg, itemTitle, itemIncome, itemYesterdayIncome, refreshLayout, depositRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
