/*
 * Binds treasure_download, a LinearLayout root with a back ImageView and a RecyclerView. inflate
 * creates the tree and optionally attaches it. bind finds back_view and then recycler_view from
 * the root, and throws NullPointerException naming the first absent one.
 */
package com.elrevex.minemodule.databinding;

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
import com.elrevex.minemodule.R;

public final class TreasureDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView recyclerView;

  private TreasureDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backView = backView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted only while attachToParent is false.
    View root = inflater.inflate(R.layout.treasure_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      // recycler_view is also the ID used by MyRecommendPassBinding and RecommendAllPassBinding.
      // The search is scoped to this root, so each binding gets its own list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root cast comes last, so a non-LinearLayout root throws ClassCastException after both
      // lookups succeed.
      return new TreasureDownloadBinding((LinearLayout) rootView, backView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
