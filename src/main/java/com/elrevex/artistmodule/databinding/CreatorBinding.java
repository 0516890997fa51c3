/*
 * Wraps the artist_creator_top_dynamic layout in a holder with a required RecyclerView. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up rv_top_dynamic
 * under that root and stores it next to the root, or throws if the view is absent.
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

/** Binding for R.layout.artist_creator_top_dynamic. */
public final class CreatorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopDynamic;

  private CreatorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvTopDynamic) {
    this.rootView = rootView;
    this.rvTopDynamic = rvTopDynamic;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params can shape the root
    // without adding it, and attaching is then done by hand; a true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.artist_creator_top_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so breaking out of this labeled block lets the
    // exception below name the exact view that was missing.
    missingId: {
      id = R.id.rv_top_dynamic;
      androidx.recyclerview.widget.RecyclerView rvTopDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopDynamic == null) {
        break missingId;
      }
      // The root view must be a LinearLayout, because any other type fails this cast.
      return new CreatorBinding((android.widget.LinearLayout) rootView, rvTopDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
