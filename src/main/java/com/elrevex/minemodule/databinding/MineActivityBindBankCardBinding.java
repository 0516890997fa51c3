/*
 * Exposes the six required views of the mine_activity_bind_bank_card layout: a back image, three
 * EditText inputs and two TextViews under a LinearLayout root. Both inflate methods end in bind.
 * bind checks the children in a fixed order and returns a binding only when all are present,
 * throwing with the first absent ID otherwise.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_bind_bank_card (binding a bank card).
 */
public final class MineActivityBindBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etBankMobile;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView btnBind;

  /**
   * This constructor is private, so every instance comes from bind with all six views already
   * found.
   */
  private MineActivityBindBankCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etBankCardNo, @NonNull EditText etBankMobile, @NonNull EditText etVerifyCode, @NonNull TextView tvGetVerifyCode, @NonNull TextView btnBind) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etBankCardNo = etBankCardNo;
    this.etBankMobile = etBankMobile;
    this.etVerifyCode = etVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.btnBind = btnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. parent only supplies layout
    // parameters, and addView attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_bind_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBindBankCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the failing ID. For example, with
    // et_verify_code absent, the message names it and the last two views are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.et_bank_card_no;
      EditText etBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNo == null) {
        break missingId;
      }
      id = R.id.et_bank_mobile;
      EditText etBankMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBankMobile == null) {
        break missingId;
      }
      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }
      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }
      id = R.id.btn_bind;
      // The view under this ID only has to be a TextView or a subclass of it. Any other type
      // throws ClassCastException on assignment.
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }
      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new MineActivityBindBankCardBinding((LinearLayout) rootView, ivBack, etBankCardNo, etBankMobile, etVerifyCode, tvGetVerifyCode, btnBind);
    }
    // getResourceName converts the failing ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
