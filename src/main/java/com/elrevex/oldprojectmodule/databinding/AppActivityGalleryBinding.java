/*
 * Inflates or wraps the app_activity_gallery layout and exposes its two required children, a
 * ViewPager2 and a TextView, as typed fields on a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up each child by id and either builds the object through the private
 * constructor or throws, naming the first id it could not find.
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

public final class AppActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 recyclerGallery;

  @NonNull
  public final TextView tagView;

  /**
   * Private, so every instance comes out of bind's checks; each field is set once here and never
   * reassigned.
   */
  private AppActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 recyclerGallery, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.recyclerGallery = recyclerGallery;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the result is the layout's own root view; parent only
    // supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.app_activity_gallery, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_gallery;
      ViewPager2 recyclerGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new AppActivityGalleryBinding((ConstraintLayout) rootView, recyclerGallery, tagView);
    }
    // id still holds the value of the lookup that failed; with recycler_gallery present but
    // tag_view absent, the message names tag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
