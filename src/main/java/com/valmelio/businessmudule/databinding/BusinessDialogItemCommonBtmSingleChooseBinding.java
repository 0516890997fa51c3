/*
 * Gives typed access to a single-choice option row made of a TextView and a separate View, both
 * children of a ConstraintLayout root. The inflate overloads create the row from its layout
 * resource and delegate to bind, which resolves the two children by id and throws if either is
 * missing. The binding keeps only final references into that one row.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogItemCommonBtmSingleChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemOption;

  @NonNull
  public final View itemOptionLine;

  private BusinessDialogItemCommonBtmSingleChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemOption, @NonNull View itemOptionLine) {
    this.rootView = rootView;
    this.itemOption = itemOption;
    this.itemOptionLine = itemOptionLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static BusinessDialogItemCommonBtmSingleChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root's layout_ attributes need a parent to become LayoutParams, so with null here the
    // caller sets them when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogItemCommonBtmSingleChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row's own root, which bind needs, even
    // when parent is given.
    View root = inflater.inflate(R.layout.business_dialog_item_common_btm_single_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogItemCommonBtmSingleChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order item_option, item_option_line; if only item_option_line is missing,
    // id still holds its value at the break and the message ends with its resource name.
    missingId: {
      id = R.id.item_option;
      TextView itemOption = ViewBindings.findChildViewById(rootView, id);
      if (itemOption == null) {
        break missingId;
      }

      id = R.id.item_option_line;
      View itemOptionLine = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new BusinessDialogItemCommonBtmSingleChooseBinding((ConstraintLayout) rootView,
          itemOption, itemOptionLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
