/*
 * Looks up the two views of mine_activity_jf_detail, a back icon and a RecyclerView, and holds
 * them with the LinearLayout root. inflate creates the tree and always ends in bind. bind either
 * returns a complete binding or throws, naming the first of the two IDs it could not find.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_jf_detail (the integral (积分) records).
 */
public final class MineActivityJfDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, once both views are known to exist.
   */
  private MineActivityJfDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This LinearLayout contains both bound views.
    return rootView;
  }

  @NonNull
  public static MineActivityJfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityJfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return this layout's root for bind. Attaching, when asked,
    // is done separately.
    View root = inflater.inflate(R.layout.mine_activity_jf_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityJfDetailBinding bind(@NonNull View rootView) {
    int id;
    // If back_btn is missing, the block exits before recycler_view is ever looked up.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new MineActivityJfDetailBinding((LinearLayout) rootView, backBtn, recyclerView);
    }
    // For example, a missing recycler_view produces a message with recycler_view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
