/*
 * Binds the artist_head_view_detail_dynamic layout: a TextView and a ViewPager2 inside a
 * LinearLayout root. Callers inflate it or bind an existing root. bind demands both children and
 * otherwise throws with the missing id, so the two fields are never null.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_head_view_detail_dynamic. */
public final class ArtistDetailDynamicHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView moreText;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 dynamicPager;

  /**
   * Argument order follows the lookups in bind: moreText first, then dynamicPager.
   */
  private ArtistDetailDynamicHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView moreText, @NonNull androidx.viewpager2.widget.ViewPager2 dynamicPager) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.dynamicPager = dynamicPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDetailDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the root gets no parent-derived layout params; with one, params come from
    // it even when attachToParent is false.
    View root = inflater.inflate(R.layout.artist_head_view_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailDynamicHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_text;
      android.widget.TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }
      id = R.id.dynamic_pager;
      // Reached only if more_text was found; the view under dynamic_pager must be a ViewPager2, or
      // the implicit cast throws ClassCastException.
      androidx.viewpager2.widget.ViewPager2 dynamicPager = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPager == null) {
        break missingId;
      }
      return new ArtistDetailDynamicHeaderBinding((android.widget.LinearLayout) rootView, moreText, dynamicPager);
    }
    // id here is whichever lookup failed, for example dynamic_pager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
