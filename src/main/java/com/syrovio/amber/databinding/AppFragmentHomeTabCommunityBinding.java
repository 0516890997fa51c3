/*
 * Binds the app_fragment_home_tab_community layout: two ImageViews, a RecyclerView, a
 * SmartRefreshLayout, a nested title ConstraintLayout and two TextViews under a ConstraintLayout
 * root. inflate produces the view tree and delegates to bind. bind resolves seven children by id
 * in declaration order and then builds the holder. The root is exposed twice, through getRoot and
 * as tabCommunityRootLayout.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppFragmentHomeTabCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArtist;

  @NonNull
  public final ImageView btnUnReadMsg;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout tabCommunityRootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnReadCount;

  private AppFragmentHomeTabCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArtist, @NonNull ImageView btnUnReadMsg,
      @NonNull RecyclerView contentRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull ConstraintLayout tabCommunityRootLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvUnReadCount) {
    this.rootView = rootView;
    this.btnArtist = btnArtist;
    this.btnUnReadMsg = btnUnReadMsg;
    this.contentRecyclerView = contentRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tabCommunityRootLayout = tabCommunityRootLayout;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvUnReadCount = tvUnReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeTabCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeTabCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachToRoot stays false and attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.app_fragment_home_tab_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeTabCommunityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // Lookups run top to bottom and stop at the first null; e.g. if btn_artist exists but
    // btn_un_read_msg does not, the message names btn_un_read_msg and the remaining five ids are
    // never checked.
    missingId: {
      id = R.id.btn_artist;
      ImageView btnArtist = ViewBindings.findChildViewById(rootView, id);
      if (btnArtist == null) {
        break missingId;
      }

      id = R.id.btn_un_read_msg;
      ImageView btnUnReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnUnReadMsg == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      // findChildViewById has a generic return type, so a view with this id that is not a
      // RecyclerView fails with ClassCastException at this assignment, not with the missing-view
      // message.
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_smart_refresh_layout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.m_smart_refresh_layout; this step cannot fail by null,
      // only by the cast if the root is not a ConstraintLayout.
      ConstraintLayout tabCommunityRootLayout = (ConstraintLayout) rootView;

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_read_count;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      return new AppFragmentHomeTabCommunityBinding((ConstraintLayout) rootView, btnArtist,
          btnUnReadMsg, contentRecyclerView, mSmartRefreshLayout, tabCommunityRootLayout,
          titleLayout, tvTitle, tvUnReadCount);
    }
    // Reached only through break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
