/*
 * Gives typed access to the views of an image tile used when publishing: the picture, a delete
 * button, and a lock status group with an icon and status text. The inflate overloads build the
 * tile from its layout and route it through bind, which resolves the five children by id and
 * returns an object holding them alongside the ConstraintLayout root.
 */
package com.elrevex.oldprojectmodule.databinding;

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

import com.elrevex.oldprojectmodule.R;

public final class BbsItemViewPublishImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView itemBtnDelete;

  @NonNull
  public final ImageView itemImg;

  /**
   * This is found by its own id below the root, so it is a separate ConstraintLayout from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemLockStatus;

  @NonNull
  public final TextView tvItemStatus;

  private BbsItemViewPublishImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icLock, @NonNull ImageView itemBtnDelete, @NonNull ImageView itemImg,
      @NonNull ConstraintLayout itemLockStatus, @NonNull TextView tvItemStatus) {
    this.rootView = rootView;
    this.icLock = icLock;
    this.itemBtnDelete = itemBtnDelete;
    this.itemImg = itemImg;
    this.itemLockStatus = itemLockStatus;
    this.tvItemStatus = tvItemStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsItemViewPublishImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsItemViewPublishImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bbs_item_view_publish_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsItemViewPublishImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first absent child, whose id is still in id
    // for the error below. For example, a missing item_img reports that name even though ic_lock
    // and item_btn_delete were found.
    missingId: {
      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.item_btn_delete;
      ImageView itemBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnDelete == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_lock_status;
      ConstraintLayout itemLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemLockStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and otherwise it throws
      // ClassCastException here instead of the missing-view error.
      return new BbsItemViewPublishImgBinding((ConstraintLayout) rootView, icLock, itemBtnDelete,
          itemImg, itemLockStatus, tvItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
