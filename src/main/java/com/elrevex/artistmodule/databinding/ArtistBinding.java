/*
 * Collects the views of the activity_artist_detail layout into one object, so callers reach each
 * widget through a typed field rather than searching the tree. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up 38 children one after another and, only when
 * every lookup succeeds, hands them with the ConstraintLayout root to the private constructor. A
 * single missing id aborts the whole binding with a NullPointerException naming that id. The
 * fields are final and set once, so a binding stays tied to the views of the tree it was built
 * from.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.activity_artist_detail. */
public final class ArtistBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout llhead;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final cn.jzvd.JzvdStd mp;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDetailTitleType;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.LinearLayout voteGroup;

  @NonNull
  public final android.widget.TextView tvVoteName;

  @NonNull
  public final android.widget.TextView tvVoteTips;

  @NonNull
  public final android.widget.TextView tvVoteCount;

  @NonNull
  public final android.widget.TextView tvGoToVote;

  /**
   * bind sets no adapter or layout manager on this RecyclerView, so callers must configure it
   * after binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSpecial;

  /**
   * MagicIndicator and the ViewPager2 below are separate lookups; this binding only stores them
   * and does not connect one to the other or attach any adapter.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final android.widget.LinearLayout bars;

  @NonNull
  public final android.widget.LinearLayout commentLayout;

  @NonNull
  public final android.widget.TextView cardDiscuss;

  @NonNull
  public final android.widget.LinearLayout commentActionLayout;

  @NonNull
  public final android.widget.TextView constraintSearch;

  /**
   * Declared as plain View, so whatever widget class the layout places under primary_action_view
   * passes binding without a cast failure. The same holds for secondaryActionView, titleBar and
   * constraint.
   */
  @NonNull
  public final android.view.View primaryActionView;

  @NonNull
  public final android.view.View secondaryActionView;

  @NonNull
  public final android.widget.LinearLayout countdownLayout;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * timerView and cdt share the AmberSmallTimerView type but are looked up under separate ids,
   * timer_view and cdt, so they are two distinct views that must both exist in the layout.
   */
  @NonNull
  public final com.elrevex.resourcelib.widget.AmberSmallTimerView timerView;

  @NonNull
  public final android.widget.TextView tvStatusTip;

  /**
   * bottomLayout, clCountdown, buyLayout and timerLayout are all LinearLayout lookups; bind checks
   * presence and type only, not how they are nested in the tree.
   */
  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.LinearLayout clCountdown;

  @NonNull
  public final android.widget.TextView tvTimeTip;

  @NonNull
  public final com.elrevex.resourcelib.widget.AmberSmallTimerView cdt;

  @NonNull
  public final android.widget.LinearLayout buyLayout;

  @NonNull
  public final android.widget.TextView tvButtonDirect;

  @NonNull
  public final android.widget.TextView tvButtonWant;

  @NonNull
  public final android.widget.LinearLayout timerLayout;

  @NonNull
  public final android.widget.ImageView imgShareHigh;

  /**
   * titleBar and constraint are held as plain View, so callers needing a specific widget type must
   * cast them themselves.
   */
  @NonNull
  public final android.view.View titleBar;

  @NonNull
  public final android.view.View constraint;

  /**
   * ivBack and ivShare come last in the lookup order and in the constructor, matching their
   * position among the fields.
   */
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivShare;

  /**
   * Parameters are positional and many share a type, such as the TextViews. Swapping two arguments
   * here or in the call from bind still compiles but wires a field to the wrong view, so keep both
   * lists in field order.
   */
  private ArtistBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout llhead, @NonNull android.widget.ImageView ivBackground, @NonNull cn.jzvd.JzvdStd mp, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvDetailTitleType, @NonNull android.widget.TextView tvName, @NonNull android.widget.LinearLayout voteGroup, @NonNull android.widget.TextView tvVoteName, @NonNull android.widget.TextView tvVoteTips, @NonNull android.widget.TextView tvVoteCount, @NonNull android.widget.TextView tvGoToVote, @NonNull androidx.recyclerview.widget.RecyclerView rvSpecial, @NonNull net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull android.widget.LinearLayout bars, @NonNull android.widget.LinearLayout commentLayout, @NonNull android.widget.TextView cardDiscuss, @NonNull android.widget.LinearLayout commentActionLayout, @NonNull android.widget.TextView constraintSearch, @NonNull android.view.View primaryActionView, @NonNull android.view.View secondaryActionView, @NonNull android.widget.LinearLayout countdownLayout, @NonNull android.widget.TextView tvTime, @NonNull com.elrevex.resourcelib.widget.AmberSmallTimerView timerView, @NonNull android.widget.TextView tvStatusTip, @NonNull android.widget.LinearLayout bottomLayout, @NonNull android.widget.LinearLayout clCountdown, @NonNull android.widget.TextView tvTimeTip, @NonNull com.elrevex.resourcelib.widget.AmberSmallTimerView cdt, @NonNull android.widget.LinearLayout buyLayout, @NonNull android.widget.TextView tvButtonDirect, @NonNull android.widget.TextView tvButtonWant, @NonNull android.widget.LinearLayout timerLayout, @NonNull android.widget.ImageView imgShareHigh, @NonNull android.view.View titleBar, @NonNull android.view.View constraint, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.ImageView ivShare) {
    this.rootView = rootView;
    this.llhead = llhead;
    this.ivBackground = ivBackground;
    this.mp = mp;
    this.tvTitle = tvTitle;
    this.tvDetailTitleType = tvDetailTitleType;
    this.tvName = tvName;
    this.voteGroup = voteGroup;
    this.tvVoteName = tvVoteName;
    this.tvVoteTips = tvVoteTips;
    this.tvVoteCount = tvVoteCount;
    this.tvGoToVote = tvGoToVote;
    this.rvSpecial = rvSpecial;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.bars = bars;
    this.commentLayout = commentLayout;
    this.cardDiscuss = cardDiscuss;
    this.commentActionLayout = commentActionLayout;
    this.constraintSearch = constraintSearch;
    this.primaryActionView = primaryActionView;
    this.secondaryActionView = secondaryActionView;
    this.countdownLayout = countdownLayout;
    this.tvTime = tvTime;
    this.timerView = timerView;
    this.tvStatusTip = tvStatusTip;
    this.bottomLayout = bottomLayout;
    this.clCountdown = clCountdown;
    this.tvTimeTip = tvTimeTip;
    this.cdt = cdt;
    this.buyLayout = buyLayout;
    this.tvButtonDirect = tvButtonDirect;
    this.tvButtonWant = tvButtonWant;
    this.timerLayout = timerLayout;
    this.imgShareHigh = imgShareHigh;
    this.titleBar = titleBar;
    this.constraint = constraint;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached, and its layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // that parent. addView then attaches it only when the caller asked, and that path requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects the 38 children in a fixed order. Every null result jumps past
    // the return to the error path with id holding the id that failed, so no partially filled
    // binding is ever built.
    missingId: {
      id = R.id.llhead;
      // findChildViewById searches beneath rootView and returns null when the id is absent. Its
      // generic result is cast to LinearLayout on assignment, so a view of another class under
      // llhead throws ClassCastException instead.
      android.widget.LinearLayout llhead = ViewBindings.findChildViewById(rootView, id);
      if (llhead == null) {
        break missingId;
      }
      id = R.id.iv_background;
      android.widget.ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.mp;
      cn.jzvd.JzvdStd mp = ViewBindings.findChildViewById(rootView, id);
      if (mp == null) {
        break missingId;
      }
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_detail_title_type;
      android.widget.TextView tvDetailTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitleType == null) {
        break missingId;
      }
      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.vote_group;
      android.widget.LinearLayout voteGroup = ViewBindings.findChildViewById(rootView, id);
      if (voteGroup == null) {
        break missingId;
      }
      id = R.id.tv_vote_name;
      android.widget.TextView tvVoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteName == null) {
        break missingId;
      }
      id = R.id.tv_vote_tips;
      android.widget.TextView tvVoteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTips == null) {
        break missingId;
      }
      id = R.id.tv_vote_count;
      android.widget.TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }
      id = R.id.tv_go_to_vote;
      android.widget.TextView tvGoToVote = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToVote == null) {
        break missingId;
      }
      id = R.id.rv_special;
      androidx.recyclerview.widget.RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecial == null) {
        break missingId;
      }
      // Each lookup repeats the same three steps: set id, search, break on null. Adding a view
      // means adding one such step plus a matching field and constructor argument; otherwise the
      // new final field stays unassigned and the class does not compile.
      id = R.id.magic_indicator;
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.view_pager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.bars;
      android.widget.LinearLayout bars = ViewBindings.findChildViewById(rootView, id);
      if (bars == null) {
        break missingId;
      }
      id = R.id.comment_layout;
      android.widget.LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      id = R.id.card_discuss;
      android.widget.TextView cardDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscuss == null) {
        break missingId;
      }
      id = R.id.comment_action_layout;
      android.widget.LinearLayout commentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentActionLayout == null) {
        break missingId;
      }
      id = R.id.constraint_search;
      android.widget.TextView constraintSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearch == null) {
        break missingId;
      }
      // Typed as View, this lookup can fail only because the view is absent, never because of a
      // class mismatch.
      id = R.id.primary_action_view;
      android.view.View primaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionView == null) {
        break missingId;
      }
      id = R.id.secondary_action_view;
      android.view.View secondaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionView == null) {
        break missingId;
      }
      id = R.id.countdown_layout;
      android.widget.LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }
      id = R.id.tv_time;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // Looked up after tv_time and before tv_status_tip; if this id is absent, the later cdt
      // lookup is never reached even though it has the same type.
      id = R.id.timer_view;
      com.elrevex.resourcelib.widget.AmberSmallTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      id = R.id.tv_status_tip;
      android.widget.TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.cl_countdown;
      android.widget.LinearLayout clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }
      id = R.id.tv_time_tip;
      android.widget.TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }
      id = R.id.cdt;
      com.elrevex.resourcelib.widget.AmberSmallTimerView cdt = ViewBindings.findChildViewById(rootView, id);
      if (cdt == null) {
        break missingId;
      }
      id = R.id.buy_layout;
      android.widget.LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }
      id = R.id.tv_button_direct;
      android.widget.TextView tvButtonDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDirect == null) {
        break missingId;
      }
      id = R.id.tv_button_want;
      android.widget.TextView tvButtonWant = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonWant == null) {
        break missingId;
      }
      id = R.id.timer_layout;
      android.widget.LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }
      id = R.id.img_share_high;
      android.widget.ImageView imgShareHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgShareHigh == null) {
        break missingId;
      }
      id = R.id.title_bar;
      android.view.View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The ids constraint and constraint_search are distinct lookups: the first yields a plain
      // View, while the second must be a TextView.
      id = R.id.constraint;
      android.view.View constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      // The last lookups are still required. A layout missing only iv_share fails after all 37
      // earlier views were found, and the message names iv_share.
      id = R.id.iv_back;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_share;
      android.widget.ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      // Reached only when all 38 lookups returned a view. The root itself is not searched by id,
      // so it must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new ArtistBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, llhead, ivBackground, mp, tvTitle, tvDetailTitleType, tvName, voteGroup, tvVoteName, tvVoteTips, tvVoteCount, tvGoToVote, rvSpecial, magicIndicator, viewPager, bars, commentLayout, cardDiscuss, commentActionLayout, constraintSearch, primaryActionView, secondaryActionView, countdownLayout, tvTime, timerView, tvStatusTip, bottomLayout, clCountdown, tvTimeTip, cdt, buyLayout, tvButtonDirect, tvButtonWant, timerLayout, imgShareHigh, titleBar, constraint, ivBack, ivShare);
    }
    // getResourceName converts the integer id left by the failed step back into its resource name
    // for the message; for example, a missing tv_vote_count yields a name ending in
    // id/tv_vote_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never have to test
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
