/*
 * Binds the mine_item_view_single_music_income layout to typed fields. Either inflate method
 * builds the hierarchy and hands its root to bind. bind resolves the six named children in order
 * before building the immutable holder. A missing child stops binding with an exception that names
 * its resource, so no half-bound object escapes.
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

public final class MineItemViewSingleMusicIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a different object from rootView.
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

  private MineItemViewSingleMusicIncomeBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static MineItemViewSingleMusicIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves placing getRoot() in a container to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewSingleMusicIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root goes to bind whether or not it was attached. With attachToParent true and a
    // null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.mine_item_view_single_music_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewSingleMusicIncomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step writes its id into id before testing. After a break, id therefore still holds the
    // id that was not found.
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new MineItemViewSingleMusicIncomeBinding((ConstraintLayout) rootView, itemBgView,
          itemBtnCopy, itemDepositNum, itemTime, itemTitle, itemTradeNumber);
    }
    // getResourceName gives a name like package:id/item_time, which is easier to read in the error
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
