/*
 * Binds the app_item_view_for_drag_sort_pass layout, a ConstraintLayout root with five children
 * found by ID. The inflate overloads create the tree and hand its root to bind, which first stores
 * the root as itemRootNodeLayout and then looks up the children in a fixed order. The binding is
 * built only when every child is found; otherwise bind throws a NullPointerException naming the
 * first missing ID. getRoot and itemRootNodeLayout return the same object.
 */
package com.syrovio.amber.databinding;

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

import com.syrovio.amber.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class AppItemViewForDragSortPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRootNodeLayout;

  @NonNull
  public final View rootItemBgView;

  @NonNull
  public final ImageView rootItemCdImg;

  @NonNull
  public final RoundRectImageView smallItemPassCard;

  @NonNull
  public final TextView smallTvPassName;

  @NonNull
  public final TextView smallTvPassOwner;

  private AppItemViewForDragSortPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootNodeLayout, @NonNull View rootItemBgView,
      @NonNull ImageView rootItemCdImg, @NonNull RoundRectImageView smallItemPassCard,
      @NonNull TextView smallTvPassName, @NonNull TextView smallTvPassOwner) {
    this.rootView = rootView;
    this.itemRootNodeLayout = itemRootNodeLayout;
    this.rootItemBgView = rootItemBgView;
    this.rootItemCdImg = rootItemCdImg;
    this.smallItemPassCard = smallItemPassCard;
    this.smallTvPassName = smallTvPassName;
    this.smallTvPassOwner = smallTvPassOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewForDragSortPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewForDragSortPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done with addView so the inflater
    // returns this layout's root, which bind then receives.
    View root = inflater.inflate(R.layout.app_item_view_for_drag_sort_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewForDragSortPassBinding bind(@NonNull View rootView) {
    // Its first assignment is at the first lookup, because the cast step needs no ID; every break
    // follows an assignment, so id is always set when the exception code reads it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout itemRootNodeLayout = (ConstraintLayout) rootView;

      id = R.id.root_item_bg_view;
      View rootItemBgView = ViewBindings.findChildViewById(rootView, id);
      if (rootItemBgView == null) {
        break missingId;
      }

      id = R.id.root_item_cd_img;
      ImageView rootItemCdImg = ViewBindings.findChildViewById(rootView, id);
      if (rootItemCdImg == null) {
        break missingId;
      }

      id = R.id.small_item_pass_card;
      RoundRectImageView smallItemPassCard = ViewBindings.findChildViewById(rootView, id);
      if (smallItemPassCard == null) {
        break missingId;
      }

      id = R.id.small_tv_pass_name;
      TextView smallTvPassName = ViewBindings.findChildViewById(rootView, id);
      if (smallTvPassName == null) {
        break missingId;
      }

      id = R.id.small_tv_pass_owner;
      TextView smallTvPassOwner = ViewBindings.findChildViewById(rootView, id);
      if (smallTvPassOwner == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the new
      // binding is set.
      return new AppItemViewForDragSortPassBinding((ConstraintLayout) rootView, itemRootNodeLayout,
          rootItemBgView, rootItemCdImg, smallItemPassCard, smallTvPassName, smallTvPassOwner);
    }
    // Example: if small_tv_pass_name is missing, the break leaves id at R.id.small_tv_pass_name,
    // the message ends with id/small_tv_pass_name, and small_tv_pass_owner is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
