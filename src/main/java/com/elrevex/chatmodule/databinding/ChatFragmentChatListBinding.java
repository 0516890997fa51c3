/*
 * Binds the views of the chat_fragment_chat_list layout to typed, final public fields so callers
 * can reach them without looking them up by id. Either inflate method builds the view tree and
 * passes its root to bind. bind then finds each required child by id, in a fixed order, and stops
 * at the first one that is absent by throwing an exception naming that id. The private constructor
 * only stores what bind found. Each instance holds references into one inflated tree, and getRoot
 * returns the top of that tree for the host to display.
 */
package com.elrevex.chatmodule.databinding;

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

import com.elrevex.chatmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valmelio.businessmudule.widget.pull.TouchConstraintLayout;
import com.valmelio.businessmudule.widget.pull.TouchRecyclerView;

/**
 * Every field is checked non-null by bind before the constructor runs, so holders of an instance
 * can use the fields without null checks.
 */
public final class ChatFragmentChatListBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and is what getRoot hands back; bind also stores this
   * same object in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackForGroup;

  @NonNull
  public final ConstraintLayout btnClickBack;

  @NonNull
  public final TextView btnFocusOnMore;

  @NonNull
  public final TextView btnHistoryMore;

  @NonNull
  public final TextView btnMyMore;

  @NonNull
  public final ImageView btnSearch;

  /**
   * The field's declared type must match the class used in the layout under this id; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TouchConstraintLayout chatListLayout;

  /**
   * Declared as TextView, so callers see only the TextView API even if the layout uses a subclass
   * here.
   */
  @NonNull
  public final TextView etGroupSearch;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ConstraintLayout groupListLayout;

  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final ConstraintLayout hideContentLayout;

  @NonNull
  public final ConstraintLayout hideGroupTitleLayout;

  @NonNull
  public final ConstraintLayout hideTitleLayout;

  @NonNull
  public final TextView labelHistorySupport;

  @NonNull
  public final TextView labelMyFocusOn;

  @NonNull
  public final TextView labelMySupport;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewFocusOn;

  @NonNull
  public final RecyclerView lookHistoryRecyclerView;

  /**
   * The layout holds two SmartRefreshLayout instances, this one and topMainRefreshLayout, under
   * different ids; keep them apart when wiring refresh callbacks.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView myFocusOnRecyclerView;

  @NonNull
  public final RecyclerView mySupportRecyclerView;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final SmartRefreshLayout topMainRefreshLayout;

  @NonNull
  public final TouchRecyclerView touchRecyclerView;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor itself does no validation.
   */
  private ChatFragmentChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackForGroup, @NonNull ConstraintLayout btnClickBack,
      @NonNull TextView btnFocusOnMore, @NonNull TextView btnHistoryMore,
      @NonNull TextView btnMyMore, @NonNull ImageView btnSearch,
      @NonNull TouchConstraintLayout chatListLayout, @NonNull TextView etGroupSearch,
      @NonNull TextView etSearch, @NonNull ConstraintLayout groupListLayout,
      @NonNull RecyclerView groupRecyclerView, @NonNull ConstraintLayout hideContentLayout,
      @NonNull ConstraintLayout hideGroupTitleLayout, @NonNull ConstraintLayout hideTitleLayout,
      @NonNull TextView labelHistorySupport, @NonNull TextView labelMyFocusOn,
      @NonNull TextView labelMySupport, @NonNull View lineView, @NonNull View lineViewFocusOn,
      @NonNull RecyclerView lookHistoryRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull RecyclerView myFocusOnRecyclerView,
      @NonNull RecyclerView mySupportRecyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView titleBackBtn, @NonNull View titleLine,
      @NonNull TextView titleView, @NonNull ConstraintLayout topLayout,
      @NonNull SmartRefreshLayout topMainRefreshLayout,
      @NonNull TouchRecyclerView touchRecyclerView, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.btnBackForGroup = btnBackForGroup;
    this.btnClickBack = btnClickBack;
    this.btnFocusOnMore = btnFocusOnMore;
    this.btnHistoryMore = btnHistoryMore;
    this.btnMyMore = btnMyMore;
    this.btnSearch = btnSearch;
    this.chatListLayout = chatListLayout;
    this.etGroupSearch = etGroupSearch;
    this.etSearch = etSearch;
    this.groupListLayout = groupListLayout;
    this.groupRecyclerView = groupRecyclerView;
    this.hideContentLayout = hideContentLayout;
    this.hideGroupTitleLayout = hideGroupTitleLayout;
    this.hideTitleLayout = hideTitleLayout;
    this.labelHistorySupport = labelHistorySupport;
    this.labelMyFocusOn = labelMyFocusOn;
    this.labelMySupport = labelMySupport;
    this.lineView = lineView;
    this.lineViewFocusOn = lineViewFocusOn;
    this.lookHistoryRecyclerView = lookHistoryRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.myFocusOnRecyclerView = myFocusOnRecyclerView;
    this.mySupportRecyclerView = mySupportRecyclerView;
    this.rootLayout = rootLayout;
    this.titleBackBtn = titleBackBtn;
    this.titleLine = titleLine;
    this.titleView = titleView;
    this.topLayout = topLayout;
    this.topMainRefreshLayout = topMainRefreshLayout;
    this.touchRecyclerView = touchRecyclerView;
    this.tvGroupTitle = tvGroupTitle;
  }

  /**
   * Returns the root that was stored at construction, narrowed to ConstraintLayout, which the cast
   * in bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the root's own layout_
   * attributes have nothing to resolve against until the caller adds the view somewhere.
   */
  @NonNull
  public static ChatFragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params while the call returns the
    // layout root rather than the parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.chat_fragment_chat_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the ids are searched among its descendants, and the
   * root itself is cast to ConstraintLayout.
   */
  @NonNull
  public static ChatFragmentChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order, so when several views are missing the reported id is
    // the earliest one in this sequence.
    missingId: {
      id = R.id.btn_back_for_group;
      // The generic lookup casts to the declared type on assignment; a view that exists but has a
      // different class throws ClassCastException here instead of breaking out.
      AppCompatImageView btnBackForGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackForGroup == null) {
        break missingId;
      }

      id = R.id.btn_click_back;
      ConstraintLayout btnClickBack = ViewBindings.findChildViewById(rootView, id);
      if (btnClickBack == null) {
        break missingId;
      }

      id = R.id.btn_focus_on_more;
      TextView btnFocusOnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusOnMore == null) {
        break missingId;
      }

      id = R.id.btn_history_more;
      TextView btnHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryMore == null) {
        break missingId;
      }

      id = R.id.btn_my_more;
      TextView btnMyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMore == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chat_list_layout;
      TouchConstraintLayout chatListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatListLayout == null) {
        break missingId;
      }

      id = R.id.et_group_search;
      TextView etGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGroupSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_list_layout;
      ConstraintLayout groupListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayout == null) {
        break missingId;
      }

      id = R.id.group_recycler_view;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.hide_content_layout;
      ConstraintLayout hideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideContentLayout == null) {
        break missingId;
      }

      id = R.id.hide_group_title_layout;
      ConstraintLayout hideGroupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideGroupTitleLayout == null) {
        break missingId;
      }

      id = R.id.hide_title_layout;
      ConstraintLayout hideTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideTitleLayout == null) {
        break missingId;
      }

      id = R.id.label_history_support;
      TextView labelHistorySupport = ViewBindings.findChildViewById(rootView, id);
      if (labelHistorySupport == null) {
        break missingId;
      }

      id = R.id.label_my_focus_on;
      TextView labelMyFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (labelMyFocusOn == null) {
        break missingId;
      }

      id = R.id.label_my_support;
      TextView labelMySupport = ViewBindings.findChildViewById(rootView, id);
      if (labelMySupport == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_focus_on;
      View lineViewFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (lineViewFocusOn == null) {
        break missingId;
      }

      id = R.id.look_history_recycler_view;
      RecyclerView lookHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lookHistoryRecyclerView == null) {
        break missingId;
      }

      // Both this layout and the coterie chat layout use the id mSmartRefreshLayout; each binding
      // searches only within its own root.
      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_focus_on_recycler_view;
      RecyclerView myFocusOnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myFocusOnRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_support_recycler_view;
      RecyclerView mySupportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mySupportRecyclerView == null) {
        break missingId;
      }

      // This cast comes after the lookups above, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all of those views are present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_main_refresh_layout;
      SmartRefreshLayout topMainRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.touch_recycler_view;
      TouchRecyclerView touchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (touchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null.
      return new ChatFragmentChatListBinding((ConstraintLayout) rootView, btnBackForGroup,
          btnClickBack, btnFocusOnMore, btnHistoryMore, btnMyMore, btnSearch, chatListLayout,
          etGroupSearch, etSearch, groupListLayout, groupRecyclerView, hideContentLayout,
          hideGroupTitleLayout, hideTitleLayout, labelHistorySupport, labelMyFocusOn,
          labelMySupport, lineView, lineViewFocusOn, lookHistoryRecyclerView, mSmartRefreshLayout,
          myFocusOnRecyclerView, mySupportRecyclerView, rootLayout, titleBackBtn, titleLine,
          titleView, topLayout, topMainRefreshLayout, touchRecyclerView, tvGroupTitle);
    }
    // For example, if btn_back_for_group through btn_my_more are found but btn_search is absent,
    // id still holds R.id.btn_search and the message ends with its full package:id/btn_search
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the one missing id; any other missing views show up only after this one
    // is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
