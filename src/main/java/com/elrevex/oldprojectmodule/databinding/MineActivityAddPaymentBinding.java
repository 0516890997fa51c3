/*
 * Binds the sixteen child views of the mine_activity_add_payment resource to typed final fields.
 * Among them are four EditText inputs, their TextView labels, an AppCompatButton and a title bar.
 * The inflate overloads create the tree and delegate to bind, which checks each id in a fixed
 * order and throws a NullPointerException naming the first one absent. A binding therefore exists
 * only when every field is filled. It stores view references and nothing else; reading or
 * validating the entered text is left to the caller.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineActivityAddPaymentBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout rather than a button class, so btn_service must use that type in
   * the layout or bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnService;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * The four EditText fields give direct access to the input widgets; reading their text happens
   * outside this class.
   */
  @NonNull
  public final EditText itemBackAccount;

  @NonNull
  public final EditText itemBankCreator;

  @NonNull
  public final EditText itemBankSite;

  @NonNull
  public final EditText itemPersonName;

  @NonNull
  public final ImageView serviceIco;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  /**
   * Typed as a plain View, so any widget under top_line passes bind; only its presence is checked.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvBankCreatorLabel;

  @NonNull
  public final TextView tvBankLabel;

  @NonNull
  public final TextView tvBankSiteLabel;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once every argument has passed its null check.
   */
  private MineActivityAddPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnService, @NonNull AppCompatButton btnSure,
      @NonNull ConstraintLayout constraintTitle, @NonNull EditText itemBackAccount,
      @NonNull EditText itemBankCreator, @NonNull EditText itemBankSite,
      @NonNull EditText itemPersonName, @NonNull ImageView serviceIco,
      @NonNull AppCompatImageView titleBackBtn, @NonNull View topLine,
      @NonNull TextView tvBankCreatorLabel, @NonNull TextView tvBankLabel,
      @NonNull TextView tvBankSiteLabel, @NonNull TextView tvExample, @NonNull TextView tvNameLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.btnSure = btnSure;
    this.constraintTitle = constraintTitle;
    this.itemBackAccount = itemBackAccount;
    this.itemBankCreator = itemBankCreator;
    this.itemBankSite = itemBankSite;
    this.itemPersonName = itemPersonName;
    this.serviceIco = serviceIco;
    this.titleBackBtn = titleBackBtn;
    this.topLine = topLine;
    this.tvBankCreatorLabel = tvBankCreatorLabel;
    this.tvBankLabel = tvBankLabel;
    this.tvBankSiteLabel = tvBankSiteLabel;
    this.tvExample = tvExample;
    this.tvNameLabel = tvNameLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters and nothing is attached.
   */
  @NonNull
  public static MineActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach so it returns the new view instead of parent. The parent only
   * shapes the layout parameters, and addView attaches afterwards when requested.
   */
  @NonNull
  public static MineActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_add_payment, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all sixteen ids; a partial binding is never
   * returned.
   */
  @NonNull
  public static MineActivityAddPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and id is set before each one. If btn_service is found but
      // btn_sure is not, id stays R.id.btn_sure and the exception names it.
      id = R.id.btn_service;
      ConstraintLayout btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.item_back_account;
      EditText itemBackAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemBackAccount == null) {
        break missingId;
      }

      id = R.id.item_bank_creator;
      EditText itemBankCreator = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCreator == null) {
        break missingId;
      }

      id = R.id.item_bank_site;
      EditText itemBankSite = ViewBindings.findChildViewById(rootView, id);
      if (itemBankSite == null) {
        break missingId;
      }

      id = R.id.item_person_name;
      EditText itemPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonName == null) {
        break missingId;
      }

      id = R.id.service_ico;
      ImageView serviceIco = ViewBindings.findChildViewById(rootView, id);
      if (serviceIco == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_bank_creator_label;
      TextView tvBankCreatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCreatorLabel == null) {
        break missingId;
      }

      id = R.id.tv_bank_label;
      TextView tvBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = R.id.tv_bank_site_label;
      TextView tvBankSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankSiteLabel == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast fails with ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new MineActivityAddPaymentBinding((ConstraintLayout) rootView, btnService, btnSure,
          constraintTitle, itemBackAccount, itemBankCreator, itemBankSite, itemPersonName,
          serviceIco, titleBackBtn, topLine, tvBankCreatorLabel, tvBankLabel, tvBankSiteLabel,
          tvExample, tvNameLabel, tvTitle);
    }
    // Only a break reaches here. The id is turned into its package:id/entry name, so the message
    // shows which entry, e.g. one ending in id/tv_title, the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
