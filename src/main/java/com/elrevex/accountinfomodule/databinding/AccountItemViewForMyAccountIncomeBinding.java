/*
 * Binds the income-list row: a background view and three text views under a ConstraintLayout root.
 * Inflation and the optional attach to a parent feed into bind. bind resolves the children in a
 * fixed order and either returns the holder or throws with the first missing id.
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

public final class AccountItemViewForMyAccountIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View itemBgCard;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMoney;

  private AccountItemViewForMyAccountIncomeBinding(@NonNull ConstraintLayout rootView,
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
  public static AccountItemViewForMyAccountIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewForMyAccountIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated row itself. Attaching is a
    // separate addView step that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_item_view_for_my_account_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewForMyAccountIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // For example, if tv_item_time is absent, the block exits there with id set to
    // R.id.tv_item_time, and tv_item_title and tv_money are never looked up.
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

      // The cast runs only after the four lookups pass, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      return new AccountItemViewForMyAccountIncomeBinding((ConstraintLayout) rootView, itemBgCard,
          tvItemTime, tvItemTitle, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
