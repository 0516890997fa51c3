/*
 * Resolves the back icon, two balance text views, the refresh container and its list from
 * mine_activity_earn_detail into final fields. inflate builds the tree detached, attaches it only
 * on request, and always finishes in bind. bind looks up each view in field order and either
 * returns a complete binding or throws an exception naming the first ID it could not find.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_earn_detail (the earnings bill).
 */
public final class MineActivityEarnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccumulateIncome;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind can create instances, and only once every view has been located.
   */
  private MineActivityEarnDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvAccumulateIncome, @NonNull TextView tvCurrentBalance, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAccumulateIncome = tvAccumulateIncome;
    this.tvCurrentBalance = tvCurrentBalance;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the inflated LinearLayout. Every other field is a view found beneath it.
    return rootView;
  }

  @NonNull
  public static MineActivityEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value as this layout's root. The parent, when
    // given, still determines the root's layout params.
    View root = inflater.inflate(R.layout.mine_activity_earn_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEarnDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are sequential, and id is updated before each one. After a break, id identifies
    // exactly the view that was missing.
    missingId: {
      id = R.id.iv_back;
      // A view with this ID but of another type makes this assignment throw ClassCastException
      // rather than take the missing-view path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_accumulate_income;
      TextView tvAccumulateIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateIncome == null) {
        break missingId;
      }
      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // recycler_view is a module-wide ID constant. Only views under this rootView are searched,
      // so other layouts using the same name do not matter.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new MineActivityEarnDetailBinding((LinearLayout) rootView, ivBack, tvAccumulateIncome, tvCurrentBalance, refreshLayout, recyclerView);
    }
    // For example, if refresh_layout is absent, the exception message carries refresh_layout's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
