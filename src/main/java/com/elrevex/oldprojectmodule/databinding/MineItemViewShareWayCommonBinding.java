/*
 * Gives typed access to the views of the mine_item_view_share_way_common layout, whose root is a
 * ConstraintLayout. Both inflate methods create the hierarchy and pass its root to bind; a caller
 * holding an already inflated root can call bind directly. bind looks up every required child by
 * id and throws on the first one that is absent, so a partly filled holder is never returned.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemViewShareWayCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBackgroundHeadImg;

  @NonNull
  public final CircleImageView itemHeadImg;

  @NonNull
  public final TextView itemIncome;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemPersonName;

  @NonNull
  public final TextView itemRecommendCount;

  /**
   * Refers to the same object as rootView, because bind sets it by casting the root rather than
   * searching the children.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final TextView itemSortImg;

  private MineItemViewShareWayCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBackgroundHeadImg, @NonNull CircleImageView itemHeadImg,
      @NonNull TextView itemIncome, @NonNull TextView itemLabel, @NonNull TextView itemPersonName,
      @NonNull TextView itemRecommendCount, @NonNull ConstraintLayout itemRootLayout,
      @NonNull TextView itemSortImg) {
    this.rootView = rootView;
    this.itemBackgroundHeadImg = itemBackgroundHeadImg;
    this.itemHeadImg = itemHeadImg;
    this.itemIncome = itemIncome;
    this.itemLabel = itemLabel;
    this.itemPersonName = itemPersonName;
    this.itemRecommendCount = itemRecommendCount;
    this.itemRootLayout = itemRootLayout;
    this.itemSortImg = itemSortImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemViewShareWayCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewShareWayCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which is
    // what bind needs; the parent, when given, is used only for layout parameters. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_item_view_share_way_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewShareWayCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in field order, and the first missing id ends the block. If item_income and
    // item_label were both absent, only item_income would be reported.
    missingId: {
      id = R.id.item_background_head_img;
      ImageView itemBackgroundHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBackgroundHeadImg == null) {
        break missingId;
      }

      id = R.id.item_head_img;
      CircleImageView itemHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadImg == null) {
        break missingId;
      }

      id = R.id.item_income;
      TextView itemIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemIncome == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_person_name;
      TextView itemPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonName == null) {
        break missingId;
      }

      id = R.id.item_recommend_count;
      TextView itemRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendCount == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById looks only below it. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_sort_img;
      TextView itemSortImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSortImg == null) {
        break missingId;
      }

      return new MineItemViewShareWayCommonBinding((ConstraintLayout) rootView,
          itemBackgroundHeadImg, itemHeadImg, itemIncome, itemLabel, itemPersonName,
          itemRecommendCount, itemRootLayout, itemSortImg);
    }
    // Turns the numeric id into its package:id/name form, so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
