/*
 * Binds the mine_item_pass_buy_history resource, storing ten child views found by id under a
 * ConstraintLayout root in public final fields for callers to fill. inflate creates the tree,
 * optionally adds it to a parent and delegates to bind. bind checks each id in turn and either
 * calls the private constructor with all of them or throws a NullPointerException naming the first
 * absent id. Two of the fields are typed as plain View, so any view class is accepted under those
 * ids.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineItemPassBuyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBuyCount;

  @NonNull
  public final TextView itemBuyCountLabel;

  /**
   * Declared as View, so bind accepts whatever class the layout uses under item_content_card
   * without a cast failure.
   */
  @NonNull
  public final View itemContentCard;

  @NonNull
  public final TextView itemDataTime;

  @NonNull
  public final TextView itemHourTime;

  @NonNull
  public final TextView itemIncomeLabel;

  /**
   * Also a plain View; bind checks only that something exists under item_line.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemOrderId;

  @NonNull
  public final TextView itemTvIncome;

  @NonNull
  public final TextView tvFirstTitle;

  private MineItemPassBuyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBuyCount, @NonNull TextView itemBuyCountLabel,
      @NonNull View itemContentCard, @NonNull TextView itemDataTime, @NonNull TextView itemHourTime,
      @NonNull TextView itemIncomeLabel, @NonNull View itemLine, @NonNull TextView itemOrderId,
      @NonNull TextView itemTvIncome, @NonNull TextView tvFirstTitle) {
    this.rootView = rootView;
    this.itemBuyCount = itemBuyCount;
    this.itemBuyCountLabel = itemBuyCountLabel;
    this.itemContentCard = itemContentCard;
    this.itemDataTime = itemDataTime;
    this.itemHourTime = itemHourTime;
    this.itemIncomeLabel = itemIncomeLabel;
    this.itemLine = itemLine;
    this.itemOrderId = itemOrderId;
    this.itemTvIncome = itemTvIncome;
    this.tvFirstTitle = tvFirstTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPassBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller owns placing the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPassBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it; the actual
    // add is the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mine_item_pass_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPassBuyHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // All ten checks share this block, and leaving it early is the only way to reach the throw
    // below.
    missingId: {
      id = R.id.item_buy_count;
      TextView itemBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyCount == null) {
        break missingId;
      }

      id = R.id.item_buy_count_label;
      TextView itemBuyCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyCountLabel == null) {
        break missingId;
      }

      id = R.id.item_content_card;
      // With no narrower type to satisfy, this lookup can fail only by the id being absent.
      View itemContentCard = ViewBindings.findChildViewById(rootView, id);
      if (itemContentCard == null) {
        break missingId;
      }

      id = R.id.item_data_time;
      TextView itemDataTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDataTime == null) {
        break missingId;
      }

      id = R.id.item_hour_time;
      TextView itemHourTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHourTime == null) {
        break missingId;
      }

      id = R.id.item_income_label;
      TextView itemIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomeLabel == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_order_id;
      TextView itemOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderId == null) {
        break missingId;
      }

      id = R.id.item_tv_income;
      TextView itemTvIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemTvIncome == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast to ConstraintLayout is the one type check
      // made on the root.
      return new MineItemPassBuyHistoryBinding((ConstraintLayout) rootView, itemBuyCount,
          itemBuyCountLabel, itemContentCard, itemDataTime, itemHourTime, itemIncomeLabel, itemLine,
          itemOrderId, itemTvIncome, tvFirstTitle);
    }
    // id names the failing view; if item_line were missing, six lookups pass, the seventh breaks,
    // and the message carries the resource name of item_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
