/*
 * Gives typed access to the mine_dialog_month_subscribe_price views: a ConstraintLayout root, a
 * close ImageView, a price EditText, a CheckBox and two TextViews. inflate always inflates without
 * attaching and then adds the root to the parent itself, so that bind runs on the same root in
 * both cases. bind resolves each required id in a fixed order. It constructs the binding only when
 * all five are present, and otherwise throws an exception naming the first missing id.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * Keeps direct references to the views of mine_dialog_month_subscribe_price. Every field is non-null once bind returns.
 */
public final class MineDialogMonthSubscribePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final CheckBox rbSure;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView btnSubmit;

  private MineDialogMonthSubscribePriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull EditText etPrice, @NonNull CheckBox rbSure, @NonNull TextView tvSure, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etPrice = etPrice;
    this.rbSure = rbSure;
    this.tvSure = tvSure;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, a type that bind's cast requires.
    return rootView;
  }

  @NonNull
  public static MineDialogMonthSubscribePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMonthSubscribePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent build layout params from the XML;
    // adding the root happens separately below.
    View root = inflater.inflate(R.layout.mine_dialog_month_subscribe_price, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMonthSubscribePriceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after an early break it identifies the view that could not
    // be found.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById looks only below rootView, so the root itself is not matched.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.rb_sure;
      // rb_sure must be a CheckBox for this typed lookup to yield a usable field.
      CheckBox rbSure = ViewBindings.findChildViewById(rootView, id);
      if (rbSure == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new MineDialogMonthSubscribePriceBinding((ConstraintLayout) rootView, ivClose, etPrice, rbSure, tvSure, btnSubmit);
    }
    // getResourceName converts the id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
