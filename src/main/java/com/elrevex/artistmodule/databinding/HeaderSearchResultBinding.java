/*
 * Binds the artist_header_search_result layout: a LinearLayout root with three TextViews and a
 * RecyclerView. Two of its ids, tv_search_history and tv_search_hot, also appear in
 * HeaderSearchBinding. Lookups search only inside the root they are given, so the two headers
 * resolve their own views separately. bind checks the four children in order, throws for the first
 * absent one, and otherwise builds the binding.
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

/** Binding for R.layout.artist_header_search_result. */
public final class HeaderSearchResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvSearchHistory;

  @NonNull
  public final android.widget.TextView tvSearchChange;

  /**
   * RecyclerView found by recycler_artist. bind only stores the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerArtist;

  @NonNull
  public final android.widget.TextView tvSearchHot;

  private HeaderSearchResultBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvSearchHistory, @NonNull android.widget.TextView tvSearchChange, @NonNull androidx.recyclerview.widget.RecyclerView recyclerArtist, @NonNull android.widget.TextView tvSearchHot) {
    this.rootView = rootView;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchChange = tvSearchChange;
    this.recyclerArtist = recyclerArtist;
    this.tvSearchHot = tvSearchHot;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attach keeps the inflated LinearLayout as the view passed to bind.
    View root = inflater.inflate(R.layout.artist_header_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search_history;
      android.widget.TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }
      // Second of the four lookups, reached only if tv_search_history was found.
      id = R.id.tv_search_change;
      android.widget.TextView tvSearchChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchChange == null) {
        break missingId;
      }
      id = R.id.recycler_artist;
      androidx.recyclerview.widget.RecyclerView recyclerArtist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArtist == null) {
        break missingId;
      }
      id = R.id.tv_search_hot;
      android.widget.TextView tvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHot == null) {
        break missingId;
      }
      // Every child is non-null here. Only the root cast can still fail, with ClassCastException.
      return new HeaderSearchResultBinding((android.widget.LinearLayout) rootView, tvSearchHistory, tvSearchChange, recyclerArtist, tvSearchHot);
    }
    // getResourceName yields the package:type/name form of whichever id failed, such as one ending
    // in id/recycler_artist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
