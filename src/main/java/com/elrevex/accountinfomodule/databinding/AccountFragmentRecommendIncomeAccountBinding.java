/*
 * Binds the recommendation income account fragment layout: a balance card with a withdraw control
 * above tabs and paged content. `inflate` creates
 * `R.layout.account_fragment_recommend_income_account` and calls `bind`. `bind` resolves six
 * required children in a fixed order and throws on the first one missing. Unlike the activity
 * bindings, this layout has no title bar or back button. The tab indicator and the `ViewPager`
 * come back as separate fields for the caller to connect. `getRoot` returns the `ConstraintLayout`
 * root.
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

public final class AccountFragmentRecommendIncomeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a `TextView`, so the view with id `btn_with_draw` must be a `TextView` or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnWithDraw;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Typed only as `View`; any widget with this id passes the lookup.
   */
  @NonNull
  public final View topCardView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  /**
   * Private; every argument has been located by `bind` before construction.
   */
  private AccountFragmentRecommendIncomeAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static AccountFragmentRecommendIncomeAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentRecommendIncomeAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only shapes layout params here; the root is attached below only when asked, which
    // then requires `parent` to be non-null.
    View root = inflater.inflate(R.layout.account_fragment_recommend_income_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentRecommendIncomeAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Six lookups in order. If `btn_with_draw`, `content_view_pager` and `tab_layout` are found
    // but `top_card_view` is not, the fourth check breaks with `id == R.id.top_card_view` and the
    // remaining two are skipped.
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

      // All six children exist here; the cast still requires the layout root to be a
      // `ConstraintLayout`.
      return new AccountFragmentRecommendIncomeAccountBinding((ConstraintLayout) rootView,
          btnWithDraw, contentViewPager, tabLayout, topCardView, tvBalance, tvBalanceLabel);
    }
    // Only reached through a break; the failing id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
