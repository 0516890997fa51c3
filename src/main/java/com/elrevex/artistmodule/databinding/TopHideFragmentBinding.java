/*
 * Gives typed access to fifteen views of the top-hide fragment layout. Its FrameLayout root holds
 * a search entry and several sections, each pairing a text control with a RecyclerView, plus a
 * group-list panel with a title, a close control and a list. Two separate SmartRefreshLayout
 * fields wrap the history and group lists, so each can be configured on its own. inflate builds
 * the tree, and bind resolves the fifteen IDs in a fixed order, returning a binding only when all
 * exist. The first ID not found ends binding with a NullPointerException that names it.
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

/** Binding for R.layout.artist_top_hide_fragment. */
public final class TopHideFragmentBinding implements ViewBinding {
  /**
   * The FrameLayout root; bind casts it rather than looking it up.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed as a TextView rather than an EditText, so the binding offers no text-input API for it.
   */
  @NonNull
  public final android.widget.TextView searchEntry;

  @NonNull
  public final android.widget.TextView btnHotSearch;

  @NonNull
  public final android.widget.TextView btnFold;

  @NonNull
  public final android.widget.TextView btnMyMore;

  /**
   * Each of the four RecyclerView fields is a distinct view, and bind sets no adapter or layout
   * manager on any of them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSupport;

  @NonNull
  public final android.widget.TextView btnFocusOnMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFocusOn;

  @NonNull
  public final android.widget.TextView btnHistoryMore;

  /**
   * Both refresh fields are SmartRefreshLayouts, told apart only by their IDs,
   * history_refresh_layout and group_refresh_layout.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout historyRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  /**
   * A LinearLayout found by ID. bind does not change its visibility, so it starts as the layout
   * declares it.
   */
  @NonNull
  public final android.widget.LinearLayout groupListLayout;

  @NonNull
  public final android.widget.TextView tvGroupListTitle;

  @NonNull
  public final android.widget.TextView btnCloseGroupList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout groupRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGroupList;

  /**
   * Takes the root plus fifteen children; only bind calls this.
   */
  private TopHideFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView searchEntry, @NonNull android.widget.TextView btnHotSearch, @NonNull android.widget.TextView btnFold, @NonNull android.widget.TextView btnMyMore, @NonNull androidx.recyclerview.widget.RecyclerView rvSupport, @NonNull android.widget.TextView btnFocusOnMore, @NonNull androidx.recyclerview.widget.RecyclerView rvFocusOn, @NonNull android.widget.TextView btnHistoryMore, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout historyRefreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvHistory, @NonNull android.widget.LinearLayout groupListLayout, @NonNull android.widget.TextView tvGroupListTitle, @NonNull android.widget.TextView btnCloseGroupList, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout groupRefreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvGroupList) {
    this.rootView = rootView;
    this.searchEntry = searchEntry;
    this.btnHotSearch = btnHotSearch;
    this.btnFold = btnFold;
    this.btnMyMore = btnMyMore;
    this.rvSupport = rvSupport;
    this.btnFocusOnMore = btnFocusOnMore;
    this.rvFocusOn = rvFocusOn;
    this.btnHistoryMore = btnHistoryMore;
    this.historyRefreshLayout = historyRefreshLayout;
    this.rvHistory = rvHistory;
    this.groupListLayout = groupListLayout;
    this.tvGroupListTitle = tvGroupListTitle;
    this.btnCloseGroupList = btnCloseGroupList;
    this.groupRefreshLayout = groupRefreshLayout;
    this.rvGroupList = rvGroupList;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates relative to parent to get layout params but attaches manually afterwards.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.artist_top_hide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHideFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it holds the ID that failed whenever the block is left.
    int id;
    // Each step looks up one ID and breaks on null. The order matters only for which missing ID
    // gets reported when several are absent.
    missingId: {
      id = R.id.search_entry;
      android.widget.TextView searchEntry = ViewBindings.findChildViewById(rootView, id);
      if (searchEntry == null) {
        break missingId;
      }
      id = R.id.btn_hot_search;
      android.widget.TextView btnHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnHotSearch == null) {
        break missingId;
      }
      id = R.id.btn_fold;
      android.widget.TextView btnFold = ViewBindings.findChildViewById(rootView, id);
      if (btnFold == null) {
        break missingId;
      }
      id = R.id.btn_my_more;
      android.widget.TextView btnMyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMore == null) {
        break missingId;
      }
      id = R.id.rv_support;
      androidx.recyclerview.widget.RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvSupport == null) {
        break missingId;
      }
      id = R.id.btn_focus_on_more;
      android.widget.TextView btnFocusOnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusOnMore == null) {
        break missingId;
      }
      id = R.id.rv_focus_on;
      androidx.recyclerview.widget.RecyclerView rvFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (rvFocusOn == null) {
        break missingId;
      }
      id = R.id.btn_history_more;
      android.widget.TextView btnHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryMore == null) {
        break missingId;
      }
      // For example, if both history_refresh_layout and rv_group_list are missing, this lookup
      // fails first. The message then names history_refresh_layout, and rv_group_list is never
      // checked.
      id = R.id.history_refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout historyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyRefreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_history;
      androidx.recyclerview.widget.RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }
      id = R.id.group_list_layout;
      android.widget.LinearLayout groupListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayout == null) {
        break missingId;
      }
      id = R.id.tv_group_list_title;
      android.widget.TextView tvGroupListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupListTitle == null) {
        break missingId;
      }
      id = R.id.btn_close_group_list;
      android.widget.TextView btnCloseGroupList = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGroupList == null) {
        break missingId;
      }
      id = R.id.group_refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout groupRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupRefreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_group_list;
      androidx.recyclerview.widget.RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }
      // All fifteen children are non-null here, and the root cast requires a FrameLayout.
      return new TopHideFragmentBinding((android.widget.FrameLayout) rootView, searchEntry, btnHotSearch, btnFold, btnMyMore, rvSupport, btnFocusOnMore, rvFocusOn, btnHistoryMore, historyRefreshLayout, rvHistory, groupListLayout, tvGroupListTitle, btnCloseGroupList, groupRefreshLayout, rvGroupList);
    }
    // Resolves the numeric ID to its resource name so the message shows the ID as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
