/*
 * Binds the artist_buy_info layout, whose only required child is a RecyclerView under a
 * LinearLayout root. inflate produces the tree, and bind checks for that one child before building
 * the binding.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_buy_info. */
public final class ArtistBuyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ArtistBuyInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistBuyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistBuyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent leads to a direct parent.addView call, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_buy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistBuyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path below can only ever report recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // No adapter or layout manager is set here; the caller configures recyclerView after bind
      // returns.
      return new ArtistBuyInfoBinding((LinearLayout) rootView, recyclerView);
    }
    // getResourceName maps the numeric id back to the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
