/*
 * Wraps a view whose root must be a LinearLayout and exposes no child views, so binding needs no
 * ID lookups. inflate builds mine_activity_mine_pay and passes the result to bind, which only
 * checks for null and casts.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_mine_pay (the pay page (MinePayActivity)).
 */
public final class MineActivityMinePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MineActivityMinePayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMinePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below. A true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.mine_activity_mine_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMinePayBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and the binding would hold a null root.
    // Instead it throws a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MineActivityMinePayBinding((LinearLayout) rootView);
  }
}
