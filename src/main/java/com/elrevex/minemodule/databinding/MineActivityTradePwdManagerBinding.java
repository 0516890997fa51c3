/*
 * Exposes the trade password form in mine_activity_trade_pwd_manager: two LinearLayout groups,
 * five EditTexts, the back image and two TextView actions. bind resolves all of them before
 * constructing the binding, so both groups and every field in them must exist in the layout
 * together. Which group is visible is left to the caller. inflate creates the tree and passes it
 * to bind, and getRoot returns the LinearLayout root.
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
 * Binds mine_activity_trade_pwd_manager (the trade password page: set a first password, or change it).
 */
public final class MineActivityTradePwdManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Both groups are bound unconditionally. findViewById still finds views that are GONE, so hiding
   * a group does not stop bind from resolving its EditTexts.
   */
  @NonNull
  public final LinearLayout firstSetPwdGroup;

  /**
   * The EditTexts only give the caller typed access to the entered text. This binding reads none
   * of them and does not compare a password with its confirmation.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final LinearLayout reSetPwdGroup;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final TextView btnForgotPwd;

  @NonNull
  public final TextView btnConfirm;

  private MineActivityTradePwdManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout firstSetPwdGroup, @NonNull EditText etPassword, @NonNull EditText etConfirmPassword, @NonNull LinearLayout reSetPwdGroup, @NonNull EditText etOldPassword, @NonNull EditText etNewPassword, @NonNull EditText etConfirmNewPassword, @NonNull TextView btnForgotPwd, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.firstSetPwdGroup = firstSetPwdGroup;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.reSetPwdGroup = reSetPwdGroup;
    this.etOldPassword = etOldPassword;
    this.etNewPassword = etNewPassword;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.btnForgotPwd = btnForgotPwd;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityTradePwdManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityTradePwdManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params. The manual
    // addView keeps the value handed to bind equal to the inflated root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_trade_pwd_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityTradePwdManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups first stores its id, so a break leaves id on the view that was
    // missing. The checks follow field order and stop at the first null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.first_set_pwd_group;
      LinearLayout firstSetPwdGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSetPwdGroup == null) {
        break missingId;
      }
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }
      id = R.id.re_set_pwd_group;
      LinearLayout reSetPwdGroup = ViewBindings.findChildViewById(rootView, id);
      if (reSetPwdGroup == null) {
        break missingId;
      }
      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }
      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }
      id = R.id.et_confirm_new_password;
      EditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }
      id = R.id.btn_forgot_pwd;
      TextView btnForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPwd == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // Reached only when all ten views exist. The cast assumes the root of the layout is a
      // LinearLayout.
      return new MineActivityTradePwdManagerBinding((LinearLayout) rootView, ivBack, firstSetPwdGroup, etPassword, etConfirmPassword, reSetPwdGroup, etOldPassword, etNewPassword, etConfirmNewPassword, btnForgotPwd, btnConfirm);
    }
    // The resource name, in the form package:id/entry, makes the exception message say which view
    // is missing, for example one ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
