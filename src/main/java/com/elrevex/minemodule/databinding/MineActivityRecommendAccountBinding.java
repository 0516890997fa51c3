/*
 * Inflates or wraps mine_activity_recommend_account and binds its LinearLayout root to seven
 * required children: an ImageView, four TextViews, a SmartRefreshLayout and a RecyclerView. The
 * inflate overloads delegate to bind, which resolves each child by id under the root. It
 * constructs the binding only when all seven are found, and otherwise throws with the name of the
 * first missing one. Callers read the public final fields directly; nothing here sets text,
 * listeners or adapters.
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

public final class MineActivityRecommendAccountBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUsableAmount;

  @NonNull
  public final TextView tvAccumulateAmount;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView tvWithdrawDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView depositRecyclerView;

  private MineActivityRecommendAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvUsableAmount, @NonNull TextView tvAccumulateAmount, @NonNull TextView btnPay, @NonNull TextView tvWithdrawDetail, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView depositRecyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvUsableAmount = tvUsableAmount;
    this.tvAccumulateAmount = tvAccumulateAmount;
    this.btnPay = btnPay;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.refreshLayout = refreshLayout;
    this.depositRecyclerView = depositRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRecommendAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRecommendAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_recommend_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRecommendAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block id identifies the
    // view that was not found. For example, with iv_back and tv_usable_amount present but
    // tv_accumulate_amount absent, the message carries tv_accumulate_amount's resource name and
    // the later four ids are never looked up.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic and takes its type from this declaration, so a view with this
      // id but a different class fails with ClassCastException at this assignment instead of
      // reaching the null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_usable_amount;
      TextView tvUsableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableAmount == null) {
        break missingId;
      }
      id = R.id.tv_accumulate_amount;
      TextView tvAccumulateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateAmount == null) {
        break missingId;
      }
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.tv_withdraw_detail;
      TextView tvWithdrawDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDetail == null) {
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
      return new MineActivityRecommendAccountBinding((LinearLayout) rootView, ivBack, tvUsableAmount, tvAccumulateAmount, btnPay, tvWithdrawDetail, refreshLayout, depositRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
