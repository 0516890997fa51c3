/*
 * Exposes thirteen views of an address dialog layout as typed fields: eight TextViews, three
 * EditTexts, one ImageView and one AppCompatButton under a ConstraintLayout root. Each inflate
 * method builds the tree and hands its root to bind. bind resolves every child by ID in a fixed
 * order and constructs the binding only when all are present, so callers never need null checks on
 * the fields. The class keeps no state beyond these final references.
 */
package com.valmelio.businessmudule.databinding;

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

import com.valmelio.businessmudule.R;

public final class BusinessDialogAddAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Declared as a plain TextView, unlike the three EditText fields, so getText here returns a
   * CharSequence rather than an Editable.
   */
  @NonNull
  public final TextView currentAreaEt;

  @NonNull
  public final TextView currentAreaLabel;

  @NonNull
  public final TextView detailAddressErrMsg;

  @NonNull
  public final EditText detailAddressEt;

  @NonNull
  public final TextView detailAddressLabel;

  @NonNull
  public final AppCompatButton exchangeBtn;

  @NonNull
  public final EditText linkPhoneEt;

  @NonNull
  public final TextView linkPhoneLabel;

  @NonNull
  public final TextView nickNameErrMsg;

  @NonNull
  public final EditText receiverNameEt;

  @NonNull
  public final TextView receiverNameLabel;

  @NonNull
  public final TextView titleNameTv;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private BusinessDialogAddAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView currentAreaEt,
      @NonNull TextView currentAreaLabel, @NonNull TextView detailAddressErrMsg,
      @NonNull EditText detailAddressEt, @NonNull TextView detailAddressLabel,
      @NonNull AppCompatButton exchangeBtn, @NonNull EditText linkPhoneEt,
      @NonNull TextView linkPhoneLabel, @NonNull TextView nickNameErrMsg,
      @NonNull EditText receiverNameEt, @NonNull TextView receiverNameLabel,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.currentAreaEt = currentAreaEt;
    this.currentAreaLabel = currentAreaLabel;
    this.detailAddressErrMsg = detailAddressErrMsg;
    this.detailAddressEt = detailAddressEt;
    this.detailAddressLabel = detailAddressLabel;
    this.exchangeBtn = exchangeBtn;
    this.linkPhoneEt = linkPhoneEt;
    this.linkPhoneLabel = linkPhoneLabel;
    this.nickNameErrMsg = nickNameErrMsg;
    this.receiverNameEt = receiverNameEt;
    this.receiverNameLabel = receiverNameLabel;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent, if any, only supplies layout parameters.
    // addView below does the attaching, so bind always receives the inflated root. Passing a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.business_dialog_add_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogAddAddressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order. Each writes its ID to id before the null test, so a
    // break leaves id holding the first absent view, and the views after it are never searched.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.currentAreaEt;
      TextView currentAreaEt = ViewBindings.findChildViewById(rootView, id);
      if (currentAreaEt == null) {
        break missingId;
      }

      id = R.id.currentAreaLabel;
      TextView currentAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentAreaLabel == null) {
        break missingId;
      }

      id = R.id.detail_address_err_msg;
      TextView detailAddressErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressErrMsg == null) {
        break missingId;
      }

      id = R.id.detailAddressEt;
      EditText detailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEt == null) {
        break missingId;
      }

      id = R.id.detailAddressLabel;
      TextView detailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressLabel == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      // The generic lookup casts its result to AppCompatButton on assignment, so a view of another
      // type under this ID throws ClassCastException here rather than breaking out.
      AppCompatButton exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.linkPhoneEt;
      EditText linkPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneEt == null) {
        break missingId;
      }

      id = R.id.linkPhoneLabel;
      TextView linkPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneLabel == null) {
        break missingId;
      }

      id = R.id.nick_name_err_msg;
      TextView nickNameErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (nickNameErrMsg == null) {
        break missingId;
      }

      id = R.id.receiverNameEt;
      EditText receiverNameEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameEt == null) {
        break missingId;
      }

      id = R.id.receiverNameLabel;
      TextView receiverNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameLabel == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found, so a missing child is
      // reported before a root of the wrong type would throw ClassCastException.
      return new BusinessDialogAddAddressLayoutBinding((ConstraintLayout) rootView, closeBtn,
          currentAreaEt, currentAreaLabel, detailAddressErrMsg, detailAddressEt, detailAddressLabel,
          exchangeBtn, linkPhoneEt, linkPhoneLabel, nickNameErrMsg, receiverNameEt,
          receiverNameLabel, titleNameTv);
    }
    // If linkPhoneEt and titleNameTv were both absent, the message would name only linkPhoneEt,
    // which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
