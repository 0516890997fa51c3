/*
 * Binds the views of the mine_activity_account_layout resource to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child id in a fixed order and throws on
 * the first one it cannot find. Only after all nineteen lookups succeed does it pass the views to
 * the private constructor, so an existing instance always holds every field. The instance keeps no
 * other state and does nothing after construction; getRoot returns the top view for display.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineActivityAccountLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot, which is the view a
   * caller passes to setContentView or returns from a fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCzz;

  @NonNull
  public final ConstraintLayout constraintSingleMusic;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout constraintZs;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  /**
   * Holds a LinearLayoutCompat, not a TextView: the layout must declare tv_copyright_price with
   * that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat tvCopyrightPrice;

  @NonNull
  public final TextView tvCopyrightTitle;

  @NonNull
  public final TextView tvCzzMoney;

  @NonNull
  public final TextView tvCzzNumber;

  @NonNull
  public final TextView tvCzzWithdraw;

  @NonNull
  public final LinearLayoutCompat tvDealPrice;

  @NonNull
  public final TextView tvDealTitle;

  @NonNull
  public final TextView tvMusicMoney;

  @NonNull
  public final TextView tvMusicNumber;

  @NonNull
  public final LinearLayoutCompat tvMusicPrice;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvMusicWithdraw;

  @NonNull
  public final TextView tvZsMoney;

  @NonNull
  public final TextView tvZsWithdraw;

  private MineActivityAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCzz, @NonNull ConstraintLayout constraintSingleMusic,
      @NonNull ConstraintLayout constraintTitle, @NonNull ConstraintLayout constraintZs,
      @NonNull AppCompatImageView titleBackBtn, @NonNull LinearLayoutCompat tvCopyrightPrice,
      @NonNull TextView tvCopyrightTitle, @NonNull TextView tvCzzMoney,
      @NonNull TextView tvCzzNumber, @NonNull TextView tvCzzWithdraw,
      @NonNull LinearLayoutCompat tvDealPrice, @NonNull TextView tvDealTitle,
      @NonNull TextView tvMusicMoney, @NonNull TextView tvMusicNumber,
      @NonNull LinearLayoutCompat tvMusicPrice, @NonNull TextView tvMusicTitle,
      @NonNull TextView tvMusicWithdraw, @NonNull TextView tvZsMoney,
      @NonNull TextView tvZsWithdraw) {
    this.rootView = rootView;
    this.constraintCzz = constraintCzz;
    this.constraintSingleMusic = constraintSingleMusic;
    this.constraintTitle = constraintTitle;
    this.constraintZs = constraintZs;
    this.titleBackBtn = titleBackBtn;
    this.tvCopyrightPrice = tvCopyrightPrice;
    this.tvCopyrightTitle = tvCopyrightTitle;
    this.tvCzzMoney = tvCzzMoney;
    this.tvCzzNumber = tvCzzNumber;
    this.tvCzzWithdraw = tvCzzWithdraw;
    this.tvDealPrice = tvDealPrice;
    this.tvDealTitle = tvDealTitle;
    this.tvMusicMoney = tvMusicMoney;
    this.tvMusicNumber = tvMusicNumber;
    this.tvMusicPrice = tvMusicPrice;
    this.tvMusicTitle = tvMusicTitle;
    this.tvMusicWithdraw = tvMusicWithdraw;
    this.tvZsMoney = tvZsMoney;
    this.tvZsWithdraw = tvZsWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters generated from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MineActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the inflated view itself
   * rather than parent, which is what bind needs. The parent is still used to build layout
   * parameters, and attaching, if asked for, happens afterwards through addView.
   */
  @NonNull
  public static MineActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_account_layout, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws a NullPointerException,
    // so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. That root must be a ConstraintLayout and must contain
   * every id below, otherwise this throws instead of returning a partial binding.
   */
  @NonNull
  public static MineActivityAccountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on failure it holds the first missing id in this
      // order. For example, if constraint_czz is found but constraint_single_music is not, the
      // break leaves id at R.id.constraint_single_music.
      id = R.id.constraint_czz;
      // findChildViewById returns the match cast to the declared type. A view with the right id
      // but another class, such as a TextView under constraint_czz, throws ClassCastException here
      // rather than reaching the null check.
      ConstraintLayout constraintCzz = ViewBindings.findChildViewById(rootView, id);
      if (constraintCzz == null) {
        break missingId;
      }

      id = R.id.constraint_single_music;
      ConstraintLayout constraintSingleMusic = ViewBindings.findChildViewById(rootView, id);
      if (constraintSingleMusic == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.constraint_zs;
      ConstraintLayout constraintZs = ViewBindings.findChildViewById(rootView, id);
      if (constraintZs == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_copyright_price;
      LinearLayoutCompat tvCopyrightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightPrice == null) {
        break missingId;
      }

      id = R.id.tv_copyright_title;
      TextView tvCopyrightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightTitle == null) {
        break missingId;
      }

      id = R.id.tv_czz_money;
      TextView tvCzzMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCzzMoney == null) {
        break missingId;
      }

      id = R.id.tv_czz_number;
      TextView tvCzzNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCzzNumber == null) {
        break missingId;
      }

      id = R.id.tv_czz_withdraw;
      TextView tvCzzWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCzzWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_deal_price;
      LinearLayoutCompat tvDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPrice == null) {
        break missingId;
      }

      id = R.id.tv_deal_title;
      TextView tvDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_money;
      TextView tvMusicMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicMoney == null) {
        break missingId;
      }

      id = R.id.tv_music_number;
      TextView tvMusicNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNumber == null) {
        break missingId;
      }

      id = R.id.tv_music_price;
      LinearLayoutCompat tvMusicPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPrice == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_withdraw;
      TextView tvMusicWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_zs_money;
      TextView tvZsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvZsMoney == null) {
        break missingId;
      }

      id = R.id.tv_zs_withdraw;
      TextView tvZsWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvZsWithdraw == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws a ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new MineActivityAccountLayoutBinding((ConstraintLayout) rootView, constraintCzz,
          constraintSingleMusic, constraintTitle, constraintZs, titleBackBtn, tvCopyrightPrice,
          tvCopyrightTitle, tvCzzMoney, tvCzzNumber, tvCzzWithdraw, tvDealPrice, tvDealTitle,
          tvMusicMoney, tvMusicNumber, tvMusicPrice, tvMusicTitle, tvMusicWithdraw, tvZsMoney,
          tvZsWithdraw);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/entry name, e.g. ending in id/tv_zs_withdraw, so the message names the layout
    // entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
