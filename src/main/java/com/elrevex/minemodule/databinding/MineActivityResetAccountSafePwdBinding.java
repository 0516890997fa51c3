/*
 * Inflates or wraps mine_activity_reset_account_safe_pwd and exposes its LinearLayout root with
 * four required children: an ImageView, two EditTexts and a TextView. bind checks them in a fixed
 * order and constructs the binding only when all four resolve, otherwise throwing with the first
 * missing id's name. Reading or comparing the two EditText values is left to the caller; nothing
 * here touches their content.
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
 * Binds mine_activity_reset_account_safe_pwd (the new trade password page).
 */
public final class MineActivityResetAccountSafePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * passwordInput and confirmInput are distinct views resolved from separate ids, so the layout
   * must declare both password_input and confirm_input.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final TextView submitView;

  private MineActivityResetAccountSafePwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull EditText passwordInput, @NonNull EditText confirmInput, @NonNull TextView submitView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityResetAccountSafePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityResetAccountSafePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_reset_account_safe_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityResetAccountSafePwdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the failed one. For example,
    // if only confirm_input is missing, close_view and password_input resolve, the third lookup
    // returns null, and submit_view is never searched.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.confirm_input;
      EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }
      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }
      return new MineActivityResetAccountSafePwdBinding((LinearLayout) rootView, closeView, passwordInput, confirmInput, submitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
