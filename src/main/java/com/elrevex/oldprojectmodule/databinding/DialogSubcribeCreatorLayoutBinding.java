/*
 * Binds a layout whose ConstraintLayout root holds 29 required child views to typed fields:
 * ConstraintLayout groups, two ImageViews and many TextViews. The root itself is exposed a second
 * time as rootLayout. Either inflate overload builds the tree from dialog_subcribe_creator_layout
 * and passes it to bind. bind resolves the ids in the order shown, exits at the first absent one
 * and throws with its resource name; otherwise it calls the private constructor. A binding holds
 * only these references, and none of them change once it is built.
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

public final class DialogSubcribeCreatorLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with btn_pay must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnPayAlipay;

  @NonNull
  public final TextView btnPayWx;

  /**
   * The three btnSubscribe fields are ConstraintLayout groups rather than text views, so their
   * text lives in the TextViews bound separately below.
   */
  @NonNull
  public final ConstraintLayout btnSubscribeMonth;

  @NonNull
  public final ConstraintLayout btnSubscribeSeason;

  @NonNull
  public final ConstraintLayout btnSubscribeYear;

  @NonNull
  public final ImageView imgAlipayChoose;

  @NonNull
  public final ImageView imgWxChoose;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final ConstraintLayout moneySeasonLayout;

  @NonNull
  public final ConstraintLayout moneyYearLayout;

  @NonNull
  public final ConstraintLayout payTypeLayout;

  /**
   * Taken from the root by a cast rather than found by id, so it can never trigger the
   * missing-view path, and any change made through it is also seen through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCalcMonthMonth;

  @NonNull
  public final TextView tvCalcMonthSeason;

  @NonNull
  public final TextView tvCalcMonthYear;

  @NonNull
  public final TextView tvMonthMoney;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvSeasonMoney;

  @NonNull
  public final TextView tvSubscribeMark;

  @NonNull
  public final TextView tvSubscribeMonth;

  @NonNull
  public final TextView tvSubscribeSeason;

  @NonNull
  public final TextView tvSubscribeType;

  @NonNull
  public final TextView tvSubscribeTypeValue;

  @NonNull
  public final TextView tvSubscribeYear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearMoney;

  /**
   * Declared as TextView, so the view carrying xy_bg_layout must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView xyBgLayout;

  /**
   * Takes 31 positional arguments in the same order as the fields. Many neighbours share the type
   * TextView or ConstraintLayout, so swapping two arguments still compiles but binds the wrong
   * view to a field; the constructor call in bind must keep this order exactly.
   */
  private DialogSubcribeCreatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPay, @NonNull TextView btnPayAlipay, @NonNull TextView btnPayWx,
      @NonNull ConstraintLayout btnSubscribeMonth, @NonNull ConstraintLayout btnSubscribeSeason,
      @NonNull ConstraintLayout btnSubscribeYear, @NonNull ImageView imgAlipayChoose,
      @NonNull ImageView imgWxChoose, @NonNull ConstraintLayout moneyLayout,
      @NonNull ConstraintLayout moneySeasonLayout, @NonNull ConstraintLayout moneyYearLayout,
      @NonNull ConstraintLayout payTypeLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvCalcMonthMonth,
      @NonNull TextView tvCalcMonthSeason, @NonNull TextView tvCalcMonthYear,
      @NonNull TextView tvMonthMoney, @NonNull TextView tvPayMethod, @NonNull TextView tvPayMoney,
      @NonNull TextView tvSeasonMoney, @NonNull TextView tvSubscribeMark,
      @NonNull TextView tvSubscribeMonth, @NonNull TextView tvSubscribeSeason,
      @NonNull TextView tvSubscribeType, @NonNull TextView tvSubscribeTypeValue,
      @NonNull TextView tvSubscribeYear, @NonNull TextView tvTitle, @NonNull TextView tvYearMoney,
      @NonNull TextView xyBgLayout) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnPayAlipay = btnPayAlipay;
    this.btnPayWx = btnPayWx;
    this.btnSubscribeMonth = btnSubscribeMonth;
    this.btnSubscribeSeason = btnSubscribeSeason;
    this.btnSubscribeYear = btnSubscribeYear;
    this.imgAlipayChoose = imgAlipayChoose;
    this.imgWxChoose = imgWxChoose;
    this.moneyLayout = moneyLayout;
    this.moneySeasonLayout = moneySeasonLayout;
    this.moneyYearLayout = moneyYearLayout;
    this.payTypeLayout = payTypeLayout;
    this.rootLayout = rootLayout;
    this.tvAmount = tvAmount;
    this.tvCalcMonthMonth = tvCalcMonthMonth;
    this.tvCalcMonthSeason = tvCalcMonthSeason;
    this.tvCalcMonthYear = tvCalcMonthYear;
    this.tvMonthMoney = tvMonthMoney;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMoney = tvPayMoney;
    this.tvSeasonMoney = tvSeasonMoney;
    this.tvSubscribeMark = tvSubscribeMark;
    this.tvSubscribeMonth = tvSubscribeMonth;
    this.tvSubscribeSeason = tvSubscribeSeason;
    this.tvSubscribeType = tvSubscribeType;
    this.tvSubscribeTypeValue = tvSubscribeTypeValue;
    this.tvSubscribeYear = tvSubscribeYear;
    this.tvTitle = tvTitle;
    this.tvYearMoney = tvYearMoney;
    this.xyBgLayout = xyBgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance as rootLayout; both hold the cast root passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogSubcribeCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must place getRoot in a dialog or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubcribeCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because attaching through the inflater would make it
    // return the parent; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_subcribe_creator_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubcribeCreatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view; e.g. if btn_pay_wx and tv_title are both missing, the block exits at btn_pay_wx after
    // three lookups and tv_title is never checked.
    missingId: {
      id = R.id.btn_pay;
      // The generic lookup result is cast to TextView on assignment; a child with this id but an
      // unrelated class throws ClassCastException rather than breaking out.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pay_alipay;
      TextView btnPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAlipay == null) {
        break missingId;
      }

      id = R.id.btn_pay_wx;
      TextView btnPayWx = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWx == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_month;
      // Requires the view with btn_subscribe_month to be a ConstraintLayout or subclass; a
      // LinearLayout with that id, say, would throw ClassCastException here.
      ConstraintLayout btnSubscribeMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeMonth == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_season;
      ConstraintLayout btnSubscribeSeason = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeSeason == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_year;
      ConstraintLayout btnSubscribeYear = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeYear == null) {
        break missingId;
      }

      id = R.id.img_alipay_choose;
      ImageView imgAlipayChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipayChoose == null) {
        break missingId;
      }

      id = R.id.img_wx_choose;
      ImageView imgWxChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgWxChoose == null) {
        break missingId;
      }

      id = R.id.money_layout;
      ConstraintLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.money_season_layout;
      ConstraintLayout moneySeasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneySeasonLayout == null) {
        break missingId;
      }

      id = R.id.money_year_layout;
      ConstraintLayout moneyYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyYearLayout == null) {
        break missingId;
      }

      id = R.id.pay_type_layout;
      ConstraintLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence, after 12 lookups and before the remaining
      // 17. A root that is not a ConstraintLayout throws ClassCastException here, so ids missing
      // further down are not reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume against the same root; all 17 remaining children must also exist for a
      // binding to be returned.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_calc_month_month;
      TextView tvCalcMonthMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcMonthMonth == null) {
        break missingId;
      }

      id = R.id.tv_calc_month_season;
      TextView tvCalcMonthSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcMonthSeason == null) {
        break missingId;
      }

      id = R.id.tv_calc_month_year;
      TextView tvCalcMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_month_money;
      TextView tvMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_season_money;
      TextView tvSeasonMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonMoney == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_mark;
      TextView tvSubscribeMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeMark == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_month;
      TextView tvSubscribeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeMonth == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_season;
      TextView tvSubscribeSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeSeason == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_type;
      TextView tvSubscribeType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeType == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_type_value;
      TextView tvSubscribeTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_year;
      TextView tvSubscribeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_money;
      TextView tvYearMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMoney == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds has every one of the 29 ids been found.
      id = R.id.xy_bg_layout;
      TextView xyBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (xyBgLayout == null) {
        break missingId;
      }

      // Repeats the root cast; it cannot fail here because the cast for rootLayout has already
      // succeeded on the same object.
      return new DialogSubcribeCreatorLayoutBinding((ConstraintLayout) rootView, btnPay, btnPayAlipay,
          btnPayWx, btnSubscribeMonth, btnSubscribeSeason, btnSubscribeYear, imgAlipayChoose,
          imgWxChoose, moneyLayout, moneySeasonLayout, moneyYearLayout, payTypeLayout, rootLayout,
          tvAmount, tvCalcMonthMonth, tvCalcMonthSeason, tvCalcMonthYear, tvMonthMoney, tvPayMethod,
          tvPayMoney, tvSeasonMoney, tvSubscribeMark, tvSubscribeMonth, tvSubscribeSeason,
          tvSubscribeType, tvSubscribeTypeValue, tvSubscribeYear, tvTitle, tvYearMoney, xyBgLayout);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name, and the error is always a NullPointerException, whichever view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
