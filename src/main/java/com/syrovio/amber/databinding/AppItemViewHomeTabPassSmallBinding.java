/*
 * Wraps one inflated list-item layout whose root is a ConstraintLayout and exposes its child views
 * as final fields. Both inflate overloads end in bind. bind looks up every required child by id
 * and only then calls the private constructor. If any child is absent, bind throws instead of
 * returning a partly filled binding, so no field of an instance is null.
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

public final class AppItemViewHomeTabPassSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btmArrView;

  @NonNull
  public final TextView itemBtnPrize;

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

  private AppItemViewHomeTabPassSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btmArrView, @NonNull TextView itemBtnPrize,
      @NonNull ConstraintLayout itemRootNodeLayout, @NonNull View rootItemBgView,
      @NonNull ImageView rootItemCdImg, @NonNull RoundRectImageView smallItemPassCard,
      @NonNull TextView smallTvPassName, @NonNull TextView smallTvPassOwner) {
    this.rootView = rootView;
    this.btmArrView = btmArrView;
    this.itemBtnPrize = itemBtnPrize;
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
  public static AppItemViewHomeTabPassSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewHomeTabPassSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true returns the parent rather than the
    // inflated root, and bind needs the root. Passing the parent still lets the inflater build the
    // root's layout params from it, and addView then does the attaching.
    View root = inflater.inflate(R.layout.app_item_view_home_tab_pass_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewHomeTabPassSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btm_arr_view;
      ImageView btmArrView = ViewBindings.findChildViewById(rootView, id);
      if (btmArrView == null) {
        break missingId;
      }

      id = R.id.item_btn_prize;
      TextView itemBtnPrize = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnPrize == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, even if later children such as
      // root_item_bg_view are also missing.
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

      return new AppItemViewHomeTabPassSmallBinding((ConstraintLayout) rootView, btmArrView,
          itemBtnPrize, itemRootNodeLayout, rootItemBgView, rootItemCdImg, smallItemPassCard,
          smallTvPassName, smallTvPassOwner);
    }
    // id still holds the value set just before the failed lookup. For example, if
    // small_tv_pass_name is absent, the block breaks there and getResourceName yields a name of
    // the form package:id/small_tv_pass_name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
