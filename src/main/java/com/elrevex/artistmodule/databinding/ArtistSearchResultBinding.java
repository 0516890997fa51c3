/*
 * Binds the artist_search_result layout: inflate inflates it and calls bind, and bind requires
 * four descendants, found in order, before wrapping them with the LinearLayout root; a missing one
 * aborts with a NullPointerException naming its id.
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

/** Binding for R.layout.artist_search_result. */
public final class ArtistSearchResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * bind only stores this view; no adapter or layout manager is set here, so a caller must supply
   * both before it shows items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private ArtistSearchResultBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.EditText etSearch, @NonNull android.widget.TextView tvSearch, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams during inflation; the root joins it through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.artist_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a tree holding iv_back, et_search and tv_search but no recycler_view passes three
      // checks, breaks on the fourth with id set to R.id.recycler_view, and throws instead of
      // returning a binding with a null list.
      id = R.id.iv_back;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.et_search;
      android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.tv_search;
      android.widget.TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ArtistSearchResultBinding((android.widget.LinearLayout) rootView, ivBack, etSearch, tvSearch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
