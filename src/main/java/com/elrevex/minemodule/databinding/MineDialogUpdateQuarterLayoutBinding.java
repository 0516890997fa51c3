/*
 * Gives typed access to the three children of mine_dialog_update_quarter_layout: tvTitle, the
 * etPrice input and the btnSure control. The one-argument inflate delegates with no parent. The
 * three-argument inflate inflates the resource and can add it to a parent. Both then call bind,
 * which finds each child, checks that none is missing and builds the binding around the
 * LinearLayout root.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_dialog_update_quarter_layout (asks for a new subscription price).
 */
public final class MineDialogUpdateQuarterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView btnSure;

  private MineDialogUpdateQuarterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etPrice, @NonNull TextView btnSure) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etPrice = etPrice;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogUpdateQuarterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogUpdateQuarterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_update_quarter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogUpdateQuarterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }
      return new MineDialogUpdateQuarterLayoutBinding((LinearLayout) rootView, tvTitle, etPrice, btnSure);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:id/name form, so a missing et_price gives a message ending in id/et_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
