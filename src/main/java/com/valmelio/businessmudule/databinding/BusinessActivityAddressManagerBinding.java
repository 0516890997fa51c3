/*
 * Binds the five required child views of the business_activity_address_manager layout, among them
 * a RecyclerView and a button, to final fields. inflate creates the tree and delegates to bind.
 * bind finds each child by id in a fixed order and fails fast with a NullPointerException naming
 * the first missing one. No instance can exist with an absent view.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessActivityAddressManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNewAdrsBtn;

  @NonNull
  public final ConstraintLayout btmBgView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * Field names follow the layout ids as they stand, so this field keeps the m prefix of the id
   * mRecyclerView.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView titleBackBtn;

  /**
   * Private, so bind is the only path to an instance and all five views are known to be non-null
   * when stored.
   */
  private BusinessActivityAddressManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNewAdrsBtn, @NonNull ConstraintLayout btmBgView,
      @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView mRecyclerView,
      @NonNull ImageView titleBackBtn) {
    this.rootView = rootView;
    this.addNewAdrsBtn = addNewAdrsBtn;
    this.btmBgView = btmBgView;
    this.constraintTitle = constraintTitle;
    this.mRecyclerView = mRecyclerView;
    this.titleBackBtn = titleBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; false keeps the returned view as the layout
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.business_activity_address_manager, parent, false);
    // With attachToParent true and a null parent this throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityAddressManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run addNewAdrsBtn first and titleBackBtn last; a layout missing several views
    // reports only the earliest in this order.
    missingId: {
      id = R.id.addNewAdrsBtn;
      AppCompatButton addNewAdrsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewAdrsBtn == null) {
        break missingId;
      }

      id = R.id.btmBgView;
      ConstraintLayout btmBgView = ViewBindings.findChildViewById(rootView, id);
      if (btmBgView == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      ImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new BusinessActivityAddressManagerBinding((ConstraintLayout) rootView, addNewAdrsBtn,
          btmBgView, constraintTitle, mRecyclerView, titleBackBtn);
    }
    // id still holds the value of the failed lookup, so the resource name is that of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
