/*
 * Binds the creator_dialog_account_settle layout to typed fields: two text views used as buttons,
 * a confirm button, a close icon, a plain background view, a number input and seven more text
 * views. Inflating goes through the three-argument inflate, which always hands the layout root to
 * bind. bind resolves the children one by one and either builds the instance or reports the first
 * missing id. Because the fields are final and set once, a binding must be rebuilt whenever a new
 * view tree is inflated.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * Only the static inflate and bind methods create instances. Every public field is non-null once
 * construction succeeds.
 */
public final class CreatorDialogAccountSettleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView rather than a button type, so click handling is attached with
   * setOnClickListener on the text view.
   */
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View inputBg;

  @NonNull
  public final TextView inputSplitLine;

  /**
   * This is the only EditText in the layout, and the value typed into the dialog is read from
   * here.
   */
  @NonNull
  public final EditText numberInputView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAccountLastNum;

  @NonNull
  public final TextView tvJsLabel;

  @NonNull
  public final TextView tvRmbLabel;

  @NonNull
  public final TextView tvToBankAccount;

  /**
   * Parameter order follows the field order. bind passes the views it found in this same order,
   * and swapping two arguments of the same type would compile but bind the wrong view.
   */
  private CreatorDialogAccountSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAll, @NonNull TextView btnEdit, @NonNull AppCompatButton btnSure,
      @NonNull ImageView closeBtn, @NonNull View inputBg, @NonNull TextView inputSplitLine,
      @NonNull EditText numberInputView, @NonNull TextView shareTitle,
      @NonNull TextView tvAccountInfo, @NonNull TextView tvAccountLastNum,
      @NonNull TextView tvJsLabel, @NonNull TextView tvRmbLabel, @NonNull TextView tvToBankAccount) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnEdit = btnEdit;
    this.btnSure = btnSure;
    this.closeBtn = closeBtn;
    this.inputBg = inputBg;
    this.inputSplitLine = inputSplitLine;
    this.numberInputView = numberInputView;
    this.shareTitle = shareTitle;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountLastNum = tvAccountLastNum;
    this.tvJsLabel = tvJsLabel;
    this.tvRmbLabel = tvRmbLabel;
    this.tvToBankAccount = tvToBankAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent with no attach, so the returned root is detached and has default
   * layout params.
   */
  @NonNull
  public static CreatorDialogAccountSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is forced to false in the inflater call and done through addView instead, so bind
   * always receives the layout root. A true attachToParent with a null parent fails in addView.
   */
  @NonNull
  public static CreatorDialogAccountSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_dialog_account_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block acts as a single exit. Each null lookup breaks out with id still holding
   * the view that was not found, and the code after the block turns that id into an error.
   */
  @NonNull
  public static CreatorDialogAccountSettleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name. If both btn_all and tv_rmb_label are
      // absent, only btn_all is named in the error.
      id = R.id.btn_all;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Any view type satisfies this lookup because the field is a plain View. A wrong type for
      // the other fields fails later with a ClassCastException instead of this error.
      id = R.id.input_bg;
      View inputBg = ViewBindings.findChildViewById(rootView, id);
      if (inputBg == null) {
        break missingId;
      }

      id = R.id.input_split_line;
      TextView inputSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (inputSplitLine == null) {
        break missingId;
      }

      id = R.id.number_input_view;
      EditText numberInputView = ViewBindings.findChildViewById(rootView, id);
      if (numberInputView == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_account_last_num;
      TextView tvAccountLastNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLastNum == null) {
        break missingId;
      }

      id = R.id.tv_js_label;
      TextView tvJsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJsLabel == null) {
        break missingId;
      }

      id = R.id.tv_rmb_label;
      TextView tvRmbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbLabel == null) {
        break missingId;
      }

      id = R.id.tv_to_bank_account;
      TextView tvToBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToBankAccount == null) {
        break missingId;
      }

      // All thirteen children were found at this point. Casting the root to ConstraintLayout makes
      // bind fail for any other root type, even when every child exists.
      return new CreatorDialogAccountSettleBinding((ConstraintLayout) rootView, btnAll, btnEdit,
          btnSure, closeBtn, inputBg, inputSplitLine, numberInputView, shareTitle, tvAccountInfo,
          tvAccountLastNum, tvJsLabel, tvRmbLabel, tvToBankAccount);
    }
    // The id is turned into its full resource name only on the failure path, so successful binds
    // do no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
