package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvDepositUsable;

  @NonNull
  public final TextView tvTopAmount;

  /**
   * Of the seven views in this binding, this is the only field typed as EditText; the rest are
   * TextViews.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView btnDeposit;

  @NonNull
  public final TextView btnConfirm;

  private MineDialogDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvDepositUsable, @NonNull TextView tvTopAmount, @NonNull EditText etAmount, @NonNull TextView tvAgreement, @NonNull TextView btnDeposit, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDepositUsable = tvDepositUsable;
    this.tvTopAmount = tvTopAmount;
    this.etAmount = etAmount;
    this.tvAgreement = tvAgreement;
    this.btnDeposit = btnDeposit;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere;
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the attach is done by hand just below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.mine_dialog_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogDepositBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_close, tv_deposit_usable, tv_top_amount, et_amount,
    // tv_agreement, btn_deposit, btn_confirm. If several are absent, only the first in this order
    // is reported, because the block is left at the first null.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tv_deposit_usable;
      TextView tvDepositUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUsable == null) {
        break missingId;
      }
      id = R.id.tv_top_amount;
      TextView tvTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAmount == null) {
        break missingId;
      }
      id = R.id.et_amount;
      // findChildViewById is generic, so the view's type comes from this assignment; a view under
      // et_amount that is not an EditText throws ClassCastException rather than taking the
      // missing-id path.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }
      id = R.id.btn_deposit;
      TextView btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      return new MineDialogDepositBinding((LinearLayout) rootView, btnClose, tvDepositUsable, tvTopAmount, etAmount, tvAgreement, btnDeposit, btnConfirm);
    }
    // getResourceName turns the int id into text of the form package:id/entry, so the message
    // reads, for example, "Missing required view with ID: ...:id/tv_agreement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
