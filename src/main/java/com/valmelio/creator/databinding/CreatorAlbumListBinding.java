/*
 * Binds the creator_album_list layout: an ImageView back_tv, a SmartRefreshLayout refresh and a
 * RecyclerView m_recycler_view, all under a LinearLayout root. The views come either from inflate,
 * which first builds them from the layout, or from bind on a root inflated elsewhere. Both return
 * only a binding with every field filled.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valmelio.creator.R;

/**
 * View binding of creator_album_list.xml.
 */
public final class CreatorAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backTv;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout must declare that widget, or a
   * subclass, under the refresh id.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView mRecyclerView;

  private CreatorAlbumListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backTv, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.refresh = refresh;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, which only loses layout-parameter resolution; attachToParent must then
    // be false, since addView is called on parent.
    View root = inflater.inflate(R.layout.creator_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorAlbumListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_tv;
      ImageView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }
      // The lookup searches all descendants of the root, so the list below is found even if it
      // sits inside the refresh layout.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      return new CreatorAlbumListBinding((LinearLayout) rootView, backTv, refresh, mRecyclerView);
    }
    // Runs only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
