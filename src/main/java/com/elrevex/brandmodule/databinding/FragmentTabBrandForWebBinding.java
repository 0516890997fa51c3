/*
 * Gives typed access to the brand tab's web layout: a ViewPager2, a MyHorizontalScrollView, an
 * ActivityGroupView, a floating close button and an ImageView, all under a FrameLayout root.
 * Callers inflate through one of the two inflate methods or wrap an existing view with bind. bind
 * finds the five children in declaration order and stops at the first missing one, throwing a
 * NullPointerException with its resource name. A layout edit that drops or renames an id therefore
 * fails when the binding is made, not later.
 */
package com.elrevex.brandmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.brandmodule.R;

/** Binding for R.layout.fragment_tab_brand_for_web. */
public final class FragmentTabBrandForWebBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, and bind casts the inflated root to it, so the layout's root
   * must be a FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.elrevex.brandmodule.widget.MyHorizontalScrollView brandContainer;

  @NonNull
  public final com.elrevex.brandmodule.widget.ActivityGroupView brandGroup;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton btnClose;

  @NonNull
  public final android.widget.ImageView btnOpen;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private FragmentTabBrandForWebBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull com.elrevex.brandmodule.widget.MyHorizontalScrollView brandContainer, @NonNull com.elrevex.brandmodule.widget.ActivityGroupView brandGroup, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton btnClose, @NonNull android.widget.ImageView btnOpen) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.brandContainer = brandContainer;
    this.brandGroup = brandGroup;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBrandForWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBrandForWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView, so attach
    // only when a parent is passed.
    View root = inflater.inflate(R.layout.fragment_tab_brand_for_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBrandForWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.brandContainer;
      com.elrevex.brandmodule.widget.MyHorizontalScrollView brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }
      id = R.id.brandGroup;
      com.elrevex.brandmodule.widget.ActivityGroupView brandGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandGroup == null) {
        break missingId;
      }
      id = R.id.btnClose;
      com.google.android.material.floatingactionbutton.FloatingActionButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnOpen;
      android.widget.ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }
      return new FragmentTabBrandForWebBinding((android.widget.FrameLayout) rootView, viewPager, brandContainer, brandGroup, btnClose, btnOpen);
    }
    // Reached only through a break, with id still holding the failed lookup; a missing btnClose,
    // for example, puts its name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
