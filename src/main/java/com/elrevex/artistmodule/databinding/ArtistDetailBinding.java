/*
 * Holds the views of the artist_activity_detail_revision layout: a product RecyclerView plus back
 * and share ImageViews. Its root is a FrameLayout rather than the LinearLayout used by several of
 * the other bindings here. inflate leads into bind, which finds the three children in order and
 * returns a binding only when all are present.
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

/** Binding for R.layout.artist_activity_detail_revision. */
public final class ArtistDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productRecyclerView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView shareButton;

  /**
   * Only bind calls this, so every field it stores has already passed a null check.
   */
  private ArtistDetailBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView productRecyclerView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.ImageView shareButton) {
    this.rootView = rootView;
    this.productRecyclerView = productRecyclerView;
    this.backButton = backButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.artist_activity_detail_revision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is product_recycler_view, back_button, share_button; when several are
      // missing, the first in this order is the one reported.
      id = R.id.product_recycler_view;
      androidx.recyclerview.widget.RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }
      id = R.id.back_button;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.share_button;
      android.widget.ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      // The root must be a FrameLayout; binding the root of another layout type throws
      // ClassCastException here instead of the missing-view error.
      return new ArtistDetailBinding((android.widget.FrameLayout) rootView, productRecyclerView, backButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
