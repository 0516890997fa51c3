/*
 * Gives typed access to the close and confirm TextViews and the product-name and number labels of
 * the mine_dialog_pay_confirm layout, under a LinearLayout root. Inflation ends in bind, which
 * resolves the four ids in order. If all four resolve, bind builds the binding; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class MineDialogPayConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Private; bind is the only place that calls it, after every lookup has returned a view.
   */
  private MineDialogPayConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvProductName, @NonNull TextView tvNumber, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvProductName = tvProductName;
    this.tvNumber = tvNumber;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogPayConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the attach is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.mine_dialog_pay_confirm, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogPayConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are btn_close, tv_product_name, tv_number, btn_confirm. The first null leaves
    // the block, so later ids are not checked.
    missingId: {
      // id is set before each lookup so that the message after the block can name whichever view
      // was missing.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new MineDialogPayConfirmBinding((LinearLayout) rootView, btnClose, tvProductName, tvNumber, btnConfirm);
    }
    // getResourceName renders the failing id as package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
