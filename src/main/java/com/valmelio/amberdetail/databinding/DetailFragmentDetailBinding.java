/*
 * Binds the detail tab layout, a NestedScrollView root holding the BidPriceView. inflate creates
 * the layout and passes its root to bind, which finds the bid view by id and refuses to build the
 * binding without it, so bidPriceView is never null in a built instance.
 */
package com.valmelio.amberdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.amberdetail.R;

/** Binding for R.layout.detail_fragment_detail. */
public final class DetailFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final com.valmelio.amberdetail.widget.bid.BidPriceView bidPriceView;

  private DetailFragmentDetailBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull com.valmelio.amberdetail.widget.bid.BidPriceView bidPriceView) {
    this.rootView = rootView;
    this.bidPriceView = bidPriceView;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // If bid_price_view is not found the block is left with id still set to it, and the code below
    // throws NullPointerException naming that resource.
    missingId: {
      id = R.id.bid_price_view;
      com.valmelio.amberdetail.widget.bid.BidPriceView bidPriceView = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceView == null) {
        break missingId;
      }
      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new DetailFragmentDetailBinding((androidx.core.widget.NestedScrollView) rootView, bidPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
