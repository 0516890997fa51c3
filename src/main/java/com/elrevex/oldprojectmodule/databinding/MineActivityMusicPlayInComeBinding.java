/*
 * Binds the music-play income screen's layout to eleven typed child views plus its
 * ConstraintLayout root. The views include a refresh container, a RecyclerView and several
 * TextViews. Callers reach it through inflate, which creates the tree and delegates to bind, or by
 * calling bind on an existing root. bind checks the ids in a fixed order, and the first one that
 * is missing aborts with an exception naming it. Only a full set of views reaches the private
 * constructor.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root field is private and is reached through getRoot; the other eleven views are public and
 * final.
 */
public final class MineActivityMusicPlayInComeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgViewRefund;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView depositRecyclerView;

  @NonNull
  public final TextView labelTotalIncome;

  /**
   * Typed as SmartRefreshLayout, from a third-party refresh library, so the binding exposes that
   * class's methods directly.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Typed as AppCompatImageView here, while the message-notice binding types its titleBackBtn as a
   * plain ImageView.
   */
  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDepositNum;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * Takes the root first and then the children in the same order bind finds them; it does no
   * checks of its own.
   */
  private MineActivityMusicPlayInComeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgViewRefund, @NonNull TextView btnManager, @NonNull TextView btnPay,
      @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView depositRecyclerView,
      @NonNull TextView labelTotalIncome, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvCardTitle,
      @NonNull TextView tvDepositNum, @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.bgViewRefund = bgViewRefund;
    this.btnManager = btnManager;
    this.btnPay = btnPay;
    this.constraintTitle = constraintTitle;
    this.depositRecyclerView = depositRecyclerView;
    this.labelTotalIncome = labelTotalIncome;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvCardTitle = tvCardTitle;
    this.tvDepositNum = tvDepositNum;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast and stored; all the fields are found inside it.
    return rootView;
  }

  @NonNull
  public static MineActivityMusicPlayInComeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMusicPlayInComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout root itself; with true it would
    // return the parent.
    View root = inflater.inflate(R.layout.mine_activity_music_play_in_come, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; the view is added after inflation, as
      // its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMusicPlayInComeBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the throw after this block; the return inside it is the only
    // success exit.
    missingId: {
      // The id is recorded before each lookup so that a break leaves the failing id in place for
      // the message.
      id = R.id.bg_view_refund;
      // Returns null if no view beneath the root has this id; a view with the id but a type other
      // than ImageView throws ClassCastException instead.
      ImageView bgViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (bgViewRefund == null) {
        break missingId;
      }

      id = R.id.btn_manager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.deposit_recycler_view;
      RecyclerView depositRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositRecyclerView == null) {
        break missingId;
      }

      id = R.id.label_total_income;
      TextView labelTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalIncome == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_deposit_num;
      TextView tvDepositNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositNum == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; it is the view returned by getRoot.
      return new MineActivityMusicPlayInComeBinding((ConstraintLayout) rootView, bgViewRefund,
          btnManager, btnPay, constraintTitle, depositRecyclerView, labelTotalIncome,
          mSmartRefreshLayout, titleBackBtn, tvCardTitle, tvDepositNum, tvTotalIncome);
    }
    // Turns the saved id into its resource name, such as ...:id/tv_total_income, when that view
    // was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding outright; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
