/*
 * Holds typed references to the root LinearLayout and eighteen TextViews of the
 * mine_header_speed_score layout. Both inflate overloads produce the view tree and delegate to
 * bind, which resolves all eighteen ids in the order the fields are declared. The first id that
 * cannot be resolved aborts the whole binding with a NullPointerException carrying that id's
 * resource name, so no instance with missing views is created. Once built, the binding only hands
 * out the views: it keeps no other state and never queries the tree again.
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

public final class MineHeaderSpeedScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view here is typed as TextView, including those whose names suggest buttons, so the
   * layout may declare TextView or any subclass of it for them.
   */
  @NonNull
  public final TextView aboutButton;

  @NonNull
  public final TextView scoreDetailButton;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView exchangeButton;

  @NonNull
  public final TextView browseCountText;

  @NonNull
  public final TextView exchangeRateText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView notExchangeRmbText;

  @NonNull
  public final TextView earnDetailButton;

  @NonNull
  public final TextView withdrawEntryButton;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView protocolButton;

  @NonNull
  public final TextView recommendCountText;

  @NonNull
  public final TextView dismissAllButton;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  /**
   * Only bind calls this constructor. It stores the references without checking them, relying on
   * bind having already rejected nulls.
   */
  private MineHeaderSpeedScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutButton, @NonNull TextView scoreDetailButton, @NonNull TextView coinText, @NonNull TextView moneyText, @NonNull TextView exchangeButton, @NonNull TextView browseCountText, @NonNull TextView exchangeRateText, @NonNull TextView incomeText, @NonNull TextView notExchangeRmbText, @NonNull TextView earnDetailButton, @NonNull TextView withdrawEntryButton, @NonNull TextView withdrawButton, @NonNull TextView ruleButton, @NonNull TextView protocolButton, @NonNull TextView recommendCountText, @NonNull TextView dismissAllButton, @NonNull TextView firstTab, @NonNull TextView secondTab) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.scoreDetailButton = scoreDetailButton;
    this.coinText = coinText;
    this.moneyText = moneyText;
    this.exchangeButton = exchangeButton;
    this.browseCountText = browseCountText;
    this.exchangeRateText = exchangeRateText;
    this.incomeText = incomeText;
    this.notExchangeRmbText = notExchangeRmbText;
    this.earnDetailButton = earnDetailButton;
    this.withdrawEntryButton = withdrawEntryButton;
    this.withdrawButton = withdrawButton;
    this.ruleButton = ruleButton;
    this.protocolButton = protocolButton;
    this.recommendCountText = recommendCountText;
    this.dismissAllButton = dismissAllButton;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderSpeedScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root has no parent and no
    // XML-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderSpeedScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root itself. With
    // true, the inflater would return the parent, and bind would then look for the ids under the
    // wrong view.
    View root = inflater.inflate(R.layout.mine_header_speed_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderSpeedScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so the throw after the block always reports the
    // exact view that was missing. With eighteen sequential checks, a layout lacking only
    // second_tab runs seventeen successful lookups before failing on the last.
    missingId: {
      id = R.id.about_button;
      TextView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }
      id = R.id.score_detail_button;
      TextView scoreDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailButton == null) {
        break missingId;
      }
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }
      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }
      id = R.id.exchange_button;
      TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }
      id = R.id.browse_count_text;
      TextView browseCountText = ViewBindings.findChildViewById(rootView, id);
      if (browseCountText == null) {
        break missingId;
      }
      id = R.id.exchange_rate_text;
      TextView exchangeRateText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateText == null) {
        break missingId;
      }
      id = R.id.income_text;
      // The id is resolved only under this layout's root, so another layout that declares an id
      // with the same name does not interfere as long as the views sit in different trees.
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }
      id = R.id.not_exchange_rmb_text;
      TextView notExchangeRmbText = ViewBindings.findChildViewById(rootView, id);
      if (notExchangeRmbText == null) {
        break missingId;
      }
      id = R.id.earn_detail_button;
      TextView earnDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (earnDetailButton == null) {
        break missingId;
      }
      id = R.id.withdraw_entry_button;
      TextView withdrawEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawEntryButton == null) {
        break missingId;
      }
      id = R.id.withdraw_button;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }
      id = R.id.rule_button;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }
      id = R.id.protocol_button;
      TextView protocolButton = ViewBindings.findChildViewById(rootView, id);
      if (protocolButton == null) {
        break missingId;
      }
      id = R.id.recommend_count_text;
      TextView recommendCountText = ViewBindings.findChildViewById(rootView, id);
      if (recommendCountText == null) {
        break missingId;
      }
      id = R.id.dismiss_all_button;
      TextView dismissAllButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissAllButton == null) {
        break missingId;
      }
      id = R.id.first_tab;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }
      id = R.id.second_tab;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }
      // Constructor arguments are positional and all TextView, so their order must match the
      // parameter list exactly; type checking cannot catch two swapped views.
      return new MineHeaderSpeedScoreBinding((LinearLayout) rootView, aboutButton, scoreDetailButton, coinText, moneyText, exchangeButton, browseCountText, exchangeRateText, incomeText, notExchangeRmbText, earnDetailButton, withdrawEntryButton, withdrawButton, ruleButton, protocolButton, recommendCountText, dismissAllButton, firstTab, secondTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended. For example,
    // the message ends in id/coin_text when coin_text is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
