/*
 * Binds the account_activity_create_yi_bao_account layout to typed fields: text inputs for user
 * name, ID card number, phone number and bank card number, two card views with image views for the
 * front and back card images, a bank chooser, and a submit button with its frame. inflate creates
 * the tree and calls bind, which looks up all fourteen child views by id before the private
 * constructor stores them. Fields are final and public, so code using the binding reads views
 * directly, and a binding exists only when every child was found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountActivityCreateYiBaoAccountBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is not one of the fourteen looked-up children but
   * the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backImgCardView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as TextView, so the layout may use any TextView subclass for this id; a view of
   * another type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TextView btnChooseBank;

  @NonNull
  public final Button btnSubmit;

  /**
   * Distinct from btnSubmit: both btn_submit_layout and btn_submit must be present as separate
   * views for bind to succeed.
   */
  @NonNull
  public final FrameLayout btnSubmitLayout;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final CardView frontImgCardView;

  @NonNull
  public final ImageView imgBackCard;

  @NonNull
  public final ImageView imgFrontCard;

  @NonNull
  public final EditText inputBankCardNumber;

  @NonNull
  public final EditText inputIdCardNumber;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final EditText inputUserName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the fifteen references as given; private so that only bind, after all lookups pass, can
   * create a binding.
   */
  private AccountActivityCreateYiBaoAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backImgCardView, @NonNull ImageView btnBack,
      @NonNull TextView btnChooseBank, @NonNull Button btnSubmit,
      @NonNull FrameLayout btnSubmitLayout, @NonNull ConstraintLayout constraintTitle,
      @NonNull CardView frontImgCardView, @NonNull ImageView imgBackCard,
      @NonNull ImageView imgFrontCard, @NonNull EditText inputBankCardNumber,
      @NonNull EditText inputIdCardNumber, @NonNull EditText inputPhoneNumber,
      @NonNull EditText inputUserName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImgCardView = backImgCardView;
    this.btnBack = btnBack;
    this.btnChooseBank = btnChooseBank;
    this.btnSubmit = btnSubmit;
    this.btnSubmitLayout = btnSubmitLayout;
    this.constraintTitle = constraintTitle;
    this.frontImgCardView = frontImgCardView;
    this.imgBackCard = imgBackCard;
    this.imgFrontCard = imgFrontCard;
    this.inputBankCardNumber = inputBankCardNumber;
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
  public static AccountActivityCreateYiBaoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityCreateYiBaoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top-level view; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.account_activity_create_yi_bao_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityCreateYiBaoAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so if several ids are absent, the exception names the first of
    // them in this order, for example back_img_card_view before btn_back.
    missingId: {
      id = R.id.back_img_card_view;
      CardView backImgCardView = ViewBindings.findChildViewById(rootView, id);
      if (backImgCardView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.front_img_card_view;
      CardView frontImgCardView = ViewBindings.findChildViewById(rootView, id);
      if (frontImgCardView == null) {
        break missingId;
      }

      id = R.id.img_back_card;
      ImageView imgBackCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCard == null) {
        break missingId;
      }

      id = R.id.img_front_card;
      ImageView imgFrontCard = ViewBindings.findChildViewById(rootView, id);
      if (imgFrontCard == null) {
        break missingId;
      }

      id = R.id.input_bank_card_number;
      EditText inputBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputBankCardNumber == null) {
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

      // Only reached after all fourteen lookups returned views; rootView is cast here, so a root
      // of another type throws ClassCastException instead of the missing-view error.
      return new AccountActivityCreateYiBaoAccountBinding((ConstraintLayout) rootView,
          backImgCardView, btnBack, btnChooseBank, btnSubmit, btnSubmitLayout, constraintTitle,
          frontImgCardView, imgBackCard, imgFrontCard, inputBankCardNumber, inputIdCardNumber,
          inputPhoneNumber, inputUserName, tvTitle);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
