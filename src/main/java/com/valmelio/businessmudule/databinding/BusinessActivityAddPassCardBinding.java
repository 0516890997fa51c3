/*
 * Holds typed references to the child views of the business_activity_add_pass_card layout. inflate
 * builds the tree from that layout and hands the root to bind. bind searches the nine required ids
 * one after another and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessActivityAddPassCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgNfcCard;

  @NonNull
  public final ImageView btnBack;

  /**
   * Despite the btn prefix, bind expects a ConstraintLayout container at this id, so code treating
   * it as a Button would not compile.
   */
  @NonNull
  public final ConstraintLayout btnGoToMall;

  @NonNull
  public final ImageView btnNfcCardQuestions;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * Despite the tv prefix, this is a ConstraintLayout, not a TextView; the type comes from the
   * lookup in bind.
   */
  @NonNull
  public final ConstraintLayout tvAddPassByKey;

  @NonNull
  public final TextView tvNfcCardDes;

  @NonNull
  public final TextView tvNfcCardTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and each child in the same order as the lookups in bind; only bind calls it,
   * after checking each child for null.
   */
  private BusinessActivityAddPassCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgNfcCard, @NonNull ImageView btnBack, @NonNull ConstraintLayout btnGoToMall,
      @NonNull ImageView btnNfcCardQuestions, @NonNull ConstraintLayout constraintTitle,
      @NonNull ConstraintLayout tvAddPassByKey, @NonNull TextView tvNfcCardDes,
      @NonNull TextView tvNfcCardTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgNfcCard = bgNfcCard;
    this.btnBack = btnBack;
    this.btnGoToMall = btnGoToMall;
    this.btnNfcCardQuestions = btnNfcCardQuestions;
    this.constraintTitle = constraintTitle;
    this.tvAddPassByKey = tvAddPassByKey;
    this.tvNfcCardDes = tvNfcCardDes;
    this.tvNfcCardTitle = tvNfcCardTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityAddPassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when a parent is given, the root's
   * layout attributes are resolved against it even if it is not attached.
   */
  @NonNull
  public static BusinessActivityAddPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.business_activity_add_pass_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityAddPassCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of these lookups fixes which id is reported when several views are missing:
    // bg_nfc_card is checked first and tv_title last, so a layout lacking both reports
    // bg_nfc_card.
    missingId: {
      id = R.id.bg_nfc_card;
      View bgNfcCard = ViewBindings.findChildViewById(rootView, id);
      if (bgNfcCard == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_go_to_mall;
      ConstraintLayout btnGoToMall = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMall == null) {
        break missingId;
      }

      id = R.id.btn_nfc_card_questions;
      ImageView btnNfcCardQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnNfcCardQuestions == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_pass_by_key;
      ConstraintLayout tvAddPassByKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPassByKey == null) {
        break missingId;
      }

      id = R.id.tv_nfc_card_des;
      TextView tvNfcCardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcCardDes == null) {
        break missingId;
      }

      id = R.id.tv_nfc_card_title;
      TextView tvNfcCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all nine children were found.
      return new BusinessActivityAddPassCardBinding((ConstraintLayout) rootView, bgNfcCard, btnBack,
          btnGoToMall, btnNfcCardQuestions, constraintTitle, tvAddPassByKey, tvNfcCardDes,
          tvNfcCardTitle, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_title shows up with
    // id/tv_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
