/*
 * Holds typed references to the root LinearLayout and seven TextViews of the mine_header_mine_coin
 * layout. Both inflate overloads inflate the layout and pass the result to bind, and a caller that
 * already has an inflated view can call bind directly. bind resolves the children by id in a fixed
 * order. It builds an instance only if every child is found; otherwise it throws with the name of
 * the first missing id. Because the constructor is private, every instance comes from bind, so its
 * public fields are never null.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineHeaderMineCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvNotExchangeRmb;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final TextView btnEarnDetail;

  private MineHeaderMineCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoinCount, @NonNull TextView tvNotExchangeRmb, @NonNull TextView tvExchangeRate, @NonNull TextView btnExchange, @NonNull TextView btnWithdraw, @NonNull TextView btnRule, @NonNull TextView btnEarnDetail) {
    this.rootView = rootView;
    this.tvCoinCount = tvCoinCount;
    this.tvNotExchangeRmb = tvNotExchangeRmb;
    this.tvExchangeRate = tvExchangeRate;
    this.btnExchange = btnExchange;
    this.btnWithdraw = btnWithdraw;
    this.btnRule = btnRule;
    this.btnEarnDetail = btnEarnDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderMineCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's
    // layout_width and layout_height from the XML are dropped until the root is added to a parent
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderMineCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params. The addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_header_mine_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderMineCoinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the view that failed. For
    // example, if tv_exchange_rate is absent, the first two lookups pass and the exception message
    // ends in id/tv_exchange_rate.
    missingId: {
      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }
      id = R.id.tv_not_exchange_rmb;
      TextView tvNotExchangeRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvNotExchangeRmb == null) {
        break missingId;
      }
      id = R.id.tv_exchange_rate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }
      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }
      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }
      id = R.id.btn_earn_detail;
      TextView btnEarnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnEarnDetail == null) {
        break missingId;
      }
      return new MineHeaderMineCoinBinding((LinearLayout) rootView, tvCoinCount, tvNotExchangeRmb, tvExchangeRate, btnExchange, btnWithdraw, btnRule, btnEarnDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
