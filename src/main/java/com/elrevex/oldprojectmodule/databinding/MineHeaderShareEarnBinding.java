/*
 * Wraps the mine_header_share_earn layout and caches fifteen of its child views, together with the
 * ConstraintLayout root, in final fields. inflate builds the layout and hands its root to bind.
 * bind looks each id up in turn and stops at the first one missing, throwing a
 * NullPointerException with that resource name. Callers use getRoot to place the layout and the
 * public fields to fill or react to its views.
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

public final class MineHeaderShareEarnBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and never exposed directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintCoin;

  @NonNull
  public final ConstraintLayout constraintRecommend;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEarnAmount;

  @NonNull
  public final TextView tvEarnTxt;

  @NonNull
  public final TextView tvMineChangeTxt;

  @NonNull
  public final TextView tvMineDepositTxt;

  @NonNull
  public final TextView tvMineDetailTxt;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScoreAll;

  @NonNull
  public final TextView tvSubAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers get only View methods here; the lookup under R.id.view
   * accepts a view of any class.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind after all fifteen lookups have returned non-null views, so every public
   * field is set once construction finishes.
   */
  private MineHeaderShareEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintCoin,
      @NonNull ConstraintLayout constraintRecommend, @NonNull ImageView ivAds,
      @NonNull TextView tvAmount, @NonNull TextView tvEarnAmount, @NonNull TextView tvEarnTxt,
      @NonNull TextView tvMineChangeTxt, @NonNull TextView tvMineDepositTxt,
      @NonNull TextView tvMineDetailTxt, @NonNull TextView tvRule, @NonNull TextView tvScoreAll,
      @NonNull TextView tvSubAmount, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraintCoin = constraintCoin;
    this.constraintRecommend = constraintRecommend;
    this.ivAds = ivAds;
    this.tvAmount = tvAmount;
    this.tvEarnAmount = tvEarnAmount;
    this.tvEarnTxt = tvEarnTxt;
    this.tvMineChangeTxt = tvMineChangeTxt;
    this.tvMineDepositTxt = tvMineDepositTxt;
    this.tvMineDetailTxt = tvMineDetailTxt;
    this.tvRule = tvRule;
    this.tvScoreAll = tvScoreAll;
    this.tvSubAmount = tvSubAmount;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderShareEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderShareEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root rather than
    // parent. Parent is used only for layout params, and adding the view is done by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_header_share_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderShareEarnBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so whichever lookup breaks out leaves its own id
    // here for the error message. For example, if tv_rule is absent, the lookups from constraint
    // through tv_mine_detail_txt succeed, the tv_rule lookup breaks, and tv_score_all and the ids
    // after it are never looked up.
    int id;
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_coin;
      ConstraintLayout constraintCoin = ViewBindings.findChildViewById(rootView, id);
      if (constraintCoin == null) {
        break missingId;
      }

      id = R.id.constraint_recommend;
      ConstraintLayout constraintRecommend = ViewBindings.findChildViewById(rootView, id);
      if (constraintRecommend == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_earn_amount;
      TextView tvEarnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnAmount == null) {
        break missingId;
      }

      id = R.id.tv_earn_txt;
      TextView tvEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTxt == null) {
        break missingId;
      }

      id = R.id.tv_mine_change_txt;
      TextView tvMineChangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMineChangeTxt == null) {
        break missingId;
      }

      id = R.id.tv_mine_deposit_txt;
      TextView tvMineDepositTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDepositTxt == null) {
        break missingId;
      }

      id = R.id.tv_mine_detail_txt;
      TextView tvMineDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDetailTxt == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_score_all;
      TextView tvScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAll == null) {
        break missingId;
      }

      id = R.id.tv_sub_amount;
      TextView tvSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind on a root of another type throws
      // ClassCastException, even if all child ids are found.
      return new MineHeaderShareEarnBinding((ConstraintLayout) rootView, constraint, constraintCoin,
          constraintRecommend, ivAds, tvAmount, tvEarnAmount, tvEarnTxt, tvMineChangeTxt,
          tvMineDepositTxt, tvMineDetailTxt, tvRule, tvScoreAll, tvSubAmount, tvTitle, view);
    }
    // Only a failed lookup reaches this. getResourceName gives the full name of the id left by the
    // last assignment, and a NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
