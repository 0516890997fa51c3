/*
 * Wraps the artist_item_fast_flow_text layout, a FrameLayout root holding one TextView with id
 * tv_item. inflate creates the tree, and bind checks that child, throwing a NullPointerException
 * with its resource name if it is absent.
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

/** Binding for R.layout.artist_item_fast_flow_text. */
public final class ItemFastFlowTextBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView tvItem;

  private ItemFastFlowTextBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastFlowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the new layout. parent only supplies layout
    // params unless attachToParent adds the layout to it explicitly.
    View root = inflater.inflate(R.layout.artist_item_fast_flow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFlowTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure that reaches the throw below always concerns tv_item.
    missingId: {
      id = R.id.tv_item;
      android.widget.TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }
      // Casting the root to FrameLayout fails with a ClassCastException if the layout root is
      // another type.
      return new ItemFastFlowTextBinding((android.widget.FrameLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
