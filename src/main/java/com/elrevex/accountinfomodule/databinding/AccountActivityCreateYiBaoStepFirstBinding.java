/*
 * Binds the account_activity_create_yi_bao_step_first layout, with user name, ID card number and
 * phone number inputs plus a submit button inside a frame layout. inflate builds the layout and
 * calls bind, which finds the eight required children by id and passes them with the root to the
 * private constructor; the binding only holds these final references.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountActivityCreateYiBaoStepFirstBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout btnSubmitLayout;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * The three EditText fields expose the input views only; this class neither reads nor checks
   * what is typed into them.
   */
  @NonNull
  public final EditText inputIdCardNumber;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final EditText inputUserName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only called from bind, so each non-null field is backed by a successful lookup.
   */
  private AccountActivityCreateYiBaoStepFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSubmit,
      @NonNull FrameLayout btnSubmitLayout, @NonNull ConstraintLayout constraintTitle,
      @NonNull EditText inputIdCardNumber, @NonNull EditText inputPhoneNumber,
      @NonNull EditText inputUserName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.btnSubmitLayout = btnSubmitLayout;
    this.constraintTitle = constraintTitle;
    this.inputIdCardNumber = inputIdCardNumber;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputUserName = inputUserName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityCreateYiBaoStepFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStepFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent; passing parent still
    // lets the inflater build matching layout params for it.
    View root = inflater.inflate(R.layout.account_activity_create_yi_bao_step_first, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStepFirstBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each lookup first assigns id and then checks the result; a null result breaks to the code
    // after the block, skipping the return, so the thrown message names the view that was not
    // found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.input_id_card_number;
      EditText inputIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputIdCardNumber == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.input_user_name;
      EditText inputUserName = ViewBindings.findChildViewById(rootView, id);
      if (inputUserName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top level is a ConstraintLayout; every child passed here has
      // already been checked non-null.
      return new AccountActivityCreateYiBaoStepFirstBinding((ConstraintLayout) rootView, btnBack,
          btnSubmit, btnSubmitLayout, constraintTitle, inputIdCardNumber, inputPhoneNumber,
          inputUserName, tvTitle);
    }
    // For example, without input_phone_number in the tree, the first five lookups succeed, the
    // sixth breaks out, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
