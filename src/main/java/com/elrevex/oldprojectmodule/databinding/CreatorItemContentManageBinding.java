/*
 * Holds typed, non-null references to the 35 views of the creator_item_content_manage layout, plus
 * its ConstraintLayout root. Callers either inflate the layout, which then calls bind, or call
 * bind on a view they already have. bind looks up each id in a fixed order and keeps the last id
 * tried in a shared local. The first lookup that returns null jumps out of the labeled block, and
 * that id's resource name goes into a NullPointerException. So a binding that is returned never
 * holds a missing view, and callers need no null checks on its fields.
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
 * Every public field is final and set once by the private constructor, and within this class only
 * bind calls that constructor.
 */
public final class CreatorItemContentManageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the public root field refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These Barrier helpers are found and checked like any other view, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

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
   * findChildViewById is generic, so a view with this id but of another class fails with
   * ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final JzvdStd player;

  /**
   * Not looked up by id but taken by casting the bound view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMonth;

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
   * The same cast rule as player applies: the view with id tv_profile must be an
   * ExpandableTextView.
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
  public final TextView tvYear;

  @NonNull
  public final TextView tvZan;

  /**
   * Typed as plain View, so any view class carrying these ids passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Many parameters share a type, so swapping two TextViews in the call from bind still compiles
   * but wires the wrong views. Keep the argument order in step with this list.
   */
  private CreatorItemContentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull CardView cardMusic,
      @NonNull ConstraintLayout constraintDiscuss, @NonNull ConstraintLayout constraintPass,
      @NonNull ImageView imgMusicCover, @NonNull ImageView ivAvatar, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLock, @NonNull ImageView ivMore, @NonNull ImageView ivMusicPlayer,
      @NonNull ImageView ivRight, @NonNull JzvdStd player, @NonNull ConstraintLayout root,
      @NonNull TextView tvAdd, @NonNull TextView tvCopyright, @NonNull TextView tvDay,
      @NonNull TextView tvDelete, @NonNull TextView tvLook, @NonNull TextView tvMonth,
      @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicTitle, @NonNull TextView tvPage,
      @NonNull TextView tvPassNum, @NonNull TextView tvPassOpenTxt, @NonNull TextView tvPassTxt,
      @NonNull ExpandableTextView tvProfile, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvYear, @NonNull TextView tvZan, @NonNull View view,
      @NonNull View viewDot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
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
    this.tvAdd = tvAdd;
    this.tvCopyright = tvCopyright;
    this.tvDay = tvDay;
    this.tvDelete = tvDelete;
    this.tvLook = tvLook;
    this.tvMonth = tvMonth;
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
    this.tvYear = tvYear;
    this.tvZan = tvZan;
    this.view = view;
    this.viewDot = viewDot;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view that was inflated or passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorItemContentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorItemContentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are built for it; attaching happens in the
    // next step instead.
    View root = inflater.inflate(R.layout.creator_item_content_manage, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorItemContentManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so breaking out leaves id pointing at the view that was
    // not found. For example, if tv_page is absent, every lookup up to tv_pass_num runs. The break
    // fires with id equal to R.id.tv_page.
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing, only the first one
      // in this sequence is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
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

      // No id is set here because no search happens. If the top element is not a ConstraintLayout,
      // this throws ClassCastException instead of the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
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

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView and the public root field end up as
      // the same object.
      return new CreatorItemContentManageBinding((ConstraintLayout) rootView, barrier, barrier1,
          cardMusic, constraintDiscuss, constraintPass, imgMusicCover, ivAvatar, ivLeft, ivLock,
          ivMore, ivMusicPlayer, ivRight, player, root, tvAdd, tvCopyright, tvDay, tvDelete, tvLook,
          tvMonth, tvMusicAuthor, tvMusicTitle, tvPage, tvPassNum, tvPassOpenTxt, tvPassTxt,
          tvProfile, tvTime, tvTitle, tvTop, tvYear, tvZan, view, viewDot, viewPager);
    }
    // getResourceName turns the int id into its full resource name, whose entry part matches the
    // layout id, such as tv_page.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets every field be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
