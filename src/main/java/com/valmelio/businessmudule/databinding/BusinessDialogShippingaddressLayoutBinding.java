/*
 * Binds the business_dialog_shippingaddress_layout layout and exposes its ten required children:
 * buttons, a close image, text views, a RecyclerView and two ConstraintLayout Group helpers.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each id in field order, breaks out at the first one it cannot find,
 * and throws NullPointerException with that id's resource name. Otherwise it casts the root to
 * ConstraintLayout and builds the instance.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogShippingaddressLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind's cast means the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addAddressBtn;

  @NonNull
  public final AppCompatButton addAddressForEmptyBtn;

  @NonNull
  public final ConstraintLayout btmLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView emptyAlertTv;

  /**
   * A Group is a ConstraintLayout helper. Visibility set on it applies to the views it references,
   * and bind requires it to be present just like a visible view.
   */
  @NonNull
  public final Group emptyLayout;

  @NonNull
  public final AppCompatButton exchangeBtn;

  /**
   * A second Group with the same rules as emptyLayout. The two are bound independently, and
   * nothing here links their visibility.
   */
  @NonNull
  public final Group hasDataLayout;

  /**
   * The RecyclerView is only located here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView titleNameTv;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so no field is ever null.
   */
  private BusinessDialogShippingaddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addAddressBtn, @NonNull AppCompatButton addAddressForEmptyBtn,
      @NonNull ConstraintLayout btmLayout, @NonNull ImageView closeBtn,
      @NonNull TextView emptyAlertTv, @NonNull Group emptyLayout,
      @NonNull AppCompatButton exchangeBtn, @NonNull Group hasDataLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.addAddressForEmptyBtn = addAddressForEmptyBtn;
    this.btmLayout = btmLayout;
    this.closeBtn = closeBtn;
    this.emptyAlertTv = emptyAlertTv;
    this.emptyLayout = emptyLayout;
    this.exchangeBtn = exchangeBtn;
    this.hasDataLayout = hasDataLayout;
    this.mRecyclerView = mRecyclerView;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and its layout_* attributes
    // get no parent from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.business_dialog_shippingaddress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogShippingaddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids here are camelCase and match the field names one to one. Example: with addAddressBtn
    // present and addAddressForEmptyBtn absent, id holds R.id.addAddressForEmptyBtn when the block
    // exits.
    missingId: {
      id = R.id.addAddressBtn;
      // The variable's type drives findChildViewById's generic return, so a view with this id that
      // is not an AppCompatButton throws ClassCastException.
      AppCompatButton addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.addAddressForEmptyBtn;
      AppCompatButton addAddressForEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressForEmptyBtn == null) {
        break missingId;
      }

      id = R.id.btmLayout;
      ConstraintLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.emptyAlertTv;
      TextView emptyAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertTv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      Group emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      AppCompatButton exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.hasDataLayout;
      Group hasDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasDataLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout, even when every
      // child was found.
      return new BusinessDialogShippingaddressLayoutBinding((ConstraintLayout) rootView,
          addAddressBtn, addAddressForEmptyBtn, btmLayout, closeBtn, emptyAlertTv, emptyLayout,
          exchangeBtn, hasDataLayout, mRecyclerView, titleNameTv);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
