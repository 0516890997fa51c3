/*
 * Binds the creator_header_my_pass_detail layout to typed fields. Either inflate overload inflates
 * the layout resource and passes its root to bind. bind finds twelve required descendants by id,
 * one after another, and calls the private constructor only when all are present. Fields are final
 * and point into the single tree returned by getRoot. The first missing id aborts bind with a
 * NullPointerException naming it, and later ids are then not checked.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds nothing but view references, so the inflated tree stays reachable for as long as the
 * binding is referenced.
 */
public final class CreatorHeaderMyPassDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPass;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownloadFinish;

  @NonNull
  public final ImageView ivDownloadFinishCard;

  /**
   * Typed as MagicIndicator, so the view with this id must be of that class, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadFinish;

  @NonNull
  public final TextView tvLivePass;

  @NonNull
  public final TextView tvPass;

  /**
   * Plain TextView here, so any TextView subclass placed under this id still binds.
   */
  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSpecial;

  private CreatorHeaderMyPassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPass, @NonNull ImageView ivBg, @NonNull ImageView ivCover,
      @NonNull ImageView ivDownloadFinish, @NonNull ImageView ivDownloadFinishCard,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadFinish, @NonNull TextView tvLivePass, @NonNull TextView tvPass,
      @NonNull TextView tvProfile, @NonNull TextView tvSpecial) {
    this.rootView = rootView;
    this.constraintPass = constraintPass;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivDownloadFinish = ivDownloadFinish;
    this.ivDownloadFinishCard = ivDownloadFinishCard;
    this.magicIndicator = magicIndicator;
    this.tvDownload = tvDownload;
    this.tvDownloadFinish = tvDownloadFinish;
    this.tvLivePass = tvLivePass;
    this.tvPass = tvPass;
    this.tvProfile = tvProfile;
    this.tvSpecial = tvSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the XML root's layout attributes that
   * need a container are not turned into layout params.
   */
  @NonNull
  public static CreatorHeaderMyPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorHeaderMyPassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.creator_header_my_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorHeaderMyPassDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // id is assigned before each lookup and not after, so at a break it holds exactly the id that
    // came back null. Example: with iv_cover absent, constraint_pass and iv_bg are found, the
    // third lookup fails, and the message names iv_cover.
    missingId: {
      id = R.id.constraint_pass;
      ConstraintLayout constraintPass = ViewBindings.findChildViewById(rootView, id);
      if (constraintPass == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download_finish;
      ImageView ivDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFinish == null) {
        break missingId;
      }

      id = R.id.iv_download_finish_card;
      ImageView ivDownloadFinishCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFinishCard == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The generic result is cast at this assignment; a different view class under this id throws
      // ClassCastException rather than the missing-view error.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_finish;
      TextView tvDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFinish == null) {
        break missingId;
      }

      id = R.id.tv_live_pass;
      TextView tvLivePass = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePass == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      // All twelve views are non-null here, which meets the constructor's NonNull contract; this
      // root cast is the only check of the root type.
      return new CreatorHeaderMyPassDetailBinding((ConstraintLayout) rootView, constraintPass, ivBg,
          ivCover, ivDownloadFinish, ivDownloadFinishCard, magicIndicator, tvDownload,
          tvDownloadFinish, tvLivePass, tvPass, tvProfile, tvSpecial);
    }
    // Runs only after a break; if the id has no resource name, getResourceName throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
