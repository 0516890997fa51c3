/*
 * Finds the three TextViews of the mine_dialog_sb_set layout (close, sure and delete) under a
 * LinearLayout root and keeps them in final public fields, so dialog code can use them without
 * repeated lookups. The inflate overloads build the tree from the layout resource and always
 * finish in bind, which is also the entry point for a tree inflated elsewhere.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogSbSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvDelete;

  private MineDialogSbSetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnSure, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSbSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSbSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view gets parent's layout params here and
    // is added to parent only below, where a null parent with attachToParent true would fail on
    // addView.
    View root = inflater.inflate(R.layout.mine_dialog_sb_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSbSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, sure, delete and stop at the first null. id still holds that
    // view's id, so a layout lacking btn_sure reports id/btn_sure even if tv_delete is also
    // absent.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }
      return new MineDialogSbSetBinding((LinearLayout) rootView, btnClose, btnSure, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
