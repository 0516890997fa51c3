/*
 * Wraps the artist_creator_sale_progress layout in a holder with two required child views: a
 * CreatorSaleProgress widget and a sold-count TextView. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up both children under that root in a fixed order and
 * builds the holder only if both exist. Otherwise it throws, naming the first view it could not
 * find.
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

/** Binding for R.layout.artist_creator_sale_progress. */
public final class CreatorSaleProgressBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.elrevex.resourcelib.widget.CreatorSaleProgress saleProgress;

  @NonNull
  public final android.widget.TextView soldCountText;

  private CreatorSaleProgressBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.elrevex.resourcelib.widget.CreatorSaleProgress saleProgress, @NonNull android.widget.TextView soldCountText) {
    this.rootView = rootView;
    this.saleProgress = saleProgress;
    this.soldCountText = soldCountText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorSaleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorSaleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and the root is added manually
    // afterwards, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.artist_creator_sale_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorSaleProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when both views are missing the error names
      // sale_progress, since it is checked first.
      id = R.id.sale_progress;
      com.elrevex.resourcelib.widget.CreatorSaleProgress saleProgress = ViewBindings.findChildViewById(rootView, id);
      if (saleProgress == null) {
        break missingId;
      }
      // id is reassigned before each lookup, so the message built after the block matches
      // whichever lookup returned null.
      id = R.id.sold_count_text;
      android.widget.TextView soldCountText = ViewBindings.findChildViewById(rootView, id);
      if (soldCountText == null) {
        break missingId;
      }
      // Both children have been found by this point; the root must also be a LinearLayout or this
      // cast fails.
      return new CreatorSaleProgressBinding((android.widget.LinearLayout) rootView, saleProgress, soldCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
