/*
 * Wraps the root FrameLayout of the trade view layout; no child view is referenced, so the binding
 * carries the root alone. Callers either inflate the layout here or bind a root they already have.
 */
package com.valmelio.amberdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.amberdetail.R;

/** Binding for R.layout.detail_widget_trade_view. */
public final class DetailWidgetTradeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DetailWidgetTradeViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWidgetTradeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWidgetTradeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root instead of the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_widget_trade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWidgetTradeViewBinding bind(@NonNull View rootView) {
    // A null root fails here by name, and a root that is not a FrameLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DetailWidgetTradeViewBinding((FrameLayout) rootView);
  }
}
