/*
 * Wraps one inflated mine_item_view_publish_img layout and gives typed access to three image
 * views, one nested ConstraintLayout and one text view. The inflate overloads create the tree and
 * call bind. bind looks up the five ids in a fixed order. It either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it does not find.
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

public final class MineItemViewPublishImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView itemBtnDelete;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ConstraintLayout itemLockStatus;

  @NonNull
  public final TextView tvItemStatus;

  private MineItemViewPublishImgBinding(@NonNull ConstraintLayout rootView,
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
  public static MineItemViewPublishImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewPublishImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for LayoutParams. When attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_item_view_publish_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewPublishImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent id. The break skips the constructor, so callers never
    // receive a binding with null fields, and id carries the failing value to getResourceName.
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

      // The root is cast only here, after all five lookups. A root that is not a ConstraintLayout
      // therefore surfaces as a ClassCastException only when every child was found.
      return new MineItemViewPublishImgBinding((ConstraintLayout) rootView, icLock, itemBtnDelete,
          itemImg, itemLockStatus, tvItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
