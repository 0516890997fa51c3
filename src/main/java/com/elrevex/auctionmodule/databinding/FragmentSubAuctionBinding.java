/*
 * Wraps a layout whose root is itself the list. bind does no child lookup: it casts the root to
 * RecyclerView and uses it for both fields, so rootView and recyclerView are the same object. A
 * root of any other type fails the cast with ClassCastException.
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

/** Binding for R.layout.auction_fragment_sub_auction. */
public final class FragmentSubAuctionBinding implements ViewBinding {
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentSubAuctionBinding(@NonNull androidx.recyclerview.widget.RecyclerView rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public androidx.recyclerview.widget.RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auction_fragment_sub_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubAuctionBinding bind(@NonNull View rootView) {
    // A null root is reported with the message "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same view is passed twice, so getRoot() and recyclerView return one object.
    return new FragmentSubAuctionBinding((androidx.recyclerview.widget.RecyclerView) rootView, (androidx.recyclerview.widget.RecyclerView) rootView);
  }
}
