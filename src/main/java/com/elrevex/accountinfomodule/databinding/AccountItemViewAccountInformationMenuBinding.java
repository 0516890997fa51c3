/*
 * Binds one menu row layout: inflate builds it, bind finds four descendant views by id, and the
 * private constructor stores them with the root. The root ConstraintLayout is stored twice, as
 * rootView and as itemRootLayout, since ViewBindings.findChildViewById skips the starting view and
 * cannot return it. Lookups run in a fixed order, and the first absent id ends bind with an
 * exception.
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

public final class AccountItemViewAccountInformationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemMenuName;

  @NonNull
  public final ImageView itemMenuRightArr;

  /**
   * Same reference as rootView; getRoot() and this field return one object.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final TextView tvMenuText;

  /**
   * Argument order matches the bind call; itemMenuName and tvMenuText are both TextViews, so
   * swapping them would still compile.
   */
  private AccountItemViewAccountInformationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemLine, @NonNull TextView itemMenuName, @NonNull ImageView itemMenuRightArr,
      @NonNull ConstraintLayout itemRootLayout, @NonNull TextView tvMenuText) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemMenuName = itemMenuName;
    this.itemMenuRightArr = itemMenuRightArr;
    this.itemRootLayout = itemRootLayout;
    this.tvMenuText = tvMenuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemViewAccountInformationMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewAccountInformationMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, shapes the row's layout params; attachment waits for the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_item_view_account_information_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewAccountInformationMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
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

      // Sits between lookups without touching id, so a later missing tv_menu_text is still
      // reported under its own id; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_menu_text;
      TextView tvMenuText = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuText == null) {
        break missingId;
      }

      return new AccountItemViewAccountInformationMenuBinding((ConstraintLayout) rootView, itemLine,
          itemMenuName, itemMenuRightArr, itemRootLayout, tvMenuText);
    }
    // Example: with item_line and item_menu_name present but item_menu_right_arr absent, id is
    // R.id.item_menu_right_arr here and tv_menu_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
