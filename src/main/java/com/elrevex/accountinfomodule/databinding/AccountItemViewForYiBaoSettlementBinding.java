/*
 * Binds the YiBao settlement row. It exposes a background view and four text views, an
 * operate-name label among them, under a ConstraintLayout root. The inflate overloads produce the
 * row, attach it to a parent when asked, and pass it to bind. bind looks the children up in a
 * fixed order and either returns the finished holder or throws with the first missing id.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountItemViewForYiBaoSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View only; callers must cast it themselves for widget-specific calls.
   */
  @NonNull
  public final View itemBgCard;

  @NonNull
  public final TextView tvItemOperateName;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMoney;

  private AccountItemViewForYiBaoSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBgCard, @NonNull TextView tvItemOperateName, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTitle, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.itemBgCard = itemBgCard;
    this.tvItemOperateName = tvItemOperateName;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemViewForYiBaoSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewForYiBaoSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the row's own root. Attaching is left to addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.account_item_view_for_yi_bao_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewForYiBaoSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The five lookups run in field order. If only tv_item_operate_name is absent, the block exits
    // right after item_bg_card with id set to R.id.tv_item_operate_name, and the later three ids
    // are never checked.
    missingId: {
      id = R.id.item_bg_card;
      View itemBgCard = ViewBindings.findChildViewById(rootView, id);
      if (itemBgCard == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_name;
      TextView tvItemOperateName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateName == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only once every
      // child has been found.
      return new AccountItemViewForYiBaoSettlementBinding((ConstraintLayout) rootView, itemBgCard,
          tvItemOperateName, tvItemTime, tvItemTitle, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
