/*
 * Binds amber_search_header: a LinearLayout root containing a LinearLayout named group, an
 * empty-hint text and a RecyclerView. inflate produces the layout and hands its root to bind. bind
 * finds the three children in the order group, empty_hint, recyclerView and throws a
 * NullPointerException naming the first one missing.
 */
package com.elrevex.ambermodule.databinding;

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

import com.elrevex.ambermodule.R;

/**
 * Binds amber_search_header (the recommendation footer of the search result list).
 */
public final class AmberSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; instances come only from bind after all three lookups succeed.
   */
  private AmberSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout group, @NonNull TextView emptyHint, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.group = group;
    this.emptyHint = emptyHint;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmberSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmberSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view returned is the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.amber_search_header, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmberSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }
      // This ID is recyclerView in camelCase, unlike the recycler_view used by the other list
      // layouts; the lookup uses this generated constant, so the layout must define this exact
      // name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new AmberSearchHeaderBinding((LinearLayout) rootView, group, emptyHint, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
