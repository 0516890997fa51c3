/*
 * Binds the views of the creator_header_content_item_top layout to typed fields. Either inflate
 * overload builds the view tree from that layout resource and hands its root to bind. bind finds
 * 28 required descendants by id and passes them, with the root, to the private constructor. The
 * binding then only holds final references into that one tree, reached through getRoot. A missing
 * child ends bind with a NullPointerException naming its id, and a root that is not a
 * ConstraintLayout ends it with a ClassCastException.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.businessmudule.widget.JzvdStd;
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to one inflated tree for its whole life.
 */
public final class CreatorHeaderContentItemTopBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot is the ViewBinding way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fetched by id like the other children even though a Barrier is a ConstraintLayout helper, so
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardMusic;

  @NonNull
  public final ConstraintLayout constraintDiscuss;

  @NonNull
  public final ConstraintLayout constraintPass;

  @NonNull
  public final ImageView imgMusicCover;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMusicPlayer;

  @NonNull
  public final ImageView ivRight;

  /**
   * Typed as JzvdStd, so the view with id player must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd player;

  /**
   * Not looked up by id: bind sets it by casting the root view itself, so root and getRoot()
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAddDiscuss;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPassNum;

  @NonNull
  public final TextView tvPassOpenTxt;

  @NonNull
  public final TextView tvPassTxt;

  /**
   * ExpandableTextView here, while the pass detail binding types the same tv_profile id as a plain
   * TextView; each binding types an id by its own layout.
   */
  @NonNull
  public final ExpandableTextView tvProfile;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvZan;

  /**
   * Typed as plain View, so a widget of any class with this id is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references only, in the order bind passes them; only bind calls it, and bind's null
   * checks are what make the NonNull annotations hold.
   */
  private CreatorHeaderContentItemTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CardView cardMusic,
      @NonNull ConstraintLayout constraintDiscuss, @NonNull ConstraintLayout constraintPass,
      @NonNull ImageView imgMusicCover, @NonNull ImageView ivAvatar, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLock, @NonNull ImageView ivMore, @NonNull ImageView ivMusicPlayer,
      @NonNull ImageView ivRight, @NonNull JzvdStd player, @NonNull ConstraintLayout root,
      @NonNull TextView tvAddDiscuss, @NonNull TextView tvCopyright, @NonNull TextView tvLook,
      @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicTitle, @NonNull TextView tvPage,
      @NonNull TextView tvPassNum, @NonNull TextView tvPassOpenTxt, @NonNull TextView tvPassTxt,
      @NonNull ExpandableTextView tvProfile, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvZan, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardMusic = cardMusic;
    this.constraintDiscuss = constraintDiscuss;
    this.constraintPass = constraintPass;
    this.imgMusicCover = imgMusicCover;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivMusicPlayer = ivMusicPlayer;
    this.ivRight = ivRight;
    this.player = player;
    this.root = root;
    this.tvAddDiscuss = tvAddDiscuss;
    this.tvCopyright = tvCopyright;
    this.tvLook = tvLook;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPage = tvPage;
    this.tvPassNum = tvPassNum;
    this.tvPassOpenTxt = tvPassOpenTxt;
    this.tvPassTxt = tvPassTxt;
    this.tvProfile = tvProfile;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvZan = tvZan;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root given to bind, which on the inflate paths is the freshly inflated layout root
   * whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CreatorHeaderContentItemTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static CreatorHeaderContentItemTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout root itself rather than the
    // parent; the parent still supplies layout params, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.creator_header_content_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the new view already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all 28 ids somewhere below it; the ids may sit at any
   * depth.
   */
  @NonNull
  public static CreatorHeaderContentItemTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break and
    // skip the constructor; id holds the last id tried, so after a break it names the view that
    // was null.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when none has the id; its generic result is cast on assignment, so a view of the wrong
      // class throws ClassCastException instead of being reported as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_music;
      CardView cardMusic = ViewBindings.findChildViewById(rootView, id);
      if (cardMusic == null) {
        break missingId;
      }

      id = R.id.constraint_discuss;
      ConstraintLayout constraintDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (constraintDiscuss == null) {
        break missingId;
      }

      id = R.id.constraint_pass;
      ConstraintLayout constraintPass = ViewBindings.findChildViewById(rootView, id);
      if (constraintPass == null) {
        break missingId;
      }

      id = R.id.img_music_cover;
      ImageView imgMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicCover == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_music_player;
      ImageView ivMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayer == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.player;
      JzvdStd player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // This cast runs only after the first twelve lookups succeed. With iv_lock missing and a
      // root that is not a ConstraintLayout, the NullPointerException for iv_lock is thrown first.
      // If all twelve are found, a wrong root type throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_add_discuss;
      TextView tvAddDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_pass_num;
      TextView tvPassNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNum == null) {
        break missingId;
      }

      id = R.id.tv_pass_open_txt;
      TextView tvPassOpenTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPassOpenTxt == null) {
        break missingId;
      }

      id = R.id.tv_pass_txt;
      TextView tvPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTxt == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      ExpandableTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts yield the same object that root
      // holds.
      return new CreatorHeaderContentItemTopBinding((ConstraintLayout) rootView, barrier, cardMusic,
          constraintDiscuss, constraintPass, imgMusicCover, ivAvatar, ivLeft, ivLock, ivMore,
          ivMusicPlayer, ivRight, player, root, tvAddDiscuss, tvCopyright, tvLook, tvMusicAuthor,
          tvMusicTitle, tvPage, tvPassNum, tvPassOpenTxt, tvPassTxt, tvProfile, tvTime, tvTitle,
          tvTop, tvZan, view, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tv_zan when tv_zan alone is absent; it throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
