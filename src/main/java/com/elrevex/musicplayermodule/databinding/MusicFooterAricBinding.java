/*
 * Wraps a layout whose ConstraintLayout root has no bound children, so the holder keeps only the
 * root. inflate inflates it without attaching, adds it to the parent on request, and passes it to
 * bind, which checks for null and casts.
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

public final class MusicFooterAricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MusicFooterAricBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFooterAricBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFooterAricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is kept separate from the parent, so bind receives the layout root.
    View root = inflater.inflate(R.layout.music_footer_aric, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFooterAricBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and its message names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new MusicFooterAricBinding((ConstraintLayout) rootView);
  }
}
