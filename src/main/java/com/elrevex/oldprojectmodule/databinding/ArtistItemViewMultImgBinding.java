/*
 * Gives typed access to the five child views of the mult-img item layout: one CardView, three
 * ImageViews and one TextView. Both inflate overloads end in bind, which resolves the children in
 * declaration order. bind either returns a binding with every field set or throws, naming the
 * first id it could not find, so no partially filled binding is ever returned.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class ArtistItemViewMultImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOnlyImg;

  @NonNull
  public final ImageView itemActionImg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final TextView moreImgCover;

  private ArtistItemViewMultImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOnlyImg, @NonNull ImageView itemActionImg, @NonNull ImageView ivLock,
      @NonNull ImageView ivLockBg, @NonNull TextView moreImgCover) {
    this.rootView = rootView;
    this.cardOnlyImg = cardOnlyImg;
    this.itemActionImg = itemActionImg;
    this.ivLock = ivLock;
    this.ivLockBg = ivLockBg;
    this.moreImgCover = moreImgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistItemViewMultImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistItemViewMultImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.artist_item_view_mult_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistItemViewMultImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, which skips the constructor
    // and goes straight to the exception.
    missingId: {
      id = R.id.card_only_img;
      CardView cardOnlyImg = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlyImg == null) {
        break missingId;
      }

      id = R.id.item_action_img;
      ImageView itemActionImg = ViewBindings.findChildViewById(rootView, id);
      if (itemActionImg == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      // ivLock and ivLockBg are two separate ids, and each must be present for the binding to
      // succeed.
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_lock_bg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.more_img_cover;
      TextView moreImgCover = ViewBindings.findChildViewById(rootView, id);
      if (moreImgCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // after all five lookups pass.
      return new ArtistItemViewMultImgBinding((ConstraintLayout) rootView, cardOnlyImg, itemActionImg,
          ivLock, ivLockBg, moreImgCover);
    }
    // Looks up the resource name for the failing id; for example, if only more_img_cover is
    // absent, the message names it after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
