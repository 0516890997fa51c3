/*
 * Maps the creator_activity_spread_account layout onto typed fields: its buttons, income and
 * deposit text views, a RecyclerView inside a SmartRefreshLayout, and the title bar with its back
 * button. Either inflate overload creates the tree and hands its root to bind. bind looks up all
 * eleven children by id, in a fixed order, before it builds the binding. So either every public
 * field refers to a real view or an exception is thrown. The object keeps only references to views
 * and holds no other state.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CreatorActivitySpreadAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgViewRefund;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView depositRecyclerView;

  @NonNull
  public final TextView labelTotalIncome;

  /**
   * Holds the SmartRefreshLayout found by R.id.mSmartRefreshLayout; like every field here it is
   * never null on a binding that bind returned.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDepositNum;

  @NonNull
  public final TextView tvTotalIncome;

  private CreatorActivitySpreadAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgViewRefund, @NonNull TextView btnManager, @NonNull TextView btnPay,
      @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView depositRecyclerView,
      @NonNull TextView labelTotalIncome, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvCardTitle,
      @NonNull TextView tvDepositNum, @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.bgViewRefund = bgViewRefund;
    this.btnManager = btnManager;
    this.btnPay = btnPay;
    this.constraintTitle = constraintTitle;
    this.depositRecyclerView = depositRecyclerView;
    this.labelTotalIncome = labelTotalIncome;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvCardTitle = tvCardTitle;
    this.tvDepositNum = tvDepositNum;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivitySpreadAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivitySpreadAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the returned view is this layout's root; were
    // inflate told to attach, it would return parent and bind would search the wrong tree. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.creator_activity_spread_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivitySpreadAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from bg_view_refund to tv_total_income, and the first null jumps past the
    // return with id left at that lookup's id; if btn_pay and tv_card_title were both absent, only
    // btn_pay would appear in the message.
    missingId: {
      id = R.id.bg_view_refund;
      ImageView bgViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (bgViewRefund == null) {
        break missingId;
      }

      id = R.id.btn_manager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.deposit_recycler_view;
      RecyclerView depositRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositRecyclerView == null) {
        break missingId;
      }

      id = R.id.label_total_income;
      TextView labelTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalIncome == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_deposit_num;
      TextView tvDepositNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositNum == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is some other kind of view.
      return new CreatorActivitySpreadAccountBinding((ConstraintLayout) rootView, bgViewRefund,
          btnManager, btnPay, constraintTitle, depositRecyclerView, labelTotalIncome,
          mSmartRefreshLayout, titleBackBtn, tvCardTitle, tvDepositNum, tvTotalIncome);
    }
    // getResources().getResourceName returns the full name in package:type/entry form, so the
    // message shows the layout id by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
