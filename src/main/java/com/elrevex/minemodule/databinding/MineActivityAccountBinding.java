/*
 * Exposes ten required views of the mine_activity_account layout: a back button, five text views
 * and four row layouts. Both inflate methods lead to bind, which is also the entry point for a
 * root that is already inflated. bind looks up the children in the order of its steps and stops at
 * the first absent one. A returned binding therefore has every field set, and a failed bind throws
 * naming exactly one ID.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_account (the account page: the balance of each account).
 */
public final class MineActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tvOperateUsable;

  @NonNull
  public final TextView tvViewingUsable;

  @NonNull
  public final TextView tvCopyrightUsable;

  @NonNull
  public final TextView tvDepositUsable;

  @NonNull
  public final TextView tvFrozenAmount;

  @NonNull
  public final LinearLayout spreadAccountLayout;

  @NonNull
  public final LinearLayout copyrightAccountLayout;

  @NonNull
  public final LinearLayout subscribeAccountLayout;

  @NonNull
  public final LinearLayout depositAccountLayout;

  /**
   * Only bind calls this constructor, so callers cannot build a binding with unchecked or null
   * views.
   */
  private MineActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView tvOperateUsable, @NonNull TextView tvViewingUsable, @NonNull TextView tvCopyrightUsable, @NonNull TextView tvDepositUsable, @NonNull TextView tvFrozenAmount, @NonNull LinearLayout spreadAccountLayout, @NonNull LinearLayout copyrightAccountLayout, @NonNull LinearLayout subscribeAccountLayout, @NonNull LinearLayout depositAccountLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tvOperateUsable = tvOperateUsable;
    this.tvViewingUsable = tvViewingUsable;
    this.tvCopyrightUsable = tvCopyrightUsable;
    this.tvDepositUsable = tvDepositUsable;
    this.tvFrozenAmount = tvFrozenAmount;
    this.spreadAccountLayout = spreadAccountLayout;
    this.copyrightAccountLayout = copyrightAccountLayout;
    this.subscribeAccountLayout = subscribeAccountLayout;
    this.depositAccountLayout = depositAccountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the view comes back unattached and without layout parameters from
    // its XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. parent contributes layout parameters only, and
    // attachment happens through addView, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to search into id, so after a break id is the failing
    // ID. For example, if tv_frozen_amount is absent, the message names it, and the four row
    // layouts after it are never searched.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null for an ID with no matching descendant. A view found under
      // the ID but of a different type throws ClassCastException on this assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.tv_operate_usable;
      TextView tvOperateUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateUsable == null) {
        break missingId;
      }
      id = R.id.tv_viewing_usable;
      TextView tvViewingUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingUsable == null) {
        break missingId;
      }
      id = R.id.tv_copyright_usable;
      TextView tvCopyrightUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightUsable == null) {
        break missingId;
      }
      id = R.id.tv_deposit_usable;
      TextView tvDepositUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUsable == null) {
        break missingId;
      }
      id = R.id.tv_frozen_amount;
      TextView tvFrozenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmount == null) {
        break missingId;
      }
      id = R.id.spread_account_layout;
      LinearLayout spreadAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (spreadAccountLayout == null) {
        break missingId;
      }
      id = R.id.copyright_account_layout;
      LinearLayout copyrightAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightAccountLayout == null) {
        break missingId;
      }
      id = R.id.subscribe_account_layout;
      LinearLayout subscribeAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAccountLayout == null) {
        break missingId;
      }
      id = R.id.deposit_account_layout;
      LinearLayout depositAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountLayout == null) {
        break missingId;
      }
      // All ten lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new MineActivityAccountBinding((LinearLayout) rootView, backButton, tvOperateUsable, tvViewingUsable, tvCopyrightUsable, tvDepositUsable, tvFrozenAmount, spreadAccountLayout, copyrightAccountLayout, subscribeAccountLayout, depositAccountLayout);
    }
    // This is reached only by a break. getResourceName yields the full resource name of the
    // failing ID for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
