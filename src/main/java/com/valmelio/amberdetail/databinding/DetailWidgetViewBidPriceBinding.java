/*
 * Binds the bid price widget layout: a FrameLayout root with a background image, a rank image, the
 * avatar, nickname, bid time and price of one bid, and a RecyclerView for the bid record list.
 * bind looks up all seven views by id below the root and builds the binding only when every one is
 * found; inflate creates the layout and feeds its root to bind, so both paths end in the same
 * checks.
 */
package com.valmelio.amberdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.amberdetail.R;

/** Binding for R.layout.detail_widget_view_bid_price. */
public final class DetailWidgetViewBidPriceBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final android.widget.ImageView ivRank;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvBidTime;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBidRecord;

  private DetailWidgetViewBidPriceBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivBackground, @NonNull android.widget.ImageView ivRank, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvNickname, @NonNull android.widget.TextView tvBidTime, @NonNull android.widget.TextView tvPrice, @NonNull androidx.recyclerview.widget.RecyclerView rvBidRecord) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivRank = ivRank;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvBidTime = tvBidTime;
    this.tvPrice = tvPrice;
    this.rvBidRecord = rvBidRecord;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWidgetViewBidPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWidgetViewBidPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's root instead of the parent; with
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.detail_widget_view_bid_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWidgetViewBidPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background;
      android.widget.ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.iv_rank;
      android.widget.ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      android.widget.TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_bid_time;
      android.widget.TextView tvBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTime == null) {
        break missingId;
      }
      id = R.id.tv_price;
      android.widget.TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.rv_bid_record;
      androidx.recyclerview.widget.RecyclerView rvBidRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvBidRecord == null) {
        break missingId;
      }
      // Reached only when all seven views exist; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new DetailWidgetViewBidPriceBinding((android.widget.FrameLayout) rootView, ivBackground, ivRank, ivAvatar, tvNickname, tvBidTime, tvPrice, rvBidRecord);
    }
    // Turns the failing id into its package:type/entry resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
