/*
 * Binds amber_fragment_tab_amber_list, a LinearLayout holding a title row, a SlidingTabLayout2 tab
 * strip, a search icon and a ViewPager2. inflate produces the layout and passes its root to bind.
 * bind finds the four views by ID and either returns a binding with all of them or throws a
 * NullPointerException for the first one missing.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout2;
import com.elrevex.ambermodule.R;

/** Binding for R.layout.amber_fragment_tab_amber_list. */
public final class AmberFragmentTabAmberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * Private; bind calls it once all four views are found.
   */
  private AmberFragmentTabAmberListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleLayout, @NonNull SlidingTabLayout2 tabLayout, @NonNull ImageView ivSearch, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.ivSearch = ivSearch;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmberFragmentTabAmberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmberFragmentTabAmberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; when
    // attachToParent is set, the root is added to parent afterwards, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.amber_fragment_tab_amber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmberFragmentTabAmberListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; each failure breaks to the throw below with id set to the failing
    // ID.
    missingId: {
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }
      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }
      // The root must be a LinearLayout; another root type fails this cast.
      return new AmberFragmentTabAmberListBinding((LinearLayout) rootView, titleLayout, tabLayout, ivSearch, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
