/*
 * Binds the sixteen required child views of the business_activity_edit_address layout: labels,
 * input fields, error texts, a switch and title views. inflate builds the tree and passes its root
 * to bind. bind checks each id in a fixed order and calls the private constructor only when every
 * lookup returned a view. Any gap throws a NullPointerException naming the first missing resource,
 * so a half-built binding never reaches callers.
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

import ch.ielse.view.SwitchView;

import com.valmelio.businessmudule.R;

public final class BusinessActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * Named with an Et suffix but bound as a TextView, not an EditText, so it exposes no editable
   * text API.
   */
  @NonNull
  public final TextView currentAreaEt;

  @NonNull
  public final TextView currentAreaLabel;

  /**
   * Field names are camel-cased from the ids, so this comes from the snake-case id
   * detail_address_err_msg while neighbours use camel-case ids unchanged.
   */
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

  /**
   * A SwitchView from the ch.ielse.view library, not a platform switch, so its methods follow that
   * library rather than CompoundButton.
   */
  @NonNull
  public final SwitchView mSwitchView;

  /**
   * Bound from the id nick_name_err_msg.
   */
  @NonNull
  public final TextView nickNameErrMsg;

  @NonNull
  public final EditText receiverNameEt;

  @NonNull
  public final TextView receiverNameLabel;

  @NonNull
  public final TextView setDefaultAddressLabel;

  @NonNull
  public final ImageView titleBackBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters arrive in the same order as the lookups in bind; only bind calls this, after every
   * child passed its null check.
   */
  private BusinessActivityEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull TextView currentAreaEt,
      @NonNull TextView currentAreaLabel, @NonNull TextView detailAddressErrMsg,
      @NonNull EditText detailAddressEt, @NonNull TextView detailAddressLabel,
      @NonNull AppCompatButton exchangeBtn, @NonNull EditText linkPhoneEt,
      @NonNull TextView linkPhoneLabel, @NonNull SwitchView mSwitchView,
      @NonNull TextView nickNameErrMsg, @NonNull EditText receiverNameEt,
      @NonNull TextView receiverNameLabel, @NonNull TextView setDefaultAddressLabel,
      @NonNull ImageView titleBackBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.currentAreaEt = currentAreaEt;
    this.currentAreaLabel = currentAreaLabel;
    this.detailAddressErrMsg = detailAddressErrMsg;
    this.detailAddressEt = detailAddressEt;
    this.detailAddressLabel = detailAddressLabel;
    this.exchangeBtn = exchangeBtn;
    this.linkPhoneEt = linkPhoneEt;
    this.linkPhoneLabel = linkPhoneLabel;
    this.mSwitchView = mSwitchView;
    this.nickNameErrMsg = nickNameErrMsg;
    this.receiverNameEt = receiverNameEt;
    this.receiverNameLabel = receiverNameLabel;
    this.setDefaultAddressLabel = setDefaultAddressLabel;
    this.titleBackBtn = titleBackBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView below throws
   * NullPointerException.
   */
  @NonNull
  public static BusinessActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is this layout's root and not
    // the parent, which bind depends on.
    View root = inflater.inflate(R.layout.business_activity_edit_address, parent, false);
    // Attaching after inflation adds the root to parent explicitly, the same end state as letting
    // the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The sixteen lookups run from constraint_title to titleTv; the first null breaks out with id
    // still set, so later views are never searched.
    missingId: {
      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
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

      // The ids mix snake-case, such as detail_address_err_msg, and camel-case, such as
      // detailAddressEt, so each R.id name must match the layout exactly.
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

      // The lookup is typed by the assignment, so a view of another class at this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.mSwitchView;
      SwitchView mSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchView == null) {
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

      id = R.id.setDefaultAddressLabel;
      TextView setDefaultAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultAddressLabel == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      ImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only with all sixteen views found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BusinessActivityEditAddressBinding((ConstraintLayout) rootView, constraintTitle,
          currentAreaEt, currentAreaLabel, detailAddressErrMsg, detailAddressEt, detailAddressLabel,
          exchangeBtn, linkPhoneEt, linkPhoneLabel, mSwitchView, nickNameErrMsg, receiverNameEt,
          receiverNameLabel, setDefaultAddressLabel, titleBackBtn, titleTv);
    }
    // Converts the id of the failed lookup into its resource name, e.g. a layout without titleTv
    // yields a message ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
