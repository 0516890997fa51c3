/*
 * Binds the artist_fragment_artist_dynamic layout, whose FrameLayout root holds 43 required views:
 * custom pull views from the module's widget.scroll package, a SmartRefreshLayout, RecyclerViews,
 * and many TextViews, ImageViews and layouts. Either inflate overload creates the tree and passes
 * it to bind, which finds each view once in a fixed order, fills the public final fields and
 * returns the binding. If any of the 43 ids is absent, binding stops at the first gap and throws a
 * NullPointerException with that id's resource name, so callers get either every field non-null or
 * no binding at all.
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

/** Binding for R.layout.artist_fragment_artist_dynamic. */
public final class ArtistDynamicBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the FrameLayout type matches the cast done in bind.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed as PullRecyclerView from the module's widget.scroll package; the same recycler_view id
   * is read as a plain RecyclerView by ArtistDetailSpecialsBinding, so each binding relies on the
   * class used in its own layout.
   */
  @NonNull
  public final com.elrevex.artistmodule.widget.scroll.PullRecyclerView recyclerView;

  @NonNull
  public final com.elrevex.artistmodule.widget.scroll.PullTopLayout topLayout;

  /**
   * Here close_view is a LinearLayout, whereas ArtistDialogCreateDynamicBinding reads the same id
   * as a TextView from its layout.
   */
  @NonNull
  public final android.widget.LinearLayout closeView;

  @NonNull
  public final android.widget.TextView btnMyViewed;

  @NonNull
  public final android.widget.TextView btnShowOwn;

  /**
   * btn_search and search_button are two distinct ids, so btnSearch and searchButton refer to two
   * separate TextViews.
   */
  @NonNull
  public final android.widget.TextView btnSearch;

  @NonNull
  public final android.widget.TextView searchButton;

  @NonNull
  public final android.widget.TextView btnHistoryMore;

  /**
   * Typed as SmartRefreshLayout from the scwang smart refresh library; a different class under
   * refresh_layout fails bind with ClassCastException.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * rv_history_creator and rv_hide_group are plain RecyclerViews; recycler_view is the only list
   * read through the PullRecyclerView type.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistoryCreator;

  /**
   * pull_down_view, progress_view and expend_point_view are all read as PullPercentView, so the
   * layout must use that class for each of the three ids.
   */
  @NonNull
  public final com.elrevex.artistmodule.widget.scroll.PullPercentView pullDownView;

  @NonNull
  public final com.elrevex.artistmodule.widget.scroll.PullPercentView progressView;

  @NonNull
  public final com.elrevex.artistmodule.widget.scroll.PullPercentView expendPointView;

  @NonNull
  public final android.widget.TextView btnToggleHeader;

  /**
   * headerShade, titleShade and groupListBg are declared as plain View, so any view class is
   * accepted for those ids.
   */
  @NonNull
  public final android.view.View headerShade;

  @NonNull
  public final android.widget.LinearLayout upHideTitleLayout;

  @NonNull
  public final android.widget.LinearLayout titleBar;

  @NonNull
  public final android.widget.ImageView btnTitleBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView btnTitleSearch;

  @NonNull
  public final android.view.View titleShade;

  @NonNull
  public final android.widget.LinearLayout hideTopShareLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * btn_share and btn_my_subscribe are read as FrameLayout, so their fields hold container views
   * rather than TextViews or ImageViews.
   */
  @NonNull
  public final android.widget.FrameLayout btnShare;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.TextView btnCreatorPageShare;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.LinearLayout subscribeLayout;

  @NonNull
  public final android.widget.TextView tvSubscribeTip;

  @NonNull
  public final android.widget.TextView tvSubscribeCount;

  @NonNull
  public final android.widget.TextView icSubscribeTest;

  @NonNull
  public final android.widget.TextView btnRenew;

  @NonNull
  public final android.widget.TextView btnSubscribe;

  @NonNull
  public final android.widget.FrameLayout btnMySubscribe;

  @NonNull
  public final android.widget.TextView dragView;

  @NonNull
  public final android.widget.TextView btnClickBack;

  @NonNull
  public final android.widget.FrameLayout groupListLayout;

  @NonNull
  public final android.view.View groupListBg;

  @NonNull
  public final android.widget.TextView tvGroupListTitle;

  @NonNull
  public final android.widget.TextView tabTitle;

  @NonNull
  public final android.widget.TextView tabDynamic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHideGroup;

  @NonNull
  public final android.widget.TextView tvUnderlineLink;

  /**
   * Takes the root and all 43 views in one call; the parameter order must match the argument order
   * used in bind, and since many neighbouring parameters share a type, a swapped pair would still
   * compile and silently mix up fields.
   */
  private ArtistDynamicBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.elrevex.artistmodule.widget.scroll.PullRecyclerView recyclerView, @NonNull com.elrevex.artistmodule.widget.scroll.PullTopLayout topLayout, @NonNull android.widget.LinearLayout closeView, @NonNull android.widget.TextView btnMyViewed, @NonNull android.widget.TextView btnShowOwn, @NonNull android.widget.TextView btnSearch, @NonNull android.widget.TextView searchButton, @NonNull android.widget.TextView btnHistoryMore, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvHistoryCreator, @NonNull com.elrevex.artistmodule.widget.scroll.PullPercentView pullDownView, @NonNull com.elrevex.artistmodule.widget.scroll.PullPercentView progressView, @NonNull com.elrevex.artistmodule.widget.scroll.PullPercentView expendPointView, @NonNull android.widget.TextView btnToggleHeader, @NonNull android.view.View headerShade, @NonNull android.widget.LinearLayout upHideTitleLayout, @NonNull android.widget.LinearLayout titleBar, @NonNull android.widget.ImageView btnTitleBack, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.ImageView btnTitleSearch, @NonNull android.view.View titleShade, @NonNull android.widget.LinearLayout hideTopShareLayout, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.FrameLayout btnShare, @NonNull android.widget.ImageView ivShare, @NonNull android.widget.TextView btnCreatorPageShare, @NonNull android.widget.ImageView ivSearch, @NonNull android.widget.LinearLayout subscribeLayout, @NonNull android.widget.TextView tvSubscribeTip, @NonNull android.widget.TextView tvSubscribeCount, @NonNull android.widget.TextView icSubscribeTest, @NonNull android.widget.TextView btnRenew, @NonNull android.widget.TextView btnSubscribe, @NonNull android.widget.FrameLayout btnMySubscribe, @NonNull android.widget.TextView dragView, @NonNull android.widget.TextView btnClickBack, @NonNull android.widget.FrameLayout groupListLayout, @NonNull android.view.View groupListBg, @NonNull android.widget.TextView tvGroupListTitle, @NonNull android.widget.TextView tabTitle, @NonNull android.widget.TextView tabDynamic, @NonNull androidx.recyclerview.widget.RecyclerView rvHideGroup, @NonNull android.widget.TextView tvUnderlineLink) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.closeView = closeView;
    this.btnMyViewed = btnMyViewed;
    this.btnShowOwn = btnShowOwn;
    this.btnSearch = btnSearch;
    this.searchButton = searchButton;
    this.btnHistoryMore = btnHistoryMore;
    this.refreshLayout = refreshLayout;
    this.rvHistoryCreator = rvHistoryCreator;
    this.pullDownView = pullDownView;
    this.progressView = progressView;
    this.expendPointView = expendPointView;
    this.btnToggleHeader = btnToggleHeader;
    this.headerShade = headerShade;
    this.upHideTitleLayout = upHideTitleLayout;
    this.titleBar = titleBar;
    this.btnTitleBack = btnTitleBack;
    this.tvTitle = tvTitle;
    this.btnTitleSearch = btnTitleSearch;
    this.titleShade = titleShade;
    this.hideTopShareLayout = hideTopShareLayout;
    this.ivBack = ivBack;
    this.btnShare = btnShare;
    this.ivShare = ivShare;
    this.btnCreatorPageShare = btnCreatorPageShare;
    this.ivSearch = ivSearch;
    this.subscribeLayout = subscribeLayout;
    this.tvSubscribeTip = tvSubscribeTip;
    this.tvSubscribeCount = tvSubscribeCount;
    this.icSubscribeTest = icSubscribeTest;
    this.btnRenew = btnRenew;
    this.btnSubscribe = btnSubscribe;
    this.btnMySubscribe = btnMySubscribe;
    this.dragView = dragView;
    this.btnClickBack = btnClickBack;
    this.groupListLayout = groupListLayout;
    this.groupListBg = groupListBg;
    this.tvGroupListTitle = tvGroupListTitle;
    this.tabTitle = tabTitle;
    this.tabDynamic = tabDynamic;
    this.rvHideGroup = rvHideGroup;
    this.tvUnderlineLink = tvUnderlineLink;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, returning a detached root.
   */
  @NonNull
  public static ArtistDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root itself; with true, inflate
    // would return the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.artist_fragment_artist_dynamic, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDynamicBinding bind(@NonNull View rootView) {
    int id;
    // All 43 lookups share one labelled block. Each assigns id before searching, so any break
    // exits with id equal to the first view not found; the lookups after it are skipped, so a
    // layout missing two views reports only the earlier one until that one is restored.
    missingId: {
      id = R.id.recycler_view;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id; the result is cast to the variable's declared type, so a class mismatch
      // throws ClassCastException rather than breaking out to the NullPointerException.
      com.elrevex.artistmodule.widget.scroll.PullRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.top_layout;
      com.elrevex.artistmodule.widget.scroll.PullTopLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.close_view;
      android.widget.LinearLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      id = R.id.btn_my_viewed;
      android.widget.TextView btnMyViewed = ViewBindings.findChildViewById(rootView, id);
      if (btnMyViewed == null) {
        break missingId;
      }
      id = R.id.btn_show_own;
      android.widget.TextView btnShowOwn = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOwn == null) {
        break missingId;
      }
      id = R.id.btn_search;
      android.widget.TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }
      id = R.id.search_button;
      android.widget.TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.btn_history_more;
      android.widget.TextView btnHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryMore == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_history_creator;
      androidx.recyclerview.widget.RecyclerView rvHistoryCreator = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryCreator == null) {
        break missingId;
      }
      id = R.id.pull_down_view;
      com.elrevex.artistmodule.widget.scroll.PullPercentView pullDownView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownView == null) {
        break missingId;
      }
      id = R.id.progress_view;
      com.elrevex.artistmodule.widget.scroll.PullPercentView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.expend_point_view;
      com.elrevex.artistmodule.widget.scroll.PullPercentView expendPointView = ViewBindings.findChildViewById(rootView, id);
      if (expendPointView == null) {
        break missingId;
      }
      id = R.id.btn_toggle_header;
      android.widget.TextView btnToggleHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleHeader == null) {
        break missingId;
      }
      id = R.id.header_shade;
      android.view.View headerShade = ViewBindings.findChildViewById(rootView, id);
      if (headerShade == null) {
        break missingId;
      }
      id = R.id.up_hide_title_layout;
      android.widget.LinearLayout upHideTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (upHideTitleLayout == null) {
        break missingId;
      }
      id = R.id.title_bar;
      android.widget.LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.btn_title_back;
      android.widget.ImageView btnTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btn_title_search;
      android.widget.ImageView btnTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleSearch == null) {
        break missingId;
      }
      id = R.id.title_shade;
      android.view.View titleShade = ViewBindings.findChildViewById(rootView, id);
      if (titleShade == null) {
        break missingId;
      }
      id = R.id.hide_top_share_layout;
      android.widget.LinearLayout hideTopShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideTopShareLayout == null) {
        break missingId;
      }
      id = R.id.iv_back;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.btn_share;
      android.widget.FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.iv_share;
      android.widget.ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.btn_creator_page_share;
      android.widget.TextView btnCreatorPageShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatorPageShare == null) {
        break missingId;
      }
      id = R.id.iv_search;
      android.widget.ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }
      id = R.id.subscribe_layout;
      android.widget.LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }
      id = R.id.tv_subscribe_tip;
      android.widget.TextView tvSubscribeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTip == null) {
        break missingId;
      }
      id = R.id.tv_subscribe_count;
      android.widget.TextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }
      id = R.id.ic_subscribe_test;
      android.widget.TextView icSubscribeTest = ViewBindings.findChildViewById(rootView, id);
      if (icSubscribeTest == null) {
        break missingId;
      }
      id = R.id.btn_renew;
      android.widget.TextView btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }
      id = R.id.btn_subscribe;
      android.widget.TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }
      id = R.id.btn_my_subscribe;
      android.widget.FrameLayout btnMySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnMySubscribe == null) {
        break missingId;
      }
      id = R.id.drag_view;
      android.widget.TextView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }
      id = R.id.btn_click_back;
      android.widget.TextView btnClickBack = ViewBindings.findChildViewById(rootView, id);
      if (btnClickBack == null) {
        break missingId;
      }
      id = R.id.group_list_layout;
      android.widget.FrameLayout groupListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayout == null) {
        break missingId;
      }
      // Worked case: if group_list_bg is absent, the 37 lookups before it succeed, id is set to
      // R.id.group_list_bg, the break skips the remaining five, and the message is the fixed
      // prefix followed by a name ending in id/group_list_bg.
      id = R.id.group_list_bg;
      android.view.View groupListBg = ViewBindings.findChildViewById(rootView, id);
      if (groupListBg == null) {
        break missingId;
      }
      id = R.id.tv_group_list_title;
      android.widget.TextView tvGroupListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupListTitle == null) {
        break missingId;
      }
      id = R.id.tab_title;
      android.widget.TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }
      id = R.id.tab_dynamic;
      android.widget.TextView tabDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tabDynamic == null) {
        break missingId;
      }
      id = R.id.rv_hide_group;
      androidx.recyclerview.widget.RecyclerView rvHideGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvHideGroup == null) {
        break missingId;
      }
      id = R.id.tv_underline_link;
      android.widget.TextView tvUnderlineLink = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderlineLink == null) {
        break missingId;
      }
      // Reached only after all 43 lookups succeed; the cast requires the layout root to be a
      // FrameLayout, matching getRoot's return type.
      return new ArtistDynamicBinding((android.widget.FrameLayout) rootView, recyclerView, topLayout, closeView, btnMyViewed, btnShowOwn, btnSearch, searchButton, btnHistoryMore, refreshLayout, rvHistoryCreator, pullDownView, progressView, expendPointView, btnToggleHeader, headerShade, upHideTitleLayout, titleBar, btnTitleBack, tvTitle, btnTitleSearch, titleShade, hideTopShareLayout, ivBack, btnShare, ivShare, btnCreatorPageShare, ivSearch, subscribeLayout, tvSubscribeTip, tvSubscribeCount, icSubscribeTest, btnRenew, btnSubscribe, btnMySubscribe, dragView, btnClickBack, groupListLayout, groupListBg, tvGroupListTitle, tabTitle, tabDynamic, rvHideGroup, tvUnderlineLink);
    }
    // getResourceName maps the int id to its package:type/name form; an unnamed id would raise
    // Resources.NotFoundException in place of this message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that guards calls to bind has to
    // catch that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
