/*
 * Holds the page's root LinearLayout and its three required views: back button, search field and
 * list. Both inflate forms end in bind, which looks up each view once so callers use the fields
 * instead of findViewById.
 */
package com.elrevex.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.homemodule.R;

/** Binding for R.layout.activity_home_more. */
public final class ActivityHomeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvMore;

  /**
   * Private, so bind is the only way to build one, and every field is set.
   */
  private ActivityHomeMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etSearch, @NonNull RecyclerView rvMore) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.rvMore = rvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root that parent's layout parameters without
    // attaching it, which is done by hand below.
    View root = inflater.inflate(R.layout.activity_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMoreBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order iv_back, et_search, rv_more, and the first one missing is
    // the only id reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ActivityHomeMoreBinding((LinearLayout) rootView, ivBack, etSearch, rvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
