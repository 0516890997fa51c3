/*
 * Binds the views of the mine_activity_common_input layout, a title bar with cancel and confirm
 * text views and one EditText, to typed fields. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds five required children by id in field order, and returns a
 * binding only when all of them exist. Otherwise it throws an exception naming the first absent
 * resource.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineActivityCommonInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * The binding only gives access to the EditText; it does not read or set its text.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleName;

  private MineActivityCommonInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout constraintTitle,
      @NonNull EditText inputView, @NonNull TextView sureBtn, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.constraintTitle = constraintTitle;
    this.inputView = inputView;
    this.sureBtn = sureBtn;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCommonInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order, and id holds the value being tried. If cancelBtn is absent, the
    // break leaves id as R.id.cancelBtn and the later lookups never run.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.inputView;
      // Assigning to EditText casts the found view, so a view of another type under inputView
      // throws ClassCastException here.
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout.
      return new MineActivityCommonInputBinding((ConstraintLayout) rootView, cancelBtn,
          constraintTitle, inputView, sureBtn, titleName);
    }
    // Converts the failing id to its package:type/entry name so the NullPointerException message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
