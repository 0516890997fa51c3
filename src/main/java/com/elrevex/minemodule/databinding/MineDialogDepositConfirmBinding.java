/*
 * Gives typed access to the six TextViews of the mine_dialog_deposit_confirm layout, with a
 * LinearLayout root. Inflation and bind work the same way as in the other bindings in this
 * package. bind resolves each id in turn, passes every found view to the private constructor and,
 * at the first id that has no view, throws a NullPointerException with that id's resource name.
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

public final class MineDialogDepositConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivClose is declared and looked up as a TextView, so the view under iv_close has to be a
   * TextView or binding fails with ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumValue;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView noAmountView;

  @NonNull
  public final TextView tvConfirm;

  private MineDialogDepositConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull TextView tvNum, @NonNull TextView tvNumValue, @NonNull TextView tvAmount, @NonNull TextView noAmountView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNum = tvNum;
    this.tvNumValue = tvNumValue;
    this.tvAmount = tvAmount;
    this.noAmountView = noAmountView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogDepositConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogDepositConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the attachment is decided by
    // attachToParent on the next line.
    View root = inflater.inflate(R.layout.mine_dialog_deposit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogDepositConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block is left early it still identifies the
    // view that was not found. For example, if only no_amount_view is missing, the exception names
    // no_amount_view.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }
      id = R.id.tv_num_value;
      TextView tvNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumValue == null) {
        break missingId;
      }
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.no_amount_view;
      TextView noAmountView = ViewBindings.findChildViewById(rootView, id);
      if (noAmountView == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // Passes the found views in the constructor's parameter order; the root is cast to
      // LinearLayout, which fails for any other root type.
      return new MineDialogDepositConfirmBinding((LinearLayout) rootView, ivClose, tvNum, tvNumValue, tvAmount, noAmountView, tvConfirm);
    }
    // This point is reached only through a break, so id is always the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
