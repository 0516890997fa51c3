/*
 * Holds typed references to the twenty-nine child views of the artist_creator_top_pass layout,
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind, which looks up each
 * child by id in a fixed order. bind calls the private constructor only after all children are
 * found, and the first child not found ends the process with a NullPointerException naming its id.
 * HeaderViewBinding also binds its info_top view through this class, so that view must satisfy the
 * same lookups.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_creator_top_pass. */
public final class PassItemBinding implements ViewBinding {
  /**
   * The layout root as given to bind, cast to LinearLayout. getRoot returns it, and it is the only
   * field that is not public.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A LinearLayout found below the root, separate from rootView itself. A different view class
   * under bg_card would fail with a ClassCastException during bind.
   */
  @NonNull
  public final android.widget.LinearLayout bgCard;

  @NonNull
  public final android.widget.ImageView ivPassCover;

  /**
   * Declared as a TextView, so the view with id ic_recommend must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final android.widget.TextView icRecommend;

  @NonNull
  public final android.widget.TextView tvPassName;

  @NonNull
  public final android.widget.TextView tvPassDesc;

  /**
   * Only a FrameLayout, or a subclass, under bg_active_layout passes bind.
   */
  @NonNull
  public final android.widget.FrameLayout bgActiveLayout;

  @NonNull
  public final android.widget.TextView labelActivePrice;

  @NonNull
  public final android.widget.TextView tvCurrentPrice;

  @NonNull
  public final android.widget.LinearLayout endPriceLayout;

  @NonNull
  public final android.widget.TextView tvOriginPrice;

  /**
   * priceRightBgView, priceCenterBgView and priceRightEndBgView are typed as plain View, so any
   * view class at those ids is accepted and only their presence is checked.
   */
  @NonNull
  public final android.view.View priceRightBgView;

  @NonNull
  public final android.view.View priceCenterBgView;

  @NonNull
  public final android.widget.TextView tvSaleStatus;

  @NonNull
  public final android.widget.ImageView icTimeClock;

  @NonNull
  public final android.widget.TextView tvSaleTime;

  @NonNull
  public final android.view.View priceRightEndBgView;

  @NonNull
  public final android.widget.LinearLayout priceRightEndLayout;

  @NonNull
  public final android.widget.TextView tvDesc;

  /**
   * R.id.tv_price is also looked up by MySealedPriceLayoutBinding. Each lookup searches only below
   * its own root, so the two layouts resolve different views.
   */
  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Typed as CreatorSaleProgress, so the view at progress_view must be that class or a subclass.
   */
  @NonNull
  public final com.elrevex.resourcelib.widget.CreatorSaleProgress progressView;

  /**
   * zcModeLayout and the zc-prefixed TextViews below are ordinary required children. bind checks
   * them like every other view, whatever their visibility at runtime.
   */
  @NonNull
  public final android.widget.LinearLayout zcModeLayout;

  @NonNull
  public final android.widget.TextView tvTargetLabel;

  @NonNull
  public final android.widget.TextView zcTargetCount;

  @NonNull
  public final android.widget.TextView labelZcClockTime;

  @NonNull
  public final android.widget.TextView tvZcClockTime;

  @NonNull
  public final android.widget.TextView labelSupportStr;

  @NonNull
  public final android.widget.TextView tvZcPrice;

  @NonNull
  public final android.widget.TextView tvZcFailed;

  /**
   * tvExplain is the last lookup, so it is reported missing only when all twenty-eight earlier
   * views were found.
   */
  @NonNull
  public final android.widget.TextView tvExplain;

