/*
 * Gives typed access to the two image views of the more-img item layout, so callers do not repeat
 * id lookups. Both inflate overloads hand the new view to bind, and callers can also call bind
 * directly on a view they already hold. bind resolves the children in a fixed order and either
 * returns a complete binding or throws an exception naming the first id it cannot find.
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

public final class ArtistItemDynamicDetailMoreImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemLock;

  private ArtistItemDynamicDetailMoreImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull ImageView itemLock) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemLock = itemLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistItemDynamicDetailMoreImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistItemDynamicDetailMoreImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so attaching happens
    // only here; with attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.artist_item_dynamic_detail_more_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistItemDynamicDetailMoreImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_lock;
      ImageView itemLock = ViewBindings.findChildViewById(rootView, id);
      if (itemLock == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new ArtistItemDynamicDetailMoreImgBinding((ConstraintLayout) rootView, itemImg,
          itemLock);
    }
    // Reached only through break, with id still holding the lookup that failed, for example
    // item_lock when item_img was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
