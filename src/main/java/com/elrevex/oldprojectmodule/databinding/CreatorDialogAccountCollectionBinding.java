/*
 * Binds the creator_dialog_account_collection layout to typed fields, so callers reach its confirm
 * button, close icon, three text inputs and seven text views without looking up ids themselves.
 * Both inflate overloads inflate the layout, optionally add it to a parent, and pass the root to
 * bind. bind looks up every child in a fixed order and stops at the first one that is absent. A
 * finished instance holds only final references, so it stays tied to the one view tree it was
 * built from.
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

public final class CreatorDialogAccountCollectionBinding implements ViewBinding {
  /**
   * The layout's top view. It is typed ConstraintLayout because bind casts the root to that type,
   * and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText itemBackAccount;

  @NonNull
  public final EditText itemBankCreator;

  @NonNull
  public final EditText itemBankSite;

  @NonNull
  public final TextView itemPersonName;

  @NonNull
  public final TextView shareTitle;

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

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument before calling it.
   */
  private CreatorDialogAccountCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSure, @NonNull ImageView closeBtn,
      @NonNull EditText itemBackAccount, @NonNull EditText itemBankCreator,
      @NonNull EditText itemBankSite, @NonNull TextView itemPersonName,
      @NonNull TextView shareTitle, @NonNull TextView tvBankCreatorLabel,
      @NonNull TextView tvBankLabel, @NonNull TextView tvBankSiteLabel,
      @NonNull TextView tvExample, @NonNull TextView tvNameLabel) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.closeBtn = closeBtn;
    this.itemBackAccount = itemBackAccount;
    this.itemBankCreator = itemBankCreator;
    this.itemBankSite = itemBankSite;
    this.itemPersonName = itemPersonName;
    this.shareTitle = shareTitle;
    this.tvBankCreatorLabel = tvBankCreatorLabel;
    this.tvBankLabel = tvBankLabel;
    this.tvBankSiteLabel = tvBankSiteLabel;
    this.tvExample = tvExample;
    this.tvNameLabel = tvNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout params are not resolved against any container and
   * nothing is attached; the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static CreatorDialogAccountCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, and attaching is done afterwards by
   * addView, so the binding is always built on the layout root and never on the parent. A non-null
   * parent still lets the root's layout params come from it. When attachToParent is true, parent
   * must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static CreatorDialogAccountCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_dialog_account_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById below rootView. The id variable keeps
   * the last id tried. For example, if item_bank_site is absent, the block is left with id equal
   * to R.id.item_bank_site, and that name is the one reported.
   */
  @NonNull
  public static CreatorDialogAccountCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: only the first absent
      // one in this sequence appears in the message.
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
      TextView itemPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonName == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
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

      // This line is reached only when all twelve lookups succeeded. The cast assumes the root
      // passed in is the layout's ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new CreatorDialogAccountCollectionBinding((ConstraintLayout) rootView, btnSure,
          closeBtn, itemBackAccount, itemBankCreator, itemBankSite, itemPersonName, shareTitle,
          tvBankCreatorLabel, tvBankLabel, tvBankSiteLabel, tvExample, tvNameLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers that want to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
