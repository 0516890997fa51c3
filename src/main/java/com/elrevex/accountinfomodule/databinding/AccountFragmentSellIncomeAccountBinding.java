/*
 * Turns the sell income account layout into a typed holder: inflate builds the view tree and hands
 * its root to bind, which finds six descendant views by id and passes them to the private
 * constructor. Lookups run in a fixed order, so when several views are absent the exception names
 * the earliest one in that order. An instance exists only if every lookup succeeds and the root is
 * a ConstraintLayout.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrevex.accountinfomodule.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AccountFragmentSellIncomeAccountBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWithDraw;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final View topCardView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  /**
   * Stores references as given; no lookups or checks happen here, so all validation lives in bind.
   */
  private AccountFragmentSellIncomeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWithDraw, @NonNull ViewPager contentViewPager,
      @NonNull MagicIndicator tabLayout, @NonNull View topCardView, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceLabel) {
    this.rootView = rootView;
    this.btnWithDraw = btnWithDraw;
    this.contentViewPager = contentViewPager;
    this.tabLayout = tabLayout;
    this.topCardView = topCardView;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentSellIncomeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentSellIncomeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent exists; the parent only shapes the
    // root's layout params, and attachment happens on the next lines.
    View root = inflater.inflate(R.layout.account_fragment_sell_income_account, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout; nothing is inflated here.
   */
  @NonNull
  public static AccountFragmentSellIncomeAccountBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_with_draw;
      TextView btnWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithDraw == null) {
        break missingId;
      }

      id = R.id.content_view_pager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_card_view;
      View topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view error, when the root is some other
      // view type.
      return new AccountFragmentSellIncomeAccountBinding((ConstraintLayout) rootView, btnWithDraw,
          contentViewPager, tabLayout, topCardView, tvBalance, tvBalanceLabel);
    }
    // If content_view_pager is the first absent view, id is R.id.content_view_pager here, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
