/*
 * Binds the four required views of mine_activity_focus_on_search: the back icon, the search field,
 * the refresh container and the result list. inflate creates the tree, attaches it only on
 * request, and passes its root to bind. bind resolves each ID in turn and stops at the first that
 * is absent, throwing with that ID's name. Fields are final, so a binding always refers to the
 * same view tree.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_focus_on_search (searching the people the user follows).
 */
public final class MineActivityFocusOnSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView focusOnRecyclerView;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private MineActivityFocusOnSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull EditText searchEditText, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView focusOnRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchEditText = searchEditText;
    this.refreshLayout = refreshLayout;
    this.focusOnRecyclerView = focusOnRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as a LinearLayout, matching the cast performed in bind.
    return rootView;
  }

  @NonNull
  public static MineActivityFocusOnSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFocusOnSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.mine_activity_focus_on_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFocusOnSearchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the shared error path below name the failing view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.search_edit_text;
      // This must be an EditText. A view with this ID of another type throws ClassCastException on
      // assignment.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      // refresh_layout is shared with other layouts in the module. Searching only under rootView
      // keeps those other layouts out of the match.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.focus_on_recycler_view;
      RecyclerView focusOnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (focusOnRecyclerView == null) {
        break missingId;
      }
      // All four views exist at this point. The cast fails if the root is not a LinearLayout.
      return new MineActivityFocusOnSearchBinding((LinearLayout) rootView, backButton, searchEditText, refreshLayout, focusOnRecyclerView);
    }
    // For example, with search_edit_text missing, the message carries its full resource name, and
    // the later two views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
