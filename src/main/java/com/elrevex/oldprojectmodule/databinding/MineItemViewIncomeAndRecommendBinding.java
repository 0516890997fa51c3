/*
 * Wraps one inflated copy of the mine_item_view_income_and_recommend layout and exposes thirteen
 * of its descendant views as final, typed fields. The inflate overloads build the tree and
 * delegate to bind. bind looks up each child id in turn and stops at the first one it cannot find.
 * If every lookup succeeds, it casts the root to ConstraintLayout and passes everything to the
 * private constructor.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineItemViewIncomeAndRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemBgCard;

  /**
   * The view under item_card_point must be an androidx CardView, or the assignment in bind throws
   * a ClassCastException.
   */
  @NonNull
  public final CardView itemCardPoint;

  @NonNull
  public final TextView itemDataType;

  @NonNull
  public final TextView itemIncome;

  @NonNull
  public final TextView itemIncomeLabel;

  @NonNull
  public final ConstraintLayout itemIncomeLayout;

  @NonNull
  public final TextView itemPercent;

  @NonNull
  public final TextView itemPercentLabel;

  @NonNull
  public final ConstraintLayout itemPercentLayout;

  @NonNull
  public final TextView itemPersonCount;

  @NonNull
  public final TextView itemPersonCountLabel;

  @NonNull
  public final ConstraintLayout itemPersonCountLayout;

  @NonNull
  public final View itemPointView;

  /**
   * The constructor is private, so bind is the sole entry point, and no instance exists unless all
   * thirteen children were found.
   */
  private MineItemViewIncomeAndRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBgCard, @NonNull CardView itemCardPoint, @NonNull TextView itemDataType,
      @NonNull TextView itemIncome, @NonNull TextView itemIncomeLabel,
      @NonNull ConstraintLayout itemIncomeLayout, @NonNull TextView itemPercent,
      @NonNull TextView itemPercentLabel, @NonNull ConstraintLayout itemPercentLayout,
      @NonNull TextView itemPersonCount, @NonNull TextView itemPersonCountLabel,
      @NonNull ConstraintLayout itemPersonCountLayout, @NonNull View itemPointView) {
    this.rootView = rootView;
    this.itemBgCard = itemBgCard;
    this.itemCardPoint = itemCardPoint;
    this.itemDataType = itemDataType;
    this.itemIncome = itemIncome;
    this.itemIncomeLabel = itemIncomeLabel;
    this.itemIncomeLayout = itemIncomeLayout;
    this.itemPercent = itemPercent;
    this.itemPercentLabel = itemPercentLabel;
    this.itemPercentLayout = itemPercentLayout;
    this.itemPersonCount = itemPersonCount;
    this.itemPersonCountLabel = itemPersonCountLabel;
    this.itemPersonCountLayout = itemPersonCountLayout;
    this.itemPointView = itemPointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemViewIncomeAndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // LayoutParams from a container; the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewIncomeAndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than parent, while parent
    // still shapes its LayoutParams. The attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_view_income_and_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewIncomeAndRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks to the code after this block, where id still names the failing
    // lookup. For example, if item_bg_card through item_income are found but item_income_label is
    // not, the exception names item_income_label and the remaining seven ids are skipped.
    missingId: {
      id = R.id.item_bg_card;
      // The variable's declared type fixes the generic result, so a view with this id but of an
      // unexpected class raises a ClassCastException instead of yielding null.
      View itemBgCard = ViewBindings.findChildViewById(rootView, id);
      if (itemBgCard == null) {
        break missingId;
      }

      id = R.id.item_card_point;
      CardView itemCardPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemCardPoint == null) {
        break missingId;
      }

      id = R.id.item_data_type;
      TextView itemDataType = ViewBindings.findChildViewById(rootView, id);
      if (itemDataType == null) {
        break missingId;
      }

      id = R.id.item_income;
      TextView itemIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemIncome == null) {
        break missingId;
      }

      id = R.id.item_income_label;
      TextView itemIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomeLabel == null) {
        break missingId;
      }

      id = R.id.item_income_layout;
      ConstraintLayout itemIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomeLayout == null) {
        break missingId;
      }

      id = R.id.item_percent;
      TextView itemPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemPercent == null) {
        break missingId;
      }

      id = R.id.item_percent_label;
      TextView itemPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPercentLabel == null) {
        break missingId;
      }

      id = R.id.item_percent_layout;
      ConstraintLayout itemPercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPercentLayout == null) {
        break missingId;
      }

      id = R.id.item_person_count;
      TextView itemPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonCount == null) {
        break missingId;
      }

      id = R.id.item_person_count_label;
      TextView itemPersonCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonCountLabel == null) {
        break missingId;
      }

      id = R.id.item_person_count_layout;
      ConstraintLayout itemPersonCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonCountLayout == null) {
        break missingId;
      }

      id = R.id.item_point_view;
      View itemPointView = ViewBindings.findChildViewById(rootView, id);
      if (itemPointView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so an absent child is
      // reported before a wrong root type. A root that is not a ConstraintLayout then fails with a
      // ClassCastException.
      return new MineItemViewIncomeAndRecommendBinding((ConstraintLayout) rootView, itemBgCard,
          itemCardPoint, itemDataType, itemIncome, itemIncomeLabel, itemIncomeLayout, itemPercent,
          itemPercentLabel, itemPercentLayout, itemPersonCount, itemPersonCountLabel,
          itemPersonCountLayout, itemPointView);
    }
    // The numeric id is converted to its resource name so the message shows a readable identifier
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
