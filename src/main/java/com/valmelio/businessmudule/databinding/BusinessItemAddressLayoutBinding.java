/*
 * Turns one address item layout with a ConstraintLayout root into references for its inner card
 * background, edit icon, delete text, default tag and the name, first-name, phone and address
 * texts. Both inflate overloads end in bind, which resolves the eight child ids in order. bind
 * stops at the first absent id and throws with that id's resource name; otherwise it returns a
 * binding whose public fields are all non-null.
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

public final class BusinessItemAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final ConstraintLayout itemCardBg;

  @NonNull
  public final TextView itemDefaultTag;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemFirstName;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPhone;

  private BusinessItemAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editBtn, @NonNull TextView itemAddress,
      @NonNull ConstraintLayout itemCardBg, @NonNull TextView itemDefaultTag,
      @NonNull TextView itemDelete, @NonNull TextView itemFirstName, @NonNull TextView itemName,
      @NonNull TextView itemPhone) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.itemAddress = itemAddress;
    this.itemCardBg = itemCardBg;
    this.itemDefaultTag = itemDefaultTag;
    this.itemDelete = itemDelete;
    this.itemFirstName = itemFirstName;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the item's own root; attaching afterwards
    // by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.business_item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemAddressLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path can report exactly which id was missing.
    int id;
    missingId: {
      id = R.id.editBtn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.itemAddress;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.itemCardBg;
      ConstraintLayout itemCardBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCardBg == null) {
        break missingId;
      }

      id = R.id.itemDefaultTag;
      TextView itemDefaultTag = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultTag == null) {
        break missingId;
      }

      // The id here is written item_delete while the field is itemDelete; the lookup uses the id
      // as it appears in the layout.
      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemFirstName;
      TextView itemFirstName = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstName == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      TextView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      // Reached only when all eight child views were found. The cast fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      return new BusinessItemAddressLayoutBinding((ConstraintLayout) rootView, editBtn, itemAddress,
          itemCardBg, itemDefaultTag, itemDelete, itemFirstName, itemName, itemPhone);
    }
    // Turns the missing id into its resource name so the exception message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
