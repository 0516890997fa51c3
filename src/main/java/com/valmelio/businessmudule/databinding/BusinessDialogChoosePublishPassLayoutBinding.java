/*
 * Binds the dialog layout for choosing a pass to typed references to its close image, pass list,
 * person-info text and title text. Both inflate methods end in bind, which looks up every child
 * once and hands the views to the private constructor. After that, the instance holds only those
 * final references and the root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

/**
 * A successful bind finds all four child views, so none of the public fields is ever null.
 */
public final class BusinessDialogChoosePublishPassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView passListRecyclerView;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvTitle;

  private BusinessDialogChoosePublishPassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView passListRecyclerView,
      @NonNull TextView tvPersonInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.passListRecyclerView = passListRecyclerView;
    this.tvPersonInfo = tvPersonInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogChoosePublishPassLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogChoosePublishPassLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach false lets the inflater build layout
    // params from the parent, yet still returns the layout's own root, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.business_dialog_choose_publish_pass_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException; the one-argument inflate avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogChoosePublishPassLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in field order and stop at the first absent view, so only that id is reported:
    // if btn_close is found but pass_list_recycler_view is not, the exception names the recycler
    // view.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pass_list_recycler_view;
      RecyclerView passListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BusinessDialogChoosePublishPassLayoutBinding((ConstraintLayout) rootView, btnClose,
          passListRecyclerView, tvPersonInfo, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
