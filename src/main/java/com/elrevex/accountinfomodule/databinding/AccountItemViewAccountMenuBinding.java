/*
 * Wraps the inflated menu-row layout and gives typed access to its five required child views and
 * its ConstraintLayout root. Both inflate overloads end in bind, which looks up each child under
 * the root and stops at the first absent id with a NullPointerException that names it. Only when
 * every lookup succeeds does bind call the private constructor, so a finished instance holds no
 * null view. Callers read views from the public final fields and the root from getRoot.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountItemViewAccountMenuBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which narrows the ViewBinding root type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMenuIco;

  @NonNull
  public final TextView itemMenuName;

  @NonNull
  public final ImageView itemMenuRightArr;

  /**
   * Resolved by id among the root's descendants, so this is a nested layout separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final View splitView;

  private AccountItemViewAccountMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMenuIco, @NonNull TextView itemMenuName,
      @NonNull ImageView itemMenuRightArr, @NonNull ConstraintLayout itemRootLayout,
      @NonNull View splitView) {
    this.rootView = rootView;
    this.itemMenuIco = itemMenuIco;
    this.itemMenuName = itemMenuName;
    this.itemMenuRightArr = itemMenuRightArr;
    this.itemRootLayout = itemRootLayout;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemViewAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own top view, which
    // bind needs; with true it would return the parent. Attaching happens afterwards through
    // addView, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.account_item_view_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewAccountMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in field order and the first null exits the block. For example, if
    // item_menu_ico is present but item_menu_name is not, id still holds R.id.item_menu_name when
    // control reaches the throw, so that id is the one reported.
    missingId: {
      id = R.id.item_menu_ico;
      ImageView itemMenuIco = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuIco == null) {
        break missingId;
      }

      id = R.id.item_menu_name;
      TextView itemMenuName = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuName == null) {
        break missingId;
      }

      id = R.id.item_menu_right_arr;
      ImageView itemMenuRightArr = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuRightArr == null) {
        break missingId;
      }

      id = R.id.item_root_layout;
      ConstraintLayout itemRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRootLayout == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new AccountItemViewAccountMenuBinding((ConstraintLayout) rootView, itemMenuIco,
          itemMenuName, itemMenuRightArr, itemRootLayout, splitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
