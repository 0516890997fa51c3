/*
 * Gives code direct access to two input fields and three clickable views from
 * mine_activity_forgot_password. Both inflate variants route through bind, and bind is the only
 * place a binding is constructed. bind finds five views by ID in a fixed order and throws as soon
 * as one is absent. Reading input or wiring click listeners is left to whoever holds the binding.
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
 * Binds mine_activity_forgot_password (the forgotten trade password page: the code sent to the account's phone).
 */
public final class MineActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final TextView btnGetVerifyCode;

  @NonNull
  public final TextView btnNext;

  /**
   * Private. bind passes only views it has already located.
   */
  private MineActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull EditText phoneNumber, @NonNull EditText verifyCode, @NonNull TextView btnGetVerifyCode, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.phoneNumber = phoneNumber;
    this.verifyCode = verifyCode;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root, for setContentView or for adding to a container.
    return rootView;
  }

  @NonNull
  public static MineActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root itself. The parent, if any, is used only for
    // layout params.
    View root = inflater.inflate(R.layout.mine_activity_forgot_password, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it is the first one missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.phone_number;
      // phone_number must resolve to an EditText, or the assignment throws ClassCastException.
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }
      id = R.id.btn_get_verify_code;
      TextView btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // Reached only when all five views were found. The root must be a LinearLayout for the cast
      // to succeed.
      return new MineActivityForgotPasswordBinding((LinearLayout) rootView, btnBack, phoneNumber, verifyCode, btnGetVerifyCode, btnNext);
    }
    // For example, if verify_code is absent, its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
