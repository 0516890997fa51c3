/*
 * Binds amber_list: a LinearLayout root with a filter bar of four filters, named jx, hot, price
 * and time, each held as a FrameLayout and a TextView, followed by a SmartRefreshLayout and a
 * RecyclerView. inflate creates the layout and passes its root to bind, which checks the eleven
 * child views in declaration order and returns a binding only when all are present. The first
 * missing view stops the checks and is reported by resource name in a NullPointerException.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.ambermodule.R;

/** Binding for R.layout.amber_list. */
public final class AmberListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root view to LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Container of the filter bar; each filter below comes as a FrameLayout field paired with a
   * TextView field.
   */
  @NonNull
  public final android.widget.LinearLayout filterLayoutBg;

  @NonNull
  public final android.widget.FrameLayout filterJxLayout;

  @NonNull
  public final android.widget.TextView filterJx;

  @NonNull
  public final android.widget.FrameLayout filterHotLayout;

  @NonNull
  public final android.widget.TextView filterHot;

  @NonNull
  public final android.widget.FrameLayout filterPriceParent;

  @NonNull
  public final android.widget.TextView filterPrice;

  @NonNull
  public final android.widget.FrameLayout filterTimeParent;

  @NonNull
  public final android.widget.TextView filterTime;

  /**
   * Looked up by ID anywhere under the root, so the RecyclerView is found whether or not it is
   * nested inside this refresh layout.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private AmberListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout filterLayoutBg, @NonNull android.widget.FrameLayout filterJxLayout, @NonNull android.widget.TextView filterJx, @NonNull android.widget.FrameLayout filterHotLayout, @NonNull android.widget.TextView filterHot, @NonNull android.widget.FrameLayout filterPriceParent, @NonNull android.widget.TextView filterPrice, @NonNull android.widget.FrameLayout filterTimeParent, @NonNull android.widget.TextView filterTime, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterLayoutBg = filterLayoutBg;
    this.filterJxLayout = filterJxLayout;
    this.filterJx = filterJx;
    this.filterHotLayout = filterHotLayout;
    this.filterHot = filterHot;
    this.filterPriceParent = filterPriceParent;
    this.filterPrice = filterPrice;
    this.filterTimeParent = filterTimeParent;
    this.filterTime = filterTime;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching, if asked, happens through
    // addView below.
    View root = inflater.inflate(R.layout.amber_list, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmberListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the throw after the block can name it.
    int id;
    // Each break leaves the block before the constructor call. If filter_hot is missing, for
    // example, the four earlier lookups succeed, the later ones never run, and the message names
    // filter_hot.
    missingId: {
      id = R.id.filter_layout_bg;
      android.widget.LinearLayout filterLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutBg == null) {
        break missingId;
      }
      id = R.id.filter_jx_layout;
      android.widget.FrameLayout filterJxLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterJxLayout == null) {
        break missingId;
      }
      id = R.id.filter_jx;
      android.widget.TextView filterJx = ViewBindings.findChildViewById(rootView, id);
      if (filterJx == null) {
        break missingId;
      }
      id = R.id.filter_hot_layout;
      android.widget.FrameLayout filterHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterHotLayout == null) {
        break missingId;
      }
      id = R.id.filter_hot;
      android.widget.TextView filterHot = ViewBindings.findChildViewById(rootView, id);
      if (filterHot == null) {
        break missingId;
      }
      id = R.id.filter_price_parent;
      android.widget.FrameLayout filterPriceParent = ViewBindings.findChildViewById(rootView, id);
      if (filterPriceParent == null) {
        break missingId;
      }
      id = R.id.filter_price;
      android.widget.TextView filterPrice = ViewBindings.findChildViewById(rootView, id);
      if (filterPrice == null) {
        break missingId;
      }
      id = R.id.filter_time_parent;
      android.widget.FrameLayout filterTimeParent = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeParent == null) {
        break missingId;
      }
      id = R.id.filter_time;
      android.widget.TextView filterTime = ViewBindings.findChildViewById(rootView, id);
      if (filterTime == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new AmberListBinding((android.widget.LinearLayout) rootView, filterLayoutBg, filterJxLayout, filterJx, filterHotLayout, filterHot, filterPriceParent, filterPrice, filterTimeParent, filterTime, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
