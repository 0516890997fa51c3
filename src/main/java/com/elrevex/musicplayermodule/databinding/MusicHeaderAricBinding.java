/*
 * Wraps the music_header_aric layout, whose root is a ConstraintLayout with no child views to
 * find. Both inflate overloads build the view tree and pass it to bind, which casts the root and
 * keeps it for getRoot.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevex.musicplayermodule.R;

public final class MusicHeaderAricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MusicHeaderAricBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHeaderAricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHeaderAricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached to here, so the root is
    // added at most once, by the step below.
    View root = inflater.inflate(R.layout.music_header_aric, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHeaderAricBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MusicHeaderAricBinding((ConstraintLayout) rootView);
  }
}
