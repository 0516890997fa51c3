/*
 * Binds the bottom single-choice dialog layout to its cancel text, card container and option list.
 * Callers inflate the layout (optionally into a parent) or pass an existing root to bind; either
 * way bind resolves the three children and builds the holder.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

/**
 * An instance exists only when all three children were found.
 */
public final class BusinessDialogCommonBtmSingleChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RecyclerView optionRecyclerView;

  private BusinessDialogCommonBtmSingleChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull CardView cardLayout,
      @NonNull RecyclerView optionRecyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cardLayout = cardLayout;
    this.optionRecyclerView = optionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogCommonBtmSingleChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogCommonBtmSingleChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it returns the inflated root rather than parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.business_dialog_common_btm_single_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogCommonBtmSingleChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Each assignment to id comes before its lookup, so a failed lookup leaves exactly that view's
    // id for the message; for example, a missing card_layout after a found btn_cancel reports
    // card_layout.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.option_recycler_view;
      RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new BusinessDialogCommonBtmSingleChooseBinding((ConstraintLayout) rootView, btnCancel,
          cardLayout, optionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Exceptions thrown here carry the resource name, not the bare integer, of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
