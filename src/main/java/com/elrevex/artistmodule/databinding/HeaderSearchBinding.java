/*
 * Binds the artist_header_search layout: a LinearLayout root with three TextViews and a
 * TagFlowLayout from this module's widget package. bind looks up tv_search_history,
 * tv_search_clear, flow_layout_history and tv_search_hot in that order and builds the binding only
 * when all four are present. The inflate overloads create the tree and delegate to bind.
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

/** Binding for R.layout.artist_header_search. */
public final class HeaderSearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvSearchHistory;

  @NonNull
  public final android.widget.TextView tvSearchClear;

  /**
   * Typed as TagFlowLayout, so the view at flow_layout_history must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.elrevex.artistmodule.widget.TagFlowLayout flowLayoutHistory;

  @NonNull
  public final android.widget.TextView tvSearchHot;

  private HeaderSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvSearchHistory, @NonNull android.widget.TextView tvSearchClear, @NonNull com.elrevex.artistmodule.widget.TagFlowLayout flowLayoutHistory, @NonNull android.widget.TextView tvSearchHot) {
    this.rootView = rootView;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchClear = tvSearchClear;
    this.flowLayoutHistory = flowLayoutHistory;
    this.tvSearchHot = tvSearchHot;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the header is inflated detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned root, not the parent, reaches bind. A null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.artist_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it on the failing one. For example,
      // with tv_search_clear missing, the message names tv_search_clear and flow_layout_history is
      // never looked up.
      id = R.id.tv_search_history;
      android.widget.TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }
      id = R.id.tv_search_clear;
      android.widget.TextView tvSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClear == null) {
        break missingId;
      }
      id = R.id.flow_layout_history;
      com.elrevex.artistmodule.widget.TagFlowLayout flowLayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHistory == null) {
        break missingId;
      }
      id = R.id.tv_search_hot;
      android.widget.TextView tvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHot == null) {
        break missingId;
      }
      // The cast to LinearLayout runs last, so a root of another type fails with
      // ClassCastException only after all four children were found.
      return new HeaderSearchBinding((android.widget.LinearLayout) rootView, tvSearchHistory, tvSearchClear, flowLayoutHistory, tvSearchHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
