/*
 * Exposes the fifteen required children of the channel_header layout: a LinearLayout container, an
 * image, name, tag, profile and edit texts, price and sell-count texts with their units, a
 * no-price text, the iv_share and rule texts, a set-price text and a RecyclerView. An instance can
 * only be built through bind, called directly or after inflate. bind returns one only when every
 * id is found under the LinearLayout root. Lookups follow field order, and the first missing id
 * aborts with a NullPointerException carrying its resource name.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of channel_header.xml.
 */
public final class ChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSpecialWeb;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final TextView tvSpecialName;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvSellUnit;

  @NonNull
  public final TextView tvNoPrice;

  /**
   * Declared and looked up as TextView, not ImageView. The view with id iv_share must be a
   * TextView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivShare;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSetPrice;

  @NonNull
  public final RecyclerView rvAudit;

  private ChannelHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSpecialWeb, @NonNull ImageView ivSpecial, @NonNull TextView tvSpecialName, @NonNull TextView tvTags, @NonNull TextView tvProfile, @NonNull TextView tvEdit, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvSellCount, @NonNull TextView tvSellUnit, @NonNull TextView tvNoPrice, @NonNull TextView ivShare, @NonNull TextView tvRule, @NonNull TextView tvSetPrice, @NonNull RecyclerView rvAudit) {
    this.rootView = rootView;
    this.layoutSpecialWeb = layoutSpecialWeb;
    this.ivSpecial = ivSpecial;
    this.tvSpecialName = tvSpecialName;
    this.tvTags = tvTags;
    this.tvProfile = tvProfile;
    this.tvEdit = tvEdit;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSellCount = tvSellCount;
    this.tvSellUnit = tvSellUnit;
    this.tvNoPrice = tvNoPrice;
    this.ivShare = ivShare;
    this.tvRule = tvRule;
    this.tvSetPrice = tvSetPrice;
    this.rvAudit = rvAudit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root. Because attaching is done
    // by hand afterwards, a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelHeaderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the labeled block can report exactly
    // which view was missing.
    int id;
    missingId: {
      id = R.id.layout_special_web;
      LinearLayout layoutSpecialWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialWeb == null) {
        break missingId;
      }
      id = R.id.iv_special;
      ImageView ivSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecial == null) {
        break missingId;
      }
      id = R.id.tv_special_name;
      TextView tvSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialName == null) {
        break missingId;
      }
      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }
      id = R.id.tv_sell_count;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }
      id = R.id.tv_sell_unit;
      TextView tvSellUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSellUnit == null) {
        break missingId;
      }
      id = R.id.tv_no_price;
      TextView tvNoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPrice == null) {
        break missingId;
      }
      // The result is assigned to a TextView variable, so this step checks both that the view is
      // present and, through the implicit cast, that it has the right type.
      id = R.id.iv_share;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }
      id = R.id.tv_set_price;
      TextView tvSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrice == null) {
        break missingId;
      }
      // Last of fifteen lookups. If rv_audit alone is missing, all fourteen earlier views are
      // found and then discarded before the exception.
      id = R.id.rv_audit;
      RecyclerView rvAudit = ViewBindings.findChildViewById(rootView, id);
      if (rvAudit == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after every child lookup, so a wrongly typed
      // root is detected last.
      return new ChannelHeaderBinding((LinearLayout) rootView, layoutSpecialWeb, ivSpecial, tvSpecialName, tvTags, tvProfile, tvEdit, tvPrice, tvPriceUnit, tvSellCount, tvSellUnit, tvNoPrice, ivShare, tvRule, tvSetPrice, rvAudit);
    }
    // For example, a layout lacking tv_no_price stops after ten successful lookups, and the
    // message ends in id/tv_no_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
