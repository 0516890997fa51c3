/*
 * Binds the artist_fragment_artist_discuss layout: a LinearLayout root that holds a
 * SmartRefreshLayout and a RecyclerView. bind looks up those two children by id and reuses the
 * root itself for contentLayout, so rootView and contentLayout always refer to the same object.
 * Both inflate overloads create the tree and delegate to bind.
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

/** Binding for R.layout.artist_fragment_artist_discuss. */
public final class FragmentArtistDiscussBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Not looked up by id. bind passes the cast root for both this field and rootView, so changes
   * made through either reach the same view.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Typed as SmartRefreshLayout, so the view at refresh_layout must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentArtistDiscussBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind gets the new root. A null parent together
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.artist_fragment_artist_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistDiscussBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run refresh_layout first, then recycler_view. If both are missing, only
      // refresh_layout is reported.
      id = R.id.refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout twice. Any other root type throws ClassCastException
      // before a binding is built.
      return new FragmentArtistDiscussBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
