/*
 * Gives typed access to the mine_dialog_choose_range views, which are a LinearLayout root holding
 * two ConstraintLayout rows, two ImageView marks and a cancel TextView. inflate always inflates
 * without attaching and then adds the root to the parent itself, so that bind can run on the same
 * root either way. bind looks up each required id under the root in a fixed order. It returns the
 * binding only when all five are found, and otherwise throws with the resource name of the first
 * one that is missing.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * Binding for R.layout.mine_dialog_choose_range: the two range rows (open, own) with their marks and the cancel text.
 */
public final class MineDialogChooseRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOpen;

  @NonNull
  public final ConstraintLayout constraintOwn;

  @NonNull
  public final ImageView rb1;

  @NonNull
  public final ImageView rb2;

  @NonNull
  public final TextView tvCancel;

  private MineDialogChooseRangeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintOpen,
      @NonNull ConstraintLayout constraintOwn, @NonNull ImageView rb1, @NonNull ImageView rb2,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.constraintOpen = constraintOpen;
    this.constraintOwn = constraintOwn;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is held as a LinearLayout, and bind's cast makes that type a requirement.
    return rootView;
  }

  @NonNull
  public static MineDialogChooseRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogChooseRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent create layout params from
    // the XML; the root is then added explicitly below.
    View root = inflater.inflate(R.layout.mine_dialog_choose_range, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogChooseRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when the block is left early, id still names the
    // view that was not found.
    missingId: {
      id = R.id.constraint_open;
      // findChildViewById searches below rootView, so the root's own id is never a candidate.
      ConstraintLayout constraintOpen = ViewBindings.findChildViewById(rootView, id);
      if (constraintOpen == null) {
        break missingId;
      }
      id = R.id.constraint_own;
      ConstraintLayout constraintOwn = ViewBindings.findChildViewById(rootView, id);
      if (constraintOwn == null) {
        break missingId;
      }
      id = R.id.rb1;
      ImageView rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }
      id = R.id.rb2;
      ImageView rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      // Casting to LinearLayout fails with ClassCastException if the root is a different view
      // type.
      return new MineDialogChooseRangeBinding((LinearLayout) rootView, constraintOpen, constraintOwn, rb1, rb2,
          tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller sees the same type as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
