/*
 * Binds the YiBao resale row: a background view plus time, title and money text views under a
 * ConstraintLayout root. inflate creates the hierarchy, optionally adds it to a parent, and calls
 * bind. bind fails fast on the first missing id before any instance is built.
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

public final class AccountItemViewForYiBaoResaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemBgCard;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMoney;

  private AccountItemViewForYiBaoResaleBinding(@NonNull ConstraintLayout rootView,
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
  public static AccountItemViewForYiBaoResaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewForYiBaoResaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated row rather than the parent. The attach step that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.account_item_view_for_yi_bao_resale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewForYiBaoResaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The order decides which id is reported. If tv_item_title and tv_money are both missing, id
    // is R.id.tv_item_title at the break and only that name appears in the message.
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

      // The cast is deferred until all lookups succeed, so a root of another type surfaces as
      // ClassCastException rather than the missing-view error.
      return new AccountItemViewForYiBaoResaleBinding((ConstraintLayout) rootView, itemBgCard,
          tvItemTime, tvItemTitle, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
