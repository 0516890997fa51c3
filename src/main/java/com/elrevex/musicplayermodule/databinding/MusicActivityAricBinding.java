/*
 * Holds typed references to the thirteen required views of music_activity_aric, whose root is a
 * FrameLayout. A screen can then reach those views without its own lookups. A caller either
 * inflates the layout with inflate, which ends in bind, or passes an already inflated root
 * straight to bind. bind finds each view by id in a fixed order and builds the object only when
 * all are present. Otherwise it throws, naming the first id it could not find.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.musicplayermodule.R;

public final class MusicActivityAricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ImageView playerBgImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAric;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Only bind calls this private constructor, and only after every view has been found, so no
   * field is ever null.
   */
  private MusicActivityAricBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraint, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivPlayer, @NonNull ImageView ivShare, @NonNull NestedScrollView nestScrollView, @NonNull ImageView playerBgImg, @NonNull RecyclerView recycler, @NonNull TextView tvAric, @NonNull TextView tvAuthor, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPlayer = ivPlayer;
    this.ivShare = ivShare;
    this.nestScrollView = nestScrollView;
    this.playerBgImg = playerBgImg;
    this.recycler = recycler;
    this.tvAric = tvAric;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivityAricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout parameters from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityAricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout
    // parameters, while attaching stays under this method's control. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.music_activity_aric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityAricBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the id that failed. For example, if iv_cover is absent, constraint and iv_back pass, the
    // block exits with id = R.id.iv_cover, and the message names that id.
    missingId: {
      id = R.id.constraint;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when no view has the id.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.player_bg_img;
      ImageView playerBgImg = ViewBindings.findChildViewById(rootView, id);
      if (playerBgImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_aric;
      TextView tvAric = ViewBindings.findChildViewById(rootView, id);
      if (tvAric == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout. A root of another type throws
      // ClassCastException here.
      return new MusicActivityAricBinding((FrameLayout) rootView, constraint, ivBack, ivCover, ivPlayer, ivShare, nestScrollView, playerBgImg, recycler, tvAric, tvAuthor, tvTime, tvTitle, tvWord);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
