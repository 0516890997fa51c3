/*
 * Wraps one inflated mine_item_view_share_way layout and exposes seven children plus the root as
 * typed fields; one child is a CircleImageView. The inflate overloads build the tree and pass its
 * root to bind. bind finds each child id in turn and throws a NullPointerException naming the
 * first one that is absent. The root must be a ConstraintLayout, and it is stored twice: as the
 * private rootView behind getRoot and as the public itemRootLayout.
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

public final class MineItemViewShareWayBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final TextView itemSortImg;

  private MineItemViewShareWayBinding(@NonNull ConstraintLayout rootView,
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
  public static MineItemViewShareWayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewShareWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout's root rather than parent, while parent
    // still supplies LayoutParams. The manual addView below does the attaching and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.mine_item_view_share_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewShareWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks past the return to the throw, with id still set to the failing id.
    // For example, if item_income is absent, the message names item_income, and item_label onward
    // are never searched.
    missingId: {
      id = R.id.item_background_head_img;
      ImageView itemBackgroundHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBackgroundHeadImg == null) {
        break missingId;
      }

      id = R.id.item_head_img;
      // The generic result type comes from the variable, so this assignment fails with a
      // ClassCastException if the found view is not a CircleImageView.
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

      // This cast sits between lookups, so with a wrong root type the six earlier ids are still
      // checked first. If one of them is absent, the NullPointerException is raised. Otherwise
      // this line throws a ClassCastException and item_sort_img is never searched.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_sort_img;
      TextView itemSortImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSortImg == null) {
        break missingId;
      }

      return new MineItemViewShareWayBinding((ConstraintLayout) rootView, itemBackgroundHeadImg,
          itemHeadImg, itemIncome, itemLabel, itemPersonName, itemRecommendCount, itemRootLayout,
          itemSortImg);
    }
    // The numeric id is turned into its resource name, so the exception names the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
