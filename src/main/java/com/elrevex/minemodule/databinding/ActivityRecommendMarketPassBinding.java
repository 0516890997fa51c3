/*
 * Binds the views of activity_recommend_market_pass, whose root is a CustomCoordinatorLayout
 * holding an AppBarLayout, income text views, a SlidingTabLayout2 and a ViewPager2. bind() looks
 * up ten child views by id in a fixed order and builds the binding only if all of them exist. The
 * root view itself fills two fields.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elrevex.minemodule.R;
import com.elrevex.resourcelib.widget.CustomCoordinatorLayout;
import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRecommendMarketPassBinding implements ViewBinding {
  /**
   * The root; interceptLayout refers to this same object.
   */
  @NonNull
  private final CustomCoordinatorLayout rootView;

  /**
   * Not looked up: it is the root view itself, which ViewBindings.findChildViewById would not
   * match because it searches below the given view, so bind() passes the root, cast, twice.
   */
  @NonNull
  public final CustomCoordinatorLayout interceptLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvWithdrawDetail;

  @NonNull
  public final TextView tvUsableIncome;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView tvAccumulateIncome;

  @NonNull
  public final TextView tvTimesCount;

  @NonNull
  public final TextView tvFrozenIncome;

  /**
   * SlidingTabLayout2 works with a ViewPager2; neither the link between them nor the pages are set
   * up here.
   */
  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, called only from bind() with every view already checked non-null.
   */
  private ActivityRecommendMarketPassBinding(@NonNull CustomCoordinatorLayout rootView, @NonNull CustomCoordinatorLayout interceptLayout, @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack, @NonNull TextView tvWithdrawDetail, @NonNull TextView tvUsableIncome, @NonNull TextView btnPay, @NonNull TextView tvAccumulateIncome, @NonNull TextView tvTimesCount, @NonNull TextView tvFrozenIncome, @NonNull SlidingTabLayout2 tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.interceptLayout = interceptLayout;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.tvUsableIncome = tvUsableIncome;
    this.btnPay = btnPay;
    this.tvAccumulateIncome = tvAccumulateIncome;
    this.tvTimesCount = tvTimesCount;
    this.tvFrozenIncome = tvFrozenIncome;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CustomCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendMarketPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; without a parent the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendMarketPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; when attachToParent is true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_recommend_market_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendMarketPassBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the throw below, with id naming the view that
    // was missing.
    missingId: {
      // app_bar_layout is checked first, so it is the one named when several views are missing.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_withdraw_detail;
      TextView tvWithdrawDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDetail == null) {
        break missingId;
      }
      id = R.id.tv_usable_income;
      TextView tvUsableIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableIncome == null) {
        break missingId;
      }
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.tv_accumulate_income;
      TextView tvAccumulateIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateIncome == null) {
        break missingId;
      }
      id = R.id.tv_times_count;
      TextView tvTimesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesCount == null) {
        break missingId;
      }
      id = R.id.tv_frozen_income;
      TextView tvFrozenIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenIncome == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // Last lookup; if only view_pager is absent, the message names it.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The first and second arguments are both the root; a root of any other type makes the cast
      // throw ClassCastException.
      return new ActivityRecommendMarketPassBinding((CustomCoordinatorLayout) rootView, (CustomCoordinatorLayout) rootView, appBarLayout, ivBack, tvWithdrawDetail, tvUsableIncome, btnPay, tvAccumulateIncome, tvTimesCount, tvFrozenIncome, tabLayout, viewPager);
    }
    // getResourceName gives "package:id/name" for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the ten ids fails here at bind time rather than leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
