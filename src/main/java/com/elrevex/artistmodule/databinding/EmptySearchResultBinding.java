/*
 * Wraps the artist_empty_search_result layout, whose root is a single TextView with no child views
 * to find. bind therefore only checks the root and casts it, and both inflate overloads end there.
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

/** Binding for R.layout.artist_empty_search_result. */
public final class EmptySearchResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  private EmptySearchResultBinding(@NonNull android.widget.TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the TextView itself, not
    // the parent.
    View root = inflater.inflate(R.layout.artist_empty_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchResultBinding bind(@NonNull View rootView) {
    // With no child ids there is no missing-id path. This explicit check gives a
    // NullPointerException that names rootView rather than passing null into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException.
    return new EmptySearchResultBinding((android.widget.TextView) rootView);
  }
}
