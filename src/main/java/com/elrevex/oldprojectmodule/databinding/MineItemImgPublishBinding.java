/*
 * Wraps the mine_item_img_publish layout and exposes two ImageViews, img and ivClose, beside its
 * ConstraintLayout root. inflate builds the layout and hands it to bind. bind looks up img first
 * and ivClose second, and the first one missing ends binding with a NullPointerException naming
 * its id.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineItemImgPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  private MineItemImgPublishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.img = img;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemImgPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemImgPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. When attachToParent is true, the root is
    // added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.mine_item_img_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemImgPublishBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so if img is missing the message names img
    // and ivClose is never searched for.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type gives ClassCastException
      // rather than the missing-view error.
      return new MineItemImgPublishBinding((ConstraintLayout) rootView, img, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
