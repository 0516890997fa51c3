/*
 * Gives typed access to the eight TextViews of the mine_dialog_my_purchase_layout layout, under a
 * LinearLayout root. These are a close control, amount labels for the top, total and commission
 * amounts, an operate-time label, a countdown tip, and cancel and confirm actions. Both inflate
 * overloads finish in bind, which resolves the ids one by one and builds the binding only if all
 * eight resolve. Otherwise bind throws a NullPointerException naming the first id that had no
 * view.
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

public final class MineDialogMyPurchaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvTopAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvCommissionAmount;

  @NonNull
  public final TextView tvOperateTime;

  @NonNull
  public final TextView tvCountdownTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so an instance is obtained only through bind or the inflate overloads, which
   * guarantee every field is non-null.
   */
  private MineDialogMyPurchaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull TextView tvTopAmount, @NonNull TextView tvTotalAmount, @NonNull TextView tvCommissionAmount, @NonNull TextView tvOperateTime, @NonNull TextView tvCountdownTip, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTopAmount = tvTopAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvOperateTime = tvOperateTime;
    this.tvCountdownTip = tvCountdownTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMyPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent when it is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMyPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching is left to the following check
    // so that bind works on the inflated root itself.
    View root = inflater.inflate(R.layout.mine_dialog_my_purchase_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMyPurchaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order iv_close, tv_top_amount, tv_total_amount, tv_commission_amount,
    // tv_operate_time, tv_countdown_tip, tv_cancel, tv_confirm. Suppose tv_operate_time and
    // tv_cancel are both missing: the block ends at tv_operate_time, and only that id is reported.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_top_amount;
      TextView tvTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAmount == null) {
        break missingId;
      }
      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      id = R.id.tv_commission_amount;
      TextView tvCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionAmount == null) {
        break missingId;
      }
      id = R.id.tv_operate_time;
      TextView tvOperateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTime == null) {
        break missingId;
      }
      id = R.id.tv_countdown_tip;
      TextView tvCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTip == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // The constructor arguments follow the same order as the fields; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new MineDialogMyPurchaseLayoutBinding((LinearLayout) rootView, ivClose, tvTopAmount, tvTotalAmount, tvCommissionAmount, tvOperateTime, tvCountdownTip, tvCancel, tvConfirm);
    }
    // id holds the failing id when control arrives here. getResourceName renders it as
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
