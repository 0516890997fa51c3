/*
 * Gives typed access to the home banner and its indicator, held in a FrameLayout root. inflate
 * builds the layout, optionally attaches it, and passes it to bind. bind finds the banner first
 * and then the indicator, throwing a NullPointerException with the first missing resource name. It
 * casts the root to FrameLayout, so another root type throws ClassCastException.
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

/** Binding for R.layout.auction_home_banner. */
public final class BannerBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final com.elrevex.resourcelib.indicator.IndicatorGroupView indicator;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private BannerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.youth.banner.Banner banner, @NonNull com.elrevex.resourcelib.indicator.IndicatorGroupView indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only below, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.auction_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up for the error message after a break.
    int id;
    missingId: {
      id = R.id.banner;
      com.youth.banner.Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.indicator;
      com.elrevex.resourcelib.indicator.IndicatorGroupView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      return new BannerBinding((android.widget.FrameLayout) rootView, banner, indicator);
    }
    // Reached only by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
