/*
 * Wraps the account empty-state layout, which exposes no child views. `inflate` creates
 * `R.layout.account_empty_layout_for_account`, and `bind` only wraps its root so `getRoot` can
 * return it as a `ConstraintLayout`.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevex.accountinfomodule.R;

public final class AccountEmptyLayoutForAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AccountEmptyLayoutForAccountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEmptyLayoutForAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEmptyLayoutForAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated detached and attached manually only on
    // request, which then needs a non-null `parent`.
    View root = inflater.inflate(R.layout.account_empty_layout_for_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEmptyLayoutForAccountBinding bind(@NonNull View rootView) {
    // This is the only check `bind` makes. With no required children there is no id lookup and no
    // missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the layout's root element is not a `ConstraintLayout`.
    return new AccountEmptyLayoutForAccountBinding((ConstraintLayout) rootView);
  }
}
