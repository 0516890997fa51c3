/*
 * Binds artist_activity_artist_own, whose FrameLayout root holds the rv_special RecyclerView and a
 * back ImageView. inflate produces the tree and passes it to bind. bind finds rv_special first and
 * back_button second, and on the first miss throws a NullPointerException with that resource name.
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

/** Binding for R.layout.artist_activity_artist_own. */
public final class ActivityArtistOwnBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSpecial;

  @NonNull
  public final android.widget.ImageView backButton;

  private ActivityArtistOwnBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvSpecial, @NonNull android.widget.ImageView backButton) {
    this.rootView = rootView;
    this.rvSpecial = rvSpecial;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityArtistOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistOwnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_activity_artist_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistOwnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the views under rootView, so a root that itself carries
      // the id does not count.
      id = R.id.rv_special;
      androidx.recyclerview.widget.RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecial == null) {
        break missingId;
      }
      id = R.id.back_button;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      return new ActivityArtistOwnBinding((android.widget.FrameLayout) rootView, rvSpecial, backButton);
    }
    // getResourceName gives the full package:type/name form, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
