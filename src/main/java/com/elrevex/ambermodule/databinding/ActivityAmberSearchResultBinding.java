/*
 * Gives typed access to the amber_activity_amber_search_result layout: a back image, a search box
 * typed only as TextView, and the results RecyclerView. bind looks the three views up under the
 * root and builds the binding only if all are present; otherwise it reports the first missing ID
 * through a NullPointerException.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.ambermodule.R;

/**
 * Binds amber_activity_amber_search_result (the amber search result page).
 */
public final class ActivityAmberSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView searchBox;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Private; instances come only from bind.
   */
  private ActivityAmberSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView searchBox, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchBox = searchBox;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmberSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmberSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amber_activity_amber_search_result, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmberSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break skips the constructor call and lands on the throw, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.search_box;
      TextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      return new ActivityAmberSearchResultBinding((LinearLayout) rootView, backButton, searchBox, mRecyclerView);
    }
    // Turns the numeric ID into its resource name so the message reads like package:id/search_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
