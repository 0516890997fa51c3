/*
 * Holds the back image, a search TextView and a FrameLayout container from
 * mine_activity_trade_market, all found by bind under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which returns a binding only when all three views exist. Nothing here
 * adds content to containerLayout.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_trade_market (the market page, the amber list below its bar).
 */
public final class MineActivityTradeMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under btn_search and throws
   * ClassCastException for other view types.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final FrameLayout containerLayout;

  private MineActivityTradeMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnSearch, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityTradeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityTradeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflate call, and parent is used only to build layout params.
    // The addView below attaches the root instead, so bind always receives the inflated root.
    // Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_trade_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityTradeMarketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null result breaks out with id still naming that
    // view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      return new MineActivityTradeMarketBinding((LinearLayout) rootView, btnBack, btnSearch, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
