/*
 * Binds the creator_activity_subscribe_new_account layout: a title bar, a deposit RecyclerView
 * under a SmartRefreshLayout, and many income, total, freeze and label text views, each exposed as
 * a final field. inflate creates the tree from the layout resource and always ends by calling bind
 * on the root. bind checks that all seventeen children exist before calling the private
 * constructor. If any is absent, it throws a NullPointerException naming that id. Callers
 * therefore either get every field set or get no binding at all.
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

public final class CreatorActivitySubscribeNewAccountBinding implements ViewBinding {
  /**
   * The view returned by getRoot, which callers hand to setContentView or add to a parent; it is
   * the bound tree's root cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgViewRefund;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnWithDraw;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView depositRecyclerView;

  @NonNull
  public final TextView itemTotalMoneyLabel;

  @NonNull
  public final TextView itemYesterdayMoney;

  @NonNull
  public final TextView labelTotalIncome;

  @NonNull
  public final TextView labelTotalPass;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvDepositNum;

  @NonNull
  public final TextView tvFreezeNumber;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalPass;

  /**
   * Takes the root first, then each child in the same order bind looks them up; every reference is
   * stored unchanged.
   */
  private CreatorActivitySubscribeNewAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgViewRefund, @NonNull TextView btnPay, @NonNull TextView btnWithDraw,
      @NonNull TextView cardTitle, @NonNull ConstraintLayout constraintTitle,
      @NonNull RecyclerView depositRecyclerView, @NonNull TextView itemTotalMoneyLabel,
      @NonNull TextView itemYesterdayMoney, @NonNull TextView labelTotalIncome,
      @NonNull TextView labelTotalPass, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvDepositNum,
      @NonNull TextView tvFreezeNumber, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalPass) {
    this.rootView = rootView;
    this.bgViewRefund = bgViewRefund;
    this.btnPay = btnPay;
    this.btnWithDraw = btnWithDraw;
    this.cardTitle = cardTitle;
    this.constraintTitle = constraintTitle;
    this.depositRecyclerView = depositRecyclerView;
    this.itemTotalMoneyLabel = itemTotalMoneyLabel;
    this.itemYesterdayMoney = itemYesterdayMoney;
    this.labelTotalIncome = labelTotalIncome;
    this.labelTotalPass = labelTotalPass;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvDepositNum = tvDepositNum;
    this.tvFreezeNumber = tvFreezeNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalPass = tvTotalPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivitySubscribeNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivitySubscribeNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its root view comes back even
    // when a parent is given; the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.creator_activity_subscribe_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivitySubscribeNewAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when a child is null and the block is left,
    // id is exactly the id that was not found; children later in the order are then never
    // searched.
    missingId: {
      id = R.id.bg_view_refund;
      ImageView bgViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (bgViewRefund == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Example of the order: if btn_with_draw is missing but btn_pay exists, the block is left
      // here and the exception names btn_with_draw, even if card_title or any later view is also
      // missing.
      id = R.id.btn_with_draw;
      TextView btnWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithDraw == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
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

      id = R.id.item_total_money_label;
      TextView itemTotalMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalMoneyLabel == null) {
        break missingId;
      }

      id = R.id.item_yesterday_money;
      TextView itemYesterdayMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemYesterdayMoney == null) {
        break missingId;
      }

      id = R.id.label_total_income;
      TextView labelTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalIncome == null) {
        break missingId;
      }

      id = R.id.label_total_pass;
      TextView labelTotalPass = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPass == null) {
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

      id = R.id.tv_deposit_num;
      TextView tvDepositNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositNum == null) {
        break missingId;
      }

      id = R.id.tv_freeze_number;
      TextView tvFreezeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeNumber == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_pass;
      TextView tvTotalPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPass == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, with the root cast first; a root that is
      // not a ConstraintLayout throws ClassCastException here, after all lookups have passed.
      return new CreatorActivitySubscribeNewAccountBinding((ConstraintLayout) rootView, bgViewRefund,
          btnPay, btnWithDraw, cardTitle, constraintTitle, depositRecyclerView,
          itemTotalMoneyLabel, itemYesterdayMoney, labelTotalIncome, labelTotalPass,
          mSmartRefreshLayout, titleBackBtn, tvDepositNum, tvFreezeNumber, tvSubTitle,
          tvTotalIncome, tvTotalPass);
    }
    // Only reached through a break, so id always holds a real lookup id; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
