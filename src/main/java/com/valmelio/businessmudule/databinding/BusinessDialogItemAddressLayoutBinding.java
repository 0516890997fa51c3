/*
 * Binds the address item layout to its address, default-tag, first-name, name and phone texts, a
 * card background view and a radio image. The one-argument inflate passes no parent, so no layout
 * params are taken from one; the three-argument form can take a parent and optionally attach to
 * it. Both forms pass the root to bind, which finds all seven children in order and builds the
 * holder. bind also accepts a root inflated elsewhere.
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

/**
 * Seven child references plus the root, fixed once bind succeeds.
 */
public final class BusinessDialogItemAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddress;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View itemCardBg;

  @NonNull
  public final TextView itemDefaultTag;

  @NonNull
  public final TextView itemFirstName;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPhone;

  /**
   * The radio control is an ImageView here, so any checked look must be driven through its image,
   * not a checkable widget API.
   */
  @NonNull
  public final ImageView radioBtn;

  private BusinessDialogItemAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddress, @NonNull View itemCardBg, @NonNull TextView itemDefaultTag,
      @NonNull TextView itemFirstName, @NonNull TextView itemName, @NonNull TextView itemPhone,
      @NonNull ImageView radioBtn) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemCardBg = itemCardBg;
    this.itemDefaultTag = itemDefaultTag;
    this.itemFirstName = itemFirstName;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater derives layout params from it but returns the layout root
    // because attach is false.
    View root = inflater.inflate(R.layout.business_dialog_item_address_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogItemAddressLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The seven lookups stop at the first null result, so if itemFirstName is missing, itemName,
    // itemPhone and radioBtn are not searched and only itemFirstName is reported.
    missingId: {
      id = R.id.itemAddress;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.itemCardBg;
      // Because this lookup is typed View, a view with this id can fail only by being absent.
      View itemCardBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCardBg == null) {
        break missingId;
      }

      id = R.id.itemDefaultTag;
      TextView itemDefaultTag = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultTag == null) {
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

      id = R.id.radioBtn;
      ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException on this cast.
      return new BusinessDialogItemAddressLayoutBinding((ConstraintLayout) rootView, itemAddress,
          itemCardBg, itemDefaultTag, itemFirstName, itemName, itemPhone, radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message ends with the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