  /**
   * Takes thirty arguments, many of the same TextView type, so the argument order in bind must
   * match this parameter order exactly. Swapping two TextViews would compile and silently bind the
   * wrong views.
   */
  private PassItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bgCard, @NonNull android.widget.ImageView ivPassCover, @NonNull android.widget.TextView icRecommend, @NonNull android.widget.TextView tvPassName, @NonNull android.widget.TextView tvPassDesc, @NonNull android.widget.FrameLayout bgActiveLayout, @NonNull android.widget.TextView labelActivePrice, @NonNull android.widget.TextView tvCurrentPrice, @NonNull android.widget.LinearLayout endPriceLayout, @NonNull android.widget.TextView tvOriginPrice, @NonNull android.view.View priceRightBgView, @NonNull android.view.View priceCenterBgView, @NonNull android.widget.TextView tvSaleStatus, @NonNull android.widget.ImageView icTimeClock, @NonNull android.widget.TextView tvSaleTime, @NonNull android.view.View priceRightEndBgView, @NonNull android.widget.LinearLayout priceRightEndLayout, @NonNull android.widget.TextView tvDesc, @NonNull android.widget.TextView tvPrice, @NonNull com.elrevex.resourcelib.widget.CreatorSaleProgress progressView, @NonNull android.widget.LinearLayout zcModeLayout, @NonNull android.widget.TextView tvTargetLabel, @NonNull android.widget.TextView zcTargetCount, @NonNull android.widget.TextView labelZcClockTime, @NonNull android.widget.TextView tvZcClockTime, @NonNull android.widget.TextView labelSupportStr, @NonNull android.widget.TextView tvZcPrice, @NonNull android.widget.TextView tvZcFailed, @NonNull android.widget.TextView tvExplain) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.ivPassCover = ivPassCover;
    this.icRecommend = icRecommend;
    this.tvPassName = tvPassName;
    this.tvPassDesc = tvPassDesc;
    this.bgActiveLayout = bgActiveLayout;
    this.labelActivePrice = labelActivePrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.endPriceLayout = endPriceLayout;
    this.tvOriginPrice = tvOriginPrice;
    this.priceRightBgView = priceRightBgView;
    this.priceCenterBgView = priceCenterBgView;
    this.tvSaleStatus = tvSaleStatus;
    this.icTimeClock = icTimeClock;
    this.tvSaleTime = tvSaleTime;
    this.priceRightEndBgView = priceRightEndBgView;
    this.priceRightEndLayout = priceRightEndLayout;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.progressView = progressView;
    this.zcModeLayout = zcModeLayout;
    this.tvTargetLabel = tvTargetLabel;
    this.zcTargetCount = zcTargetCount;
    this.labelZcClockTime = labelZcClockTime;
    this.tvZcClockTime = tvZcClockTime;
    this.labelSupportStr = labelSupportStr;
    this.tvZcPrice = tvZcPrice;
    this.tvZcFailed = tvZcFailed;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the inflated layout rather than the parent, because
    // bind needs that layout as its root.
    View root = inflater.inflate(R.layout.artist_creator_top_pass, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, including the info_top child found by
   * HeaderViewBinding. The returned binding keeps references to those existing views; it does not
   * create new ones.
   */
  @NonNull
  public static PassItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the twenty-nine lookups, so a break leaves it at the
    // failing one. If both tv_zc_price and tv_explain were absent, the message would name
    // tv_zc_price because it is checked first.
    missingId: {
      id = R.id.bg_card;
      // findChildViewById is generic in its return type, so the declared type of each variable
      // sets the class that view must have.
      android.widget.LinearLayout bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }
      id = R.id.iv_pass_cover;
      android.widget.ImageView ivPassCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPassCover == null) {
        break missingId;
      }
      id = R.id.ic_recommend;
      android.widget.TextView icRecommend = ViewBindings.findChildViewById(rootView, id);
      if (icRecommend == null) {
        break missingId;
      }
      id = R.id.tv_pass_name;
      android.widget.TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }
      id = R.id.tv_pass_desc;
      android.widget.TextView tvPassDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassDesc == null) {
        break missingId;
      }
      id = R.id.bg_active_layout;
      android.widget.FrameLayout bgActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgActiveLayout == null) {
        break missingId;
      }
      id = R.id.label_active_price;
      android.widget.TextView labelActivePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelActivePrice == null) {
        break missingId;
      }
      id = R.id.tv_current_price;
      android.widget.TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }
      id = R.id.end_price_layout;
      android.widget.LinearLayout endPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (endPriceLayout == null) {
        break missingId;
      }
      id = R.id.tv_origin_price;
      android.widget.TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }
      id = R.id.price_right_bg_view;
      // Assigned to a plain View, so this lookup can fail only because the view is absent, never
      // because of its type.
      android.view.View priceRightBgView = ViewBindings.findChildViewById(rootView, id);
      if (priceRightBgView == null) {
        break missingId;
      }
      id = R.id.price_center_bg_view;
      android.view.View priceCenterBgView = ViewBindings.findChildViewById(rootView, id);
      if (priceCenterBgView == null) {
        break missingId;
      }
      id = R.id.tv_sale_status;
      android.widget.TextView tvSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStatus == null) {
        break missingId;
      }
      id = R.id.ic_time_clock;
      android.widget.ImageView icTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (icTimeClock == null) {
        break missingId;
      }
      id = R.id.tv_sale_time;
      android.widget.TextView tvSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTime == null) {
        break missingId;
      }
      id = R.id.price_right_end_bg_view;
      android.view.View priceRightEndBgView = ViewBindings.findChildViewById(rootView, id);
      if (priceRightEndBgView == null) {
        break missingId;
      }
      id = R.id.price_right_end_layout;
      android.widget.LinearLayout priceRightEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceRightEndLayout == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      android.widget.TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_price;
      android.widget.TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.progress_view;
      // Resolved to the custom progress widget type. A plain View at this id would throw a
      // ClassCastException here, not the NullPointerException below.
      com.elrevex.resourcelib.widget.CreatorSaleProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.zc_mode_layout;
      android.widget.LinearLayout zcModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zcModeLayout == null) {
        break missingId;
      }
      id = R.id.tv_target_label;
      android.widget.TextView tvTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLabel == null) {
        break missingId;
      }
      id = R.id.zc_target_count;
      android.widget.TextView zcTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (zcTargetCount == null) {
        break missingId;
      }
      id = R.id.label_zc_clock_time;
      android.widget.TextView labelZcClockTime = ViewBindings.findChildViewById(rootView, id);
      if (labelZcClockTime == null) {
        break missingId;
      }
      id = R.id.tv_zc_clock_time;
      android.widget.TextView tvZcClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZcClockTime == null) {
        break missingId;
      }
      id = R.id.label_support_str;
      android.widget.TextView labelSupportStr = ViewBindings.findChildViewById(rootView, id);
      if (labelSupportStr == null) {
        break missingId;
      }
      id = R.id.tv_zc_price;
      android.widget.TextView tvZcPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvZcPrice == null) {
        break missingId;
      }
      id = R.id.tv_zc_failed;
      android.widget.TextView tvZcFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvZcFailed == null) {
        break missingId;
      }
      id = R.id.tv_explain;
      android.widget.TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }
      // Reached only when no lookup broke out. The cast to LinearLayout requires the layout root
      // to be that type.
      return new PassItemBinding((android.widget.LinearLayout) rootView, bgCard, ivPassCover, icRecommend, tvPassName, tvPassDesc, bgActiveLayout, labelActivePrice, tvCurrentPrice, endPriceLayout, tvOriginPrice, priceRightBgView, priceCenterBgView, tvSaleStatus, icTimeClock, tvSaleTime, priceRightEndBgView, priceRightEndLayout, tvDesc, tvPrice, progressView, zcModeLayout, tvTargetLabel, zcTargetCount, labelZcClockTime, tvZcClockTime, labelSupportStr, tvZcPrice, tvZcFailed, tvExplain);
    }
    // getResourceName converts the failing id to its full resource name, in package:type/name
    // form, so the message identifies the view, for example as id/tv_explain within the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
