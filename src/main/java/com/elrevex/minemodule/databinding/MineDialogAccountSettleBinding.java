/*
 * Holds references to the views of mine_dialog_account_settle: inflate builds the layout, and bind
 * finds close_icon, top_text, bottom_text, edit_text, amount_edit, all_money_text and sure_button
 * under the root, then the private constructor stores them with the root. Of the fields, only
 * amountEdit is declared as an EditText; editText is looked up and kept as a TextView. A missing
 * child makes bind throw instead of returning an instance.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogAccountSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView allMoneyText;

  @NonNull
  public final Button sureButton;

  private MineDialogAccountSettleBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView topText, @NonNull TextView bottomText, @NonNull TextView editText, @NonNull EditText amountEdit, @NonNull TextView allMoneyText, @NonNull Button sureButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.topText = topText;
    this.bottomText = bottomText;
    this.editText = editText;
    this.amountEdit = amountEdit;
    this.allMoneyText = allMoneyText;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogAccountSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no parent layout
    // params; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogAccountSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_account_settle, parent, false);
    if (attachToParent) {
      // Only here is the root added, with the params that inflate built from parent; a true flag
      // with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogAccountSettleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }
      id = R.id.edit_text;
      // findChildViewById is generic, so the local's type fixes the cast; if the view with this id
      // is not a TextView, the assignment throws ClassCastException.
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }
      id = R.id.all_money_text;
      TextView allMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (allMoneyText == null) {
        break missingId;
      }
      id = R.id.sure_button;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }
      // The four TextView arguments share a type, so their order must match the constructor's
      // parameters; swapping two would still compile but bind the wrong views.
      return new MineDialogAccountSettleBinding((LinearLayout) rootView, closeIcon, topText, bottomText, editText, amountEdit, allMoneyText, sureButton);
    }
    // Reached only by a break, when id still names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
