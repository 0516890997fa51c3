/*
 * Holds typed references to the root LinearLayout and the single TextView of
 * mine_item_recommend_empty. An instance is created through inflate or by calling bind on an
 * existing view.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_item_recommend_empty (nothing recommended yet).
 */
public final class MineItemRecommendEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoView;

  private MineItemRecommendEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up layout params generated by
    // parent. The actual attaching, if any, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.mine_item_recommend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemRecommendEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block has one failure exit. A missing info_view
    // breaks out with id set to R.id.info_view, and the throw below names it.
    missingId: {
      id = R.id.info_view;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      return new MineItemRecommendEmptyBinding((LinearLayout) rootView, infoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
