/*
 * Wraps one inflated mine_item_view_payment layout and holds typed references to its three child
 * views alongside the root. Inflation always goes through bind. bind finds each child by id in
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it casts
 * the root to ConstraintLayout for the private constructor.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineItemViewPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCardFourNum;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemPaymentName;

  private MineItemViewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCardFourNum, @NonNull View itemLine,
      @NonNull TextView itemPaymentName) {
    this.rootView = rootView;
    this.itemCardFourNum = itemCardFourNum;
    this.itemLine = itemLine;
    this.itemPaymentName = itemPaymentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container LayoutParams; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the returned view. The
    // attaching is done by hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_view_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id set to the id being searched and breaks to the throw. For example,
    // an absent item_line produces an error naming item_line, and item_payment_name is never
    // searched.
    missingId: {
      id = R.id.item_card_four_num;
      TextView itemCardFourNum = ViewBindings.findChildViewById(rootView, id);
      if (itemCardFourNum == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_payment_name;
      TextView itemPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentName == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root that is not a
      // ConstraintLayout throws a ClassCastException here, not the NullPointerException below.
      return new MineItemViewPaymentBinding((ConstraintLayout) rootView, itemCardFourNum, itemLine,
          itemPaymentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
