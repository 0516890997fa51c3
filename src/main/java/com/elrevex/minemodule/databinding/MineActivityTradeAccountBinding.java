/*
 * Collects typed references to the back image, four TextViews and the bank card RecyclerView in
 * mine_activity_trade_account. Inflation always goes through bind. bind finds each view by id in
 * declaration order and throws at the first one that is absent, so a constructed binding holds no
 * null fields.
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

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_trade_account (the trade account: identity, phone and bank cards).
 */
public final class MineActivityTradeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView phoneText;

  /**
   * tradePwdView is typed as TextView, so the layout may declare trade_pwd_view as a TextView or a
   * subclass such as Button. Any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView tradePwdView;

  @NonNull
  public final RecyclerView bankCardList;

  private MineActivityTradeAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView nameText, @NonNull TextView idCardText, @NonNull TextView phoneText, @NonNull TextView tradePwdView, @NonNull RecyclerView bankCardList) {
    this.rootView = rootView;
    this.backView = backView;
    this.nameText = nameText;
    this.idCardText = idCardText;
    this.phoneText = phoneText;
    this.tradePwdView = tradePwdView;
    this.bankCardList = bankCardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflate call, and parent is used only for layout params. The
    // manual addView then attaches the root when asked, so bind gets the inflated root in both
    // cases. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mine_activity_trade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityTradeAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each id is saved before its lookup, so a break leaves id on the first absent view. The code
    // after the block turns that id into the error message. The six lookups run in field order.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.id_card_text;
      TextView idCardText = ViewBindings.findChildViewById(rootView, id);
      if (idCardText == null) {
        break missingId;
      }
      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.trade_pwd_view;
      TextView tradePwdView = ViewBindings.findChildViewById(rootView, id);
      if (tradePwdView == null) {
        break missingId;
      }
      id = R.id.bank_card_list;
      RecyclerView bankCardList = ViewBindings.findChildViewById(rootView, id);
      if (bankCardList == null) {
        break missingId;
      }
      return new MineActivityTradeAccountBinding((LinearLayout) rootView, backView, nameText, idCardText, phoneText, tradePwdView, bankCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
