/*
 * Binds the dynamic-tab header layout: a LinearLayout root with a RecyclerView, a follow text and
 * a CommonTabLayout tab strip. bind checks three IDs in order and builds the binding only when
 * every one resolves. The two inflate overloads differ only in whether a parent is given and
 * whether the root is added to it.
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

/** Binding for R.layout.artist_tab_dynamic_header. */
public final class TabDynamicHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView headRecycler;

  @NonNull
  public final android.widget.TextView followButton;

  /**
   * Typed as CommonTabLayout, so the view under tab_layout must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  /**
   * Reached only from bind, with all three children resolved.
   */
  private TabDynamicHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView headRecycler, @NonNull android.widget.TextView followButton, @NonNull com.flyco.tablayout.CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.headRecycler = headRecycler;
    this.followButton = followButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, and a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.artist_tab_dynamic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDynamicHeaderBinding bind(@NonNull View rootView) {
    int id;
    // For example, if follow_button is missing, head_recycler resolves, follow_button returns
    // null, the block is left, and tab_layout is never looked up.
    missingId: {
      id = R.id.head_recycler;
      androidx.recyclerview.widget.RecyclerView headRecycler = ViewBindings.findChildViewById(rootView, id);
      if (headRecycler == null) {
        break missingId;
      }
      id = R.id.follow_button;
      android.widget.TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      com.flyco.tablayout.CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      return new TabDynamicHeaderBinding((android.widget.LinearLayout) rootView, headRecycler, followButton, tabLayout);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
