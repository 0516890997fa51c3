/*
 * Binds the artist_head_view_detail_product_title layout, whose root is itself a TextView with no
 * child lookups, so the binding holds only that root.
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

/** Binding for R.layout.artist_head_view_detail_product_title. */
public final class ArtistDetailProductHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  private ArtistDetailProductHeaderBinding(@NonNull android.widget.TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDetailProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailProductHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; addView runs only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.artist_head_view_detail_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailProductHeaderBinding bind(@NonNull View rootView) {
    // Since no child lookup can fail, the only rejected input is a null root, reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast to TextView; a root of any other class throws ClassCastException.
    return new ArtistDetailProductHeaderBinding((android.widget.TextView) rootView);
  }
}
