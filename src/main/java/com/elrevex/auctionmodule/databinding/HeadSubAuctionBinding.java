/*
 * Gives typed access to the sort button in the header of an auction tab's list. inflate builds the
 * layout, attaches it only on request, and hands the root to bind. bind finds the one required
 * child and throws a NullPointerException naming it when it is absent. It casts the root to
 * LinearLayout.
 */
package com.elrevex.auctionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.auctionmodule.R;

/** Binding for R.layout.auction_head_sub_auction. */
public final class HeadSubAuctionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView sortButton;

  /**
   * Private; instances come only from bind after the button is found.
   */
  private HeadSubAuctionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView sortButton) {
    this.rootView = rootView;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSubAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSubAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added only below; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.auction_head_sub_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSubAuctionBinding bind(@NonNull View rootView) {
    // Holds the id looked up, so the failure message can name it.
    int id;
    missingId: {
      id = R.id.sort_button;
      // findChildViewById looks among the root's descendants, not at the root itself.
      android.widget.TextView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }
      return new HeadSubAuctionBinding((android.widget.LinearLayout) rootView, sortButton);
    }
    // Reached only when sort_button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
