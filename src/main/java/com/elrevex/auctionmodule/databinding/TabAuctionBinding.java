/*
 * Binds the auction tab's layout to final typed fields. The root is a CoordinatorLayout holding an
 * app bar, a status-bar spacer, a title bar, six text views (name, profile, status, end time,
 * watch count, amber count), a sliding tab strip and a view pager. Both inflate overloads create
 * the tree detached, attach it only on request and hand it to bind. bind resolves all eleven
 * children by ID before the binding exists. Fields are set once, so a binding stays tied to the
 * views found at bind time.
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

/** Binding for R.layout.auction_tab_auction. */
public final class TabAuctionBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so the lookup accepts any view that carries status_bar_view.
   */
  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final android.widget.LinearLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView profileTv;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView endTimeTv;

  @NonNull
  public final android.widget.TextView watchCountTv;

  @NonNull
  public final android.widget.TextView amberCountTv;

  /**
   * Comes from a third-party tab library. A view of another type under tab_layout fails with a
   * ClassCastException at the assignment in bind, not with the missing-ID error.
   */
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private TabAuctionBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.view.View statusBarView, @NonNull android.widget.LinearLayout titleBarLayout, @NonNull android.widget.TextView nameTv, @NonNull android.widget.TextView profileTv, @NonNull android.widget.TextView statusTv, @NonNull android.widget.TextView endTimeTv, @NonNull android.widget.TextView watchCountTv, @NonNull android.widget.TextView amberCountTv, @NonNull com.flyco.tablayout.SlidingTabLayout tabLayout, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.statusBarView = statusBarView;
    this.titleBarLayout = titleBarLayout;
    this.nameTv = nameTv;
    this.profileTv = profileTv;
    this.statusTv = statusTv;
    this.endTimeTv = endTimeTv;
    this.watchCountTv = watchCountTv;
    this.amberCountTv = amberCountTv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to turn them into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that addView below is the only attach step. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.auction_tab_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and any null result breaks out of the labelled block
    // with id still naming that view. Only the first missing ID in this order is reported. For
    // example, if both name_tv and view_pager are absent, the message names name_tv.
    missingId: {
      id = R.id.app_bar_layout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.status_bar_view;
      android.view.View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      id = R.id.title_bar_layout;
      android.widget.LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      id = R.id.name_tv;
      android.widget.TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.profile_tv;
      android.widget.TextView profileTv = ViewBindings.findChildViewById(rootView, id);
      if (profileTv == null) {
        break missingId;
      }
      id = R.id.status_tv;
      android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.end_time_tv;
      android.widget.TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }
      id = R.id.watch_count_tv;
      android.widget.TextView watchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (watchCountTv == null) {
        break missingId;
      }
      id = R.id.amber_count_tv;
      android.widget.TextView amberCountTv = ViewBindings.findChildViewById(rootView, id);
      if (amberCountTv == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      com.flyco.tablayout.SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast without a check, so a tree whose root is not a CoordinatorLayout throws
      // ClassCastException, but only after all eleven lookups succeed.
      return new TabAuctionBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBarLayout, statusBarView, titleBarLayout, nameTv, profileTv, statusTv, endTimeTv, watchCountTv, amberCountTv, tabLayout, viewPager);
    }
    // getResourceName gives the package-qualified entry name of the missing ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
