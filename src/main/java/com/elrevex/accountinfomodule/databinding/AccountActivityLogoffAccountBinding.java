/*
 * Maps the account_activity_logoff_account layout to twelve public view fields: three EditText
 * inputs, three label TextViews, a LinearLayout, a nested ConstraintLayout, an ImageView, two more
 * TextViews and an AppCompatButton. inflate produces the tree and passes its root to bind, which
 * looks the children up one by one in field order and stops at the first absent one. Only when all
 * twelve are present does bind call the private constructor, so every field of a returned instance
 * refers to a view inside getRoot().
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountActivityLogoffAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGetVerifyCode;

  /**
   * Typed AppCompatButton, so AppCompat-specific setters are available without casting.
   */
  @NonNull
  public final AppCompatButton btnLogoff;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final EditText inputEmailView;

  @NonNull
  public final EditText inputPhoneNumberView;

  @NonNull
  public final EditText inputVerifyCodeView;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView tvLabelEmail;

  @NonNull
  public final TextView tvLabelPhoneNumber;

  @NonNull
  public final TextView tvLabelVerifyCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all twelve children in the same order bind looks them up; swapping two same-typed
   * arguments, such as the EditText inputs, would still compile but wire the wrong views to the
   * fields.
   */
  private AccountActivityLogoffAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnGetVerifyCode,
      @NonNull AppCompatButton btnLogoff, @NonNull ConstraintLayout constraintTitle,
      @NonNull EditText inputEmailView, @NonNull EditText inputPhoneNumberView,
      @NonNull EditText inputVerifyCodeView, @NonNull LinearLayout labelLayout,
      @NonNull TextView tvLabelEmail, @NonNull TextView tvLabelPhoneNumber,
      @NonNull TextView tvLabelVerifyCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogoff = btnLogoff;
    this.constraintTitle = constraintTitle;
    this.inputEmailView = inputEmailView;
    this.inputPhoneNumberView = inputPhoneNumberView;
    this.inputVerifyCodeView = inputVerifyCodeView;
    this.labelLayout = labelLayout;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelPhoneNumber = tvLabelPhoneNumber;
    this.tvLabelVerifyCode = tvLabelVerifyCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.account_activity_logoff_account, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityLogoffAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code;
      TextView btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_logoff;
      AppCompatButton btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      // If an input id is present but belongs to a view that is not an EditText, this assignment
      // throws ClassCastException, not the missing-view error.
      id = R.id.input_email_view;
      EditText inputEmailView = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailView == null) {
        break missingId;
      }

      // Example: with the first five views found and input_phone_number_view absent, id equals
      // R.id.input_phone_number_view at the break and the last six lookups never run.
      id = R.id.input_phone_number_view;
      EditText inputPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumberView == null) {
        break missingId;
      }

      id = R.id.input_verify_code_view;
      EditText inputVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCodeView == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_email;
      TextView tvLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_phone_number;
      TextView tvLabelPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_label_verify_code;
      TextView tvLabelVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new AccountActivityLogoffAccountBinding((ConstraintLayout) rootView, btnBack,
          btnGetVerifyCode, btnLogoff, constraintTitle, inputEmailView, inputPhoneNumberView,
          inputVerifyCodeView, labelLayout, tvLabelEmail, tvLabelPhoneNumber, tvLabelVerifyCode,
          tvTitle);
    }
    // For the example above this yields a package:type/entry name ending in
    // id/input_phone_number_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
