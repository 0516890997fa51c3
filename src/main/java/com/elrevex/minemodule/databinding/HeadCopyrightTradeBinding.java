/*
 * Binds the head_copyright_trade layout: a FrameLayout root holding one required TextView. inflate
 * builds the tree and calls bind. bind looks up the single child by ID and throws, naming it, if
 * the child is absent.
 */
package com.elrevex.minemodule.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
/**
 * View binding of head_copyright_trade.xml.
 */
public final class HeadCopyrightTradeBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;
  @NonNull
  public final android.widget.TextView tradeMarketButton;
  private HeadCopyrightTradeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tradeMarketButton) {
    this.rootView = rootView;
    this.tradeMarketButton = tradeMarketButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static HeadCopyrightTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCopyrightTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView performs it only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.head_copyright_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCopyrightTradeBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id always holds trade_market_button when the block is left early.
    missingId: {
      id = R.id.trade_market_button;
      android.widget.TextView tradeMarketButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeMarketButton == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here, after the child lookup
      // has succeeded.
      return new HeadCopyrightTradeBinding((android.widget.FrameLayout) rootView, tradeMarketButton);
    }
    // The int ID is converted to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
