/*
 * Exposes the LinearLayout root, a backView image and a RecyclerView from the crowd funding list
 * layout as final fields. inflate builds the tree, attaches it when asked, and calls bind, which
 * looks up both IDs in order and throws NullPointerException naming the first one absent.
 */
package com.valmelio.creator.databinding;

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

import com.valmelio.creator.R;

/**
 * Binds creator_activity_my_crowd_funding (the group buys I joined: back and the list).
 */
public final class CreatorActivityMyCrowdFundingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * bind only locates this RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CreatorActivityMyCrowdFundingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull RecyclerView recyclerView) {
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
  public static CreatorActivityMyCrowdFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityMyCrowdFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only informs layout parameters; the later addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.creator_activity_my_crowd_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityMyCrowdFundingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      // Reached only if back_view was found; if recycler_view is missing, id holds its ID when the
      // break happens.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root cast follows both lookups; a root other than a LinearLayout throws
      // ClassCastException.
      return new CreatorActivityMyCrowdFundingBinding((LinearLayout) rootView, backView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
