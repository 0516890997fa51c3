/*
 * Binds a LinearLayout-rooted screen that pairs a SlidingTabLayout with an androidx ViewPager (not
 * ViewPager2) and a back ImageView. inflate creates mine_activity_order_list and passes the root
 * to bind. bind resolves the three children in order and throws on the first one that is missing.
 * This class does not connect the tabs to the pager.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_order_list (the other orders, one tab).
 */
public final class MineActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * This is the older androidx ViewPager, which takes a PagerAdapter rather than the RecyclerView
   * adapter that ViewPager2 uses.
   */
  @NonNull
  public final ViewPager viewPager;

  private MineActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.mine_activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout with back_button and view_pager but no tab_layout breaks at the second
    // lookup. view_pager is never searched, and the message names tab_layout.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new MineActivityOrderListBinding((LinearLayout) rootView, backButton, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
