/*
 * Binds recommend_all_pass, a LinearLayout root with a filter control and a SmartRefreshLayout.
 * The filter control is a LinearLayout button plus a TextView label, and the refresh layout wraps
 * a RecyclerView. inflate builds the tree, and bind finds the four children in that order before
 * casting the root. Here the refresh layout is a child found by the mSmartRefreshLayout ID.
 * MyRecommendPassBinding instead fills its field of that name from the root.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecommendAllPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout. filterText is found by its own ID from the root, whatever its parent
   * is.
   */
  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecommendAllPassBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterButton, @NonNull TextView filterText, @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAllPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendAllPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params unless attachToParent is true. In that case it must be
    // non-null.
    View root = inflater.inflate(R.layout.recommend_all_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAllPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_button;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }
      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }
      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }
      // recycler_view is searched from the root, not inside mSmartRefreshLayout, so its exact
      // position below the root does not matter.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new RecommendAllPassBinding((LinearLayout) rootView, filterButton, filterText, mSmartRefreshLayout, recyclerView);
    }
    // Only the first absent ID in lookup order is named. With both filter views absent, the
    // message names filter_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
