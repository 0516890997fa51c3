/*
 * Wraps artist_activity_artist_info_page: a FrameLayout root with a container FrameLayout and a
 * TextView for creating a dynamic. bind looks up both children in turn, and the first one missing
 * ends the lookup with a NullPointerException naming its resource. inflate only produces the tree
 * and defers to bind, so both paths check the same ids.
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

/** Binding for R.layout.artist_activity_artist_info_page. */
public final class ActivityArtistInfoPageBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout containerLayout;

  @NonNull
  public final android.widget.TextView btnCreateDynamic;

  /**
   * The constructor is private, so bind is the only way to build one, and bind has checked every
   * field set here for null.
   */
  private ActivityArtistInfoPageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout containerLayout, @NonNull android.widget.TextView btnCreateDynamic) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.btnCreateDynamic = btnCreateDynamic;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistInfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_activity_artist_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistInfoPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id is updated
    // before every lookup so that path reports the right view.
    missingId: {
      id = R.id.container_layout;
      android.widget.FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.btn_create_dynamic;
      android.widget.TextView btnCreateDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDynamic == null) {
        break missingId;
      }
      // The root is cast without a check, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException.
      return new ActivityArtistInfoPageBinding((android.widget.FrameLayout) rootView, containerLayout, btnCreateDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
