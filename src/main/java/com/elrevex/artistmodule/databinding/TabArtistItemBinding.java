/*
 * Binds the artist-item tab layout, whose root is a SmartRefreshLayout containing a RecyclerView.
 * bind looks up only the RecyclerView by ID. The refreshLayout field is the root itself, so
 * getRoot() and refreshLayout return the same object.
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

/** Binding for R.layout.artist_tab_artist_item. */
public final class TabArtistItemBinding implements ViewBinding {
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

  /**
   * Not found by ID: bind fills it with the cast root, so configuring this field configures the
   * root.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private TabArtistItemBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabArtistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a SmartRefreshLayout, because bind casts it twice.
    View root = inflater.inflate(R.layout.artist_tab_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabArtistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. The root's own ID is not searched for, because findChildViewById looks
      // beneath the root, not at it.
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is passed as both rootView and refreshLayout; a root of any other type throws
      // ClassCastException.
      return new TabArtistItemBinding((com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView, (com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView, recyclerView);
    }
    // Reachable only when recycler_view is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
