/*
 * Binds the withdraw-list row. It exposes a background view and three text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks ids in order and throws
 * a NullPointerException naming the first one it cannot find.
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

public final class AccountItemViewForMyAccountWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget-specific use needs a cast by the caller.
   */
  @NonNull
  public final View itemBgCard;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMoney;

  private AccountItemViewForMyAccountWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBgCard, @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.itemBgCard = itemBgCard;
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
  public static AccountItemViewForMyAccountWithdrawBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the row's root gets no container LayoutParams at inflation and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewForMyAccountWithdrawBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root for bind. When attachToParent is true, addView
    // is called on parent directly, which therefore must be non-null.
    View root = inflater.inflate(R.layout.account_item_view_for_my_account_withdraw, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewForMyAccountWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup ends the block. With item_bg_card present and tv_money missing, id is
    // R.id.tv_money at the break, and that name goes into the exception message.
    missingId: {
      id = R.id.item_bg_card;
      View itemBgCard = ViewBindings.findChildViewById(rootView, id);
      if (itemBgCard == null) {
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

      // The ConstraintLayout cast follows all lookups, so a mismatched root type throws only after
      // every child is found.
      return new AccountItemViewForMyAccountWithdrawBinding((ConstraintLayout) rootView, itemBgCard,
          tvItemTime, tvItemTitle, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
