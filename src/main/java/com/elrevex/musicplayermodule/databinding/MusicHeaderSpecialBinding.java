/*
 * Binds the music_header_special layout and exposes fifteen of its child views, plus the root, as
 * final fields. Both inflate overloads end in bind. bind looks up each child by ID in a fixed
 * order inside a labeled block, and the first lookup that returns null breaks out of the block.
 * The ID still held in id then names the missing view in the exception. As a result, every binding
 * that is returned holds a full set of non-null views.
 */
package com.elrevex.musicplayermodule.databinding;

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

import com.elrevex.musicplayermodule.R;
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;

public final class MusicHeaderSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout cardPlayer;

  @NonNull
  public final ConstraintLayout constraintBuy;

  @NonNull
  public final ConstraintLayout constraintProject;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBottom;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Not found by an ID lookup: bind fills it with the root view itself, so it is the same object
   * as getRoot() rather than a child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyProfile;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final ExpandableTextView tvProfile;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectTxt;

  @NonNull
  public final TextView tvWork;

  private MusicHeaderSpecialBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout cardPlayer, @NonNull ConstraintLayout constraintBuy,
      @NonNull ConstraintLayout constraintProject, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverBottom, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlay, @NonNull ConstraintLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyProfile, @NonNull TextView tvBuyTitle,
      @NonNull ExpandableTextView tvProfile, @NonNull TextView tvProject,
      @NonNull TextView tvProjectTxt, @NonNull TextView tvWork) {
    this.rootView_ = rootView_;
    this.cardPlayer = cardPlayer;
    this.constraintBuy = constraintBuy;
    this.constraintProject = constraintProject;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivCoverBottom = ivCoverBottom;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvBuyProfile = tvBuyProfile;
    this.tvBuyTitle = tvBuyTitle;
    this.tvProfile = tvProfile;
    this.tvProject = tvProject;
    this.tvProjectTxt = tvProjectTxt;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MusicHeaderSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHeaderSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.music_header_special, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHeaderSpecialBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // The block ends only by the return or by a break. A break skips the return and falls through
    // to the throw.
    missingId: {
      id = R.id.card_player;
      // A null result means the layout lacks this ID among rootView's descendants. For example, if
      // constraint_project is absent, cardPlayer and constraintBuy are found, id becomes
      // R.id.constraint_project, the check breaks out, and no later ID is searched.
      ConstraintLayout cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.constraint_buy;
      ConstraintLayout constraintBuy = ViewBindings.findChildViewById(rootView, id);
      if (constraintBuy == null) {
        break missingId;
      }

      id = R.id.constraint_project;
      ConstraintLayout constraintProject = ViewBindings.findChildViewById(rootView, id);
      if (constraintProject == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bottom;
      ImageView ivCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBottom == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // This cast is reached only after the first eight lookups succeed. If a root of another
      // class is also missing card_player, the missing-ID exception wins over a
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_profile;
      TextView tvBuyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyProfile == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      TextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      ExpandableTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_txt;
      TextView tvProjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTxt == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The first and tenth arguments are the same cast root and are stored in rootView_ and
      // rootView.
      return new MusicHeaderSpecialBinding((ConstraintLayout) rootView, cardPlayer, constraintBuy,
          constraintProject, ivAvatar, ivCover, ivCoverBottom, ivImg, ivPlay, rootView_, tvBuy,
          tvBuyProfile, tvBuyTitle, tvProfile, tvProject, tvProjectTxt, tvWork);
    }
    // Turns the numeric ID into its resource name, such as com.elrevex.musicplayermodule:id/tv_work,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A single absent view fails the whole bind; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
