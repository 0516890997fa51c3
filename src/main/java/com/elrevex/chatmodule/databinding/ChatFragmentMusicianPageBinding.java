/*
 * Binds the views of the chat_fragment_musician_page layout to typed final fields: a
 * SlidingTabLayout2 tab strip, a ViewPager2, a search button and a divider view. bind resolves
 * four children by id in order and fails on the first missing one, while inflate builds the layout
 * and delegates to bind. rootLayout is the root itself, so it and getRoot() refer to one object.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.elrevex.chatmodule.R;

public final class ChatFragmentMusicianPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ViewPager2 contentViewPager;

  /**
   * Same object as rootView; bind casts the root rather than searching for an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  /**
   * Held only as a plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View titleLine;

  private ChatFragmentMusicianPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearch, @NonNull ViewPager2 contentViewPager,
      @NonNull ConstraintLayout rootLayout, @NonNull SlidingTabLayout2 tabLayout,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.contentViewPager = contentViewPager;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMusicianPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent manually after inflating with attach false, so bind sees the layout
   * root. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ChatFragmentMusicianPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_musician_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentMusicianPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.content_view_pager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      // Taken from rootView without a lookup. The cast throws if the root is not a
      // ConstraintLayout, before tabLayout is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new ChatFragmentMusicianPageBinding((ConstraintLayout) rootView, btnSearch,
          contentViewPager, rootLayout, tabLayout, titleLine);
    }
    // id still holds the lookup that failed. For example, if btn_search is missing, the message
    // names id/btn_search and nothing after it is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
