/*
 * Binds the layout creator_item_view_subscribe_new_account to typed fields: its root
 * ConstraintLayout, four image views and fifteen text views, so callers reach each child without
 * looking it up themselves. Both inflate overloads inflate that resource and pass the root to
 * bind, and bind is the only caller of the private constructor. bind looks up the children in a
 * fixed order and builds an instance only when all of them are found; otherwise it throws naming
 * the first missing id. Every field is final and set once.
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

public final class CreatorItemViewSubscribeNewAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null, because bind returns an instance only after each lookup
   * has succeeded, so holders can use these fields without null checks.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTogether;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchTxt;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvEarnTxt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTxt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockDown;

  @NonNull
  public final TextView tvStockOfflineOn;

  @NonNull
  public final TextView tvStockTxt;

  @NonNull
  public final TextView tvStockUp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTxt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind's null checks.
   */
  private CreatorItemViewSubscribeNewAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivMore, @NonNull ImageView ivTogether,
      @NonNull ImageView ivUp, @NonNull TextView tvBatch, @NonNull TextView tvBatchTxt,
      @NonNull TextView tvEarn, @NonNull TextView tvEarnTxt, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTxt, @NonNull TextView tvStatus, @NonNull TextView tvStock,
      @NonNull TextView tvStockDown, @NonNull TextView tvStockOfflineOn,
      @NonNull TextView tvStockTxt, @NonNull TextView tvStockUp, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTxt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivTogether = ivTogether;
    this.ivUp = ivUp;
    this.tvBatch = tvBatch;
    this.tvBatchTxt = tvBatchTxt;
    this.tvEarn = tvEarn;
    this.tvEarnTxt = tvEarnTxt;
    this.tvPrice = tvPrice;
    this.tvPriceTxt = tvPriceTxt;
    this.tvStatus = tvStatus;
    this.tvStock = tvStock;
    this.tvStockDown = tvStockDown;
    this.tvStockOfflineOn = tvStockOfflineOn;
    this.tvStockTxt = tvStockTxt;
    this.tvStockUp = tvStockUp;
    this.tvTime = tvTime;
    this.tvTimeTxt = tvTimeTxt;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was given to bind; when inflate was called without attaching, the
   * caller must add this root to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static CreatorItemViewSubscribeNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static CreatorItemViewSubscribeNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent is still passed so LayoutInflater can build layout params of the parent's
    // type for that root.
    View root = inflater.inflate(R.layout.creator_item_view_subscribe_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException,
   * and it must hold every required id beneath it; this also binds a view inflated elsewhere, such
   * as a recycled list item.
   */
  @NonNull
  public static CreatorItemViewSubscribeNewAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order below, so only the first absent view is reported: with both
    // iv_more and tv_title missing, id still equals R.id.iv_more at the break and the message
    // names it.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_together;
      ImageView ivTogether = ViewBindings.findChildViewById(rootView, id);
      if (ivTogether == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_batch_txt;
      TextView tvBatchTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTxt == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_earn_txt;
      TextView tvEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTxt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_txt;
      TextView tvPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTxt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_down;
      TextView tvStockDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDown == null) {
        break missingId;
      }

      id = R.id.tv_stock_offline_on;
      TextView tvStockOfflineOn = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOfflineOn == null) {
        break missingId;
      }

      id = R.id.tv_stock_txt;
      TextView tvStockTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTxt == null) {
        break missingId;
      }

      id = R.id.tv_stock_up;
      TextView tvStockUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStockUp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      TextView tvTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups returned non-null views.
      return new CreatorItemViewSubscribeNewAccountBinding((ConstraintLayout) rootView, ivCover,
          ivMore, ivTogether, ivUp, tvBatch, tvBatchTxt, tvEarn, tvEarnTxt, tvPrice, tvPriceTxt,
          tvStatus, tvStock, tvStockDown, tvStockOfflineOn, tvStockTxt, tvStockUp, tvTime,
          tvTimeTxt, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing, and a layout that lacks a
    // view fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
