/*
 * Binds the account_activity_create_yi_bao_step_third layout to eight public final view fields
 * plus a private ConstraintLayout root. inflate builds the tree and delegates to bind, which looks
 * each child up by id and fails fast with the name of the first one absent. If a view exists at
 * the input_bank_card_number id but is not a BankCardEditText, the result is a ClassCastException
 * rather than the missing-view error.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;
import com.valmelio.resourcelib.widget.BankCardEditText;

public final class AccountActivityCreateYiBaoStepThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChooseBank;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout btnSubmitLayout;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * Typed to the custom BankCardEditText, so callers use its members directly without casting.
   */
  @NonNull
  public final BankCardEditText inputBankCardNumber;

  @NonNull
  public final TextView tvErrBankNumber;

  @NonNull
  public final TextView tvTitle;

  private AccountActivityCreateYiBaoStepThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnChooseBank, @NonNull Button btnSubmit,
      @NonNull FrameLayout btnSubmitLayout, @NonNull ConstraintLayout constraintTitle,
      @NonNull BankCardEditText inputBankCardNumber, @NonNull TextView tvErrBankNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChooseBank = btnChooseBank;
    this.btnSubmit = btnSubmit;
    this.btnSubmitLayout = btnSubmitLayout;
    this.constraintTitle = constraintTitle;
    this.inputBankCardNumber = inputBankCardNumber;
    this.tvErrBankNumber = tvErrBankNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attaching.
   */
  @NonNull
  public static AccountActivityCreateYiBaoStepThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStepThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs as its argument.
    View root = inflater.inflate(R.layout.account_activity_create_yi_bao_step_third, parent, false);
    // Attaching after inflation keeps root pointing at the layout root; a null parent here would
    // throw on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStepThirdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if btn_back resolves but btn_choose_bank does not, the break leaves id as
      // R.id.btn_choose_bank and the remaining six lookups are skipped.
      id = R.id.btn_choose_bank;
      TextView btnChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBank == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_layout;
      FrameLayout btnSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLayout == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.input_bank_card_number;
      // A view at this id of another class throws ClassCastException on this assignment instead of
      // reaching the missing-view path.
      BankCardEditText inputBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_err_bank_number;
      TextView tvErrBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children were found; rootView itself must be a ConstraintLayout, or the cast
      // throws.
      return new AccountActivityCreateYiBaoStepThirdBinding((ConstraintLayout) rootView, btnBack,
          btnChooseBank, btnSubmit, btnSubmitLayout, constraintTitle, inputBankCardNumber,
          tvErrBankNumber, tvTitle);
    }
    // Converts the failing integer id into its resource name so the message is readable, e.g. one
    // ending in id/btn_choose_bank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
