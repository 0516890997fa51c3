/*
 * Holds typed references to the root LinearLayout and five TextViews of the
 * mine_header_recommend_income layout. inflate creates the view tree and hands it to bind. bind
 * fetches each TextView by id and either returns a complete binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineHeaderRecommendIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView usableIncomeView;

  @NonNull
  public final TextView accumulateIncomeView;

  @NonNull
  public final TextView timesCountView;

  @NonNull
  public final TextView withdrawView;

  @NonNull
  public final TextView accountWithdrawView;

  private MineHeaderRecommendIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView usableIncomeView, @NonNull TextView accumulateIncomeView, @NonNull TextView timesCountView, @NonNull TextView withdrawView, @NonNull TextView accountWithdrawView) {
    this.rootView = rootView;
    this.usableIncomeView = usableIncomeView;
    this.accumulateIncomeView = accumulateIncomeView;
    this.timesCountView = timesCountView;
    this.withdrawView = withdrawView;
    this.accountWithdrawView = accountWithdrawView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderRecommendIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller will add the root itself. No parent is consulted, so the XML root's
    // layout params are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderRecommendIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done by the addView below so
    // that bind always receives the inflated root itself, not the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.mine_header_recommend_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderRecommendIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves the block through break. That skips the constructor and
    // falls through to the throw below, with id still set to that view's id.
    missingId: {
      id = R.id.usable_income_view;
      TextView usableIncomeView = ViewBindings.findChildViewById(rootView, id);
      if (usableIncomeView == null) {
        break missingId;
      }
      id = R.id.accumulate_income_view;
      TextView accumulateIncomeView = ViewBindings.findChildViewById(rootView, id);
      if (accumulateIncomeView == null) {
        break missingId;
      }
      id = R.id.times_count_view;
      TextView timesCountView = ViewBindings.findChildViewById(rootView, id);
      if (timesCountView == null) {
        break missingId;
      }
      id = R.id.withdraw_view;
      TextView withdrawView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawView == null) {
        break missingId;
      }
      id = R.id.account_withdraw_view;
      TextView accountWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (accountWithdrawView == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException, even though all
      // five children were found.
      return new MineHeaderRecommendIncomeBinding((LinearLayout) rootView, usableIncomeView, accumulateIncomeView, timesCountView, withdrawView, accountWithdrawView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
