/*
 * Binds the music_item_aric layout, a ConstraintLayout root with one required TextView found by
 * the ID tv_aric. inflate turns the layout into views and calls bind. bind returns a binding only
 * when tv_aric is found; otherwise it throws a NullPointerException carrying that ID's resource
 * name.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

public final class MusicItemAricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAric;

  private MusicItemAricBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAric) {
    this.rootView = rootView;
    this.tvAric = tvAric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemAricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemAricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.music_item_aric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemAricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_aric;
      TextView tvAric = ViewBindings.findChildViewById(rootView, id);
      if (tvAric == null) {
        break missingId;
      }

      // The root is cast only after tv_aric is found, so a root of another class throws
      // ClassCastException at this point.
      return new MusicItemAricBinding((ConstraintLayout) rootView, tvAric);
    }
    // With a single lookup, reaching this line always means tv_aric was absent, since id was set
    // just before the only break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
