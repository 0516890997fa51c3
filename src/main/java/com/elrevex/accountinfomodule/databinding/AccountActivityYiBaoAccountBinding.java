/*
 * Binds the account screen that shows a balance card, tabs and paged content to typed view
 * references. `inflate` creates `R.layout.account_activity_yi_bao_account` and delegates to
 * `bind`. `bind` resolves nine required children in a fixed order and throws on the first one it
 * cannot find. The balance amount, its label and its description are separate `TextView`s, so
 * callers set each one independently. The tab indicator and the `ViewPager` are exposed as-is, so
 * any linking between them is left to the caller. `getRoot` returns the `ConstraintLayout` that
 * wraps everything.
 */
package com.elrevex.accountinfomodule.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.elrevex.accountinfomodule.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AccountActivityYiBaoAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Typed as plain `View`, so any widget carrying this id satisfies the lookup; callers get no
   * type-specific API from it.
   */
  @NonNull
  public final View topCardView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceDes;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the ten arguments arrive only from `bind`, already null-checked.
   */
  private AccountActivityYiBaoAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintTitle,
      @NonNull ViewPager contentViewPager, @NonNull MagicIndicator tabLayout,
      @NonNull View topCardView, @NonNull TextView tvBalance, @NonNull TextView tvBalanceDes,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintTitle = constraintTitle;
    this.contentViewPager = contentViewPager;
    this.tabLayout = tabLayout;
    this.topCardView = topCardView;
    this.tvBalance = tvBalance;
    this.tvBalanceDes = tvBalanceDes;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityYiBaoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityYiBaoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used here only for layout params. Attachment happens below, and only when asked,
    // in which case `parent` must not be null.
    View root = inflater.inflate(R.layout.account_activity_yi_bao_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityYiBaoAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Nine lookups run in declaration order. For example, if the first six succeed and
    // `tv_balance_des` is absent, the seventh check breaks with `id == R.id.tv_balance_des`;
    // `tv_balance_label` and `tv_title` are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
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

      // Only the presence of a view with this id is required here; its class is not checked.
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

      id = R.id.tv_balance_des;
      TextView tvBalanceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDes == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every required child has been found by now. The cast still requires the layout root to be
      // a `ConstraintLayout`.
      return new AccountActivityYiBaoAccountBinding((ConstraintLayout) rootView, btnBack,
          constraintTitle, contentViewPager, tabLayout, topCardView, tvBalance, tvBalanceDes,
          tvBalanceLabel, tvTitle);
    }
    // Runs only after a break, converting the last-assigned id into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
