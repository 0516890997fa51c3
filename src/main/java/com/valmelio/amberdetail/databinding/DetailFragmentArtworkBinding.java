/*
 * Wraps the root of the artwork tab layout, a FrameLayout whose children are not referenced by id,
 * so the binding holds that root alone. inflate creates the view and passes it to bind, which only
 * checks the root and casts it.
 */
package com.valmelio.amberdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.amberdetail.R;

/** Binding for R.layout.detail_fragment_artwork. */
public final class DetailFragmentArtworkBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private DetailFragmentArtworkBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFragmentArtworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFragmentArtworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root rather than the parent; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.detail_fragment_artwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFragmentArtworkBinding bind(@NonNull View rootView) {
    // The root is the only input, so a null one fails here by name; a root that is not a
    // FrameLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DetailFragmentArtworkBinding((android.widget.FrameLayout) rootView);
  }
}
