/*
 * Inflates or wraps mine_activity_subscribe_detail and binds its LinearLayout root to nineteen
 * required children: an ImageView, three LinearLayouts and fifteen TextViews. The children come in
 * a fixed order: the ImageView and three TextViews, then month, quarter and year sets, then one
 * last TextView. Each set is a LinearLayout followed by price, sell-times and income TextViews,
 * and only the quarter and year sets carry an extra action TextView. bind resolves all of them in
 * that order and throws naming the first one missing, so callers receive either a complete binding
 * or an exception.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineActivitySubscribeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTotalQuantity;

  @NonNull
  public final TextView tvMaxEndTime;

  /**
   * The LinearLayout for each period is bound independently from its TextViews. Whether those
   * TextViews sit inside it is up to the layout, since lookups search the whole tree under the
   * root.
   */
  @NonNull
  public final LinearLayout clMonth;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthSellTimes;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final LinearLayout clQuarter;

  @NonNull
  public final TextView tvQuarterPrice;

  @NonNull
  public final TextView tvQuarterSellTimes;

  @NonNull
  public final TextView tvQuarterIncome;

  /**
   * Callers that treat the three periods alike must special-case the month set, which has no
   * action view in this binding.
   */
  @NonNull
  public final TextView tvQuarterAction;

  @NonNull
  public final LinearLayout clYear;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearSellTimes;

  @NonNull
  public final TextView tvYearIncome;

  @NonNull
  public final TextView tvYearAction;

  @NonNull
  public final TextView tvReplay;

  private MineActivitySubscribeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvIncome, @NonNull TextView tvTotalQuantity, @NonNull TextView tvMaxEndTime, @NonNull LinearLayout clMonth, @NonNull TextView tvMonthPrice, @NonNull TextView tvMonthSellTimes, @NonNull TextView tvMonthIncome, @NonNull LinearLayout clQuarter, @NonNull TextView tvQuarterPrice, @NonNull TextView tvQuarterSellTimes, @NonNull TextView tvQuarterIncome, @NonNull TextView tvQuarterAction, @NonNull LinearLayout clYear, @NonNull TextView tvYearPrice, @NonNull TextView tvYearSellTimes, @NonNull TextView tvYearIncome, @NonNull TextView tvYearAction, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvIncome = tvIncome;
    this.tvTotalQuantity = tvTotalQuantity;
    this.tvMaxEndTime = tvMaxEndTime;
    this.clMonth = clMonth;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthSellTimes = tvMonthSellTimes;
    this.tvMonthIncome = tvMonthIncome;
    this.clQuarter = clQuarter;
    this.tvQuarterPrice = tvQuarterPrice;
    this.tvQuarterSellTimes = tvQuarterSellTimes;
    this.tvQuarterIncome = tvQuarterIncome;
    this.tvQuarterAction = tvQuarterAction;
    this.clYear = clYear;
    this.tvYearPrice = tvYearPrice;
    this.tvYearSellTimes = tvYearSellTimes;
    this.tvYearIncome = tvYearIncome;
    this.tvYearAction = tvYearAction;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubscribeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_subscribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubscribeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups share id, and each sets it before searching, so after a break it names the
    // first child not found. For example, if everything up to tv_quarter_income exists but
    // tv_quarter_action does not, twelve lookups succeed and the thirteenth breaks. The six
    // remaining ids are never searched.
    missingId: {
      id = R.id.iv_back;
      // Each lookup's type comes from its declaration. A view with a matching id but a different
      // class throws ClassCastException here, before the null check and before any later id is
      // searched.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }
      id = R.id.tv_total_quantity;
      TextView tvTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuantity == null) {
        break missingId;
      }
      id = R.id.tv_max_end_time;
      TextView tvMaxEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxEndTime == null) {
        break missingId;
      }
      id = R.id.cl_month;
      LinearLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }
      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }
      id = R.id.tv_month_sell_times;
      TextView tvMonthSellTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSellTimes == null) {
        break missingId;
      }
      id = R.id.tv_month_income;
      TextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }
      id = R.id.cl_quarter;
      LinearLayout clQuarter = ViewBindings.findChildViewById(rootView, id);
      if (clQuarter == null) {
        break missingId;
      }
      id = R.id.tv_quarter_price;
      TextView tvQuarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterPrice == null) {
        break missingId;
      }
      id = R.id.tv_quarter_sell_times;
      TextView tvQuarterSellTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterSellTimes == null) {
        break missingId;
      }
      id = R.id.tv_quarter_income;
      TextView tvQuarterIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterIncome == null) {
        break missingId;
      }
      id = R.id.tv_quarter_action;
      TextView tvQuarterAction = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterAction == null) {
        break missingId;
      }
      id = R.id.cl_year;
      LinearLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }
      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }
      id = R.id.tv_year_sell_times;
      TextView tvYearSellTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSellTimes == null) {
        break missingId;
      }
      id = R.id.tv_year_income;
      TextView tvYearIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYearIncome == null) {
        break missingId;
      }
      id = R.id.tv_year_action;
      TextView tvYearAction = ViewBindings.findChildViewById(rootView, id);
      if (tvYearAction == null) {
        break missingId;
      }
      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }
      // Twenty arguments feed the constructor by position, and fifteen of them are TextViews, so
      // swapping two would compile and bind the wrong views. The root cast runs last, so a root
      // that is not a LinearLayout is detected only after all nineteen children resolved.
      return new MineActivitySubscribeDetailBinding((LinearLayout) rootView, ivBack, tvIncome, tvTotalQuantity, tvMaxEndTime, clMonth, tvMonthPrice, tvMonthSellTimes, tvMonthIncome, clQuarter, tvQuarterPrice, tvQuarterSellTimes, tvQuarterIncome, tvQuarterAction, clYear, tvYearPrice, tvYearSellTimes, tvYearIncome, tvYearAction, tvReplay);
    }
    // Only the break path reaches here. getResourceName yields the package:type/entry name, for
    // example one ending in id/tv_quarter_action for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
