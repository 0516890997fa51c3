/*
 * Binds the artist_activity_dynamic_img_preview layout, giving direct references to its ViewPager2
 * and a TextView. inflate builds the tree and passes its root to bind, which resolves both
 * children by ID or throws, so an instance never holds a null field.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrevex.oldprojectmodule.R;

public final class ArtistActivityDynamicImgPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 photoViewPager;

  @NonNull
  public final TextView tagView;

  /**
   * Reached only from bind, after both lookups succeeded.
   */
  private ArtistActivityDynamicImgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 photoViewPager, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.photoViewPager = photoViewPager;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistActivityDynamicImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistActivityDynamicImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, because inflating with
    // attach true would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.artist_activity_dynamic_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistActivityDynamicImgPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If photo_view_pager is missing, id stays R.id.photo_view_pager, tag_view is never checked,
    // and the message names photo_view_pager.
    missingId: {
      id = R.id.photo_view_pager;
      ViewPager2 photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ArtistActivityDynamicImgPreviewBinding((ConstraintLayout) rootView,
          photoViewPager, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
