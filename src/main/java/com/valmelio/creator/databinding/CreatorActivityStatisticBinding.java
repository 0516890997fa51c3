/*
 * Wraps the creator_activity_statistic layout so callers reach its ImageView view_return and
 * RecyclerView view_recycler through fields instead of repeated lookups. Both inflate overloads
 * end in bind, which needs both views and a LinearLayout root.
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
 * Binds creator_activity_statistic (the information statistics page: back and the list of ambers' figures).
 */
public final class CreatorActivityStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewReturn;

  @NonNull
  public final RecyclerView viewRecycler;

  private CreatorActivityStatisticBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewReturn, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewReturn = viewReturn;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_activity_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_return;
      ImageView viewReturn = ViewBindings.findChildViewById(rootView, id);
      if (viewReturn == null) {
        break missingId;
      }
      // Reached only after view_return was found. The search covers the root's descendants, not
      // the root view itself.
      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }
      return new CreatorActivityStatisticBinding((LinearLayout) rootView, viewReturn, viewRecycler);
    }
    // getResourceName turns the int id into a readable name such as package:id/view_recycler for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
