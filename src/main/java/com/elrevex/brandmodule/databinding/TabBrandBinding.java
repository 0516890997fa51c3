/*
 * Binds the brand tab layout's LinearLayout root and its three children: a MyHorizontalScrollView
 * banner, an AnimGroupLayout and a ViewPager2. bind checks them in the order banner, animGroup,
 * viewPager and returns a binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

/** Binding for R.layout.tab_brand. */
public final class TabBrandBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.elrevex.brandmodule.widget.MyHorizontalScrollView banner;

  @NonNull
  public final com.elrevex.brandmodule.widget.AnimGroupLayout animGroup;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private TabBrandBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.elrevex.brandmodule.widget.MyHorizontalScrollView banner, @NonNull com.elrevex.brandmodule.widget.AnimGroupLayout animGroup, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.animGroup = animGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; the addView below is the only place the view
    // joins the parent.
    View root = inflater.inflate(R.layout.tab_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBrandBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the error names the one that failed.
    int id;
    missingId: {
      id = R.id.banner;
      com.elrevex.brandmodule.widget.MyHorizontalScrollView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.animGroup;
      com.elrevex.brandmodule.widget.AnimGroupLayout animGroup = ViewBindings.findChildViewById(rootView, id);
      if (animGroup == null) {
        break missingId;
      }
      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new TabBrandBinding((android.widget.LinearLayout) rootView, banner, animGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
