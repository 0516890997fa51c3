/*
 * Inflates or wraps the app_item_view_gallery layout, exposing a PhotoView and a
 * SubsamplingScaleImageView under a ConstraintLayout root. Both inflate overloads delegate to
 * bind, which checks the two ids in order and either builds the immutable binding or throws,
 * naming the first one missing.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.elrevex.oldprojectmodule.R;

public final class AppItemViewGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SubsamplingScaleImageView scaleView;

  /**
   * Private, so instances only come from bind, after both views have been found.
   */
  private AppItemViewGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView, @NonNull SubsamplingScaleImageView scaleView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.scaleView = scaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view (false), so the returned root is the layout's top view;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.app_item_view_gallery, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.scale_view;
      // A view with this id that is not a SubsamplingScaleImageView makes the implied cast throw
      // ClassCastException instead of taking the missing-id path.
      SubsamplingScaleImageView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      return new AppItemViewGalleryBinding((ConstraintLayout) rootView, photoView, scaleView);
    }
    // If photo_view is found but scale_view is not, id holds R.id.scale_view here, so the message
    // names scale_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
