/*
 * Wraps one dialog layout whose children are a dismiss icon and cancel and confirm controls, and
 * exposes them as final fields. The inflate overloads build the view tree and then hand it to
 * bind. bind resolves each child by id, then either builds the binding or throws naming the first
 * id it could not find.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_dialog_sale_pass_layout (the sale tip: close, cancel and confirm).
 */
public final class CreatorDialogSalePassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  /**
   * Typed as TextView, not Button, so callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private CreatorDialogSalePassLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDismiss, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogSalePassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogSalePassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only provides layout params, and addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.creator_dialog_sale_pass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogSalePassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup so that the code after the block can report which child
    // was missing.
    missingId: {
      id = R.id.btn_dismiss;
      // The result type is inferred from the variable. If a view with this id is not an ImageView,
      // the assignment throws ClassCastException rather than returning null.
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // All three children were found. The root itself is cast to LinearLayout, so the layout's
      // top element must be that type.
      return new CreatorDialogSalePassLayoutBinding((LinearLayout) rootView, btnDismiss, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
