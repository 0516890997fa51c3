/*
 * Binds the layout creator_item_view_withdraw_detail: its root ConstraintLayout, a nested
 * ConstraintLayout and five text views, held in final non-null fields. The inflate overloads
 * inflate that layout, attach it to a parent only on request, and pass the root to bind. bind
 * finds each child in a fixed order and either calls the private constructor or throws naming the
 * first missing id.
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

public final class CreatorItemViewWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found beneath the root and distinct from rootView; getRoot returns
   * rootView, not this view.
   */
  @NonNull
  public final ConstraintLayout itemBgView;

  @NonNull
  public final TextView itemBtnCopy;

  @NonNull
  public final TextView itemDepositNum;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTradeNumber;

  private CreatorItemViewWithdrawDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBgView, @NonNull TextView itemBtnCopy,
      @NonNull TextView itemDepositNum, @NonNull TextView itemTime, @NonNull TextView itemTitle,
      @NonNull TextView itemTradeNumber) {
    this.rootView = rootView;
    this.itemBgView = itemBgView;
    this.itemBtnCopy = itemBtnCopy;
    this.itemDepositNum = itemDepositNum;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.itemTradeNumber = itemTradeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static CreatorItemViewWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorItemViewWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; passing
    // attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.creator_item_view_withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorItemViewWithdrawDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If item_time is the only absent view, the first three lookups succeed, id is left at
    // R.id.item_time, and the message names it.
    missingId: {
      id = R.id.item_bg_view;
      ConstraintLayout itemBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemBgView == null) {
        break missingId;
      }

      id = R.id.item_btn_copy;
      TextView itemBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnCopy == null) {
        break missingId;
      }

      id = R.id.item_deposit_num;
      TextView itemDepositNum = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositNum == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_trade_number;
      TextView itemTradeNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTradeNumber == null) {
        break missingId;
      }

      // Runs only after all six lookups have found their views; the cast requires the layout root
      // to be a ConstraintLayout.
      return new CreatorItemViewWithdrawDetailBinding((ConstraintLayout) rootView, itemBgView,
          itemBtnCopy, itemDepositNum, itemTime, itemTitle, itemTradeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
