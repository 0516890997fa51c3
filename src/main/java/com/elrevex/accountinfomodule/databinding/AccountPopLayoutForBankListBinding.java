/*
 * Binds the bank-list popup layout, a CardView root holding one RecyclerView. inflate produces the
 * card, optionally attaches it to a parent, and calls bind. bind returns the holder or throws a
 * NullPointerException naming menu_list when that view is absent.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountPopLayoutForBankListBinding implements ViewBinding {
  /**
   * The root here is a CardView, so getRoot narrows the ViewBinding return type to CardView
   * instead of ConstraintLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView menuList;

  private AccountPopLayoutForBankListBinding(@NonNull CardView rootView,
      @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPopLayoutForBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPopLayoutForBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card itself for bind. When attachToParent is true, addView is called on
    // parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.account_pop_layout_for_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPopLayoutForBankListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // The CardView cast runs only after menu_list is found, so a root of another type fails with
      // ClassCastException.
      return new AccountPopLayoutForBankListBinding((CardView) rootView, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
