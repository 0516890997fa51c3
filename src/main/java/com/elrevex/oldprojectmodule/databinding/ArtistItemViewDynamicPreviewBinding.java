/*
 * Binds the preview item layout: a zoomable PhotoView, a subscribe LinearLayout and a subscribe
 * TextView. Inflation always ends in bind, which checks the three children in order. It throws
 * with the resource name of the first missing id, or returns a binding whose root is the inflated
 * ConstraintLayout.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.elrevex.oldprojectmodule.R;

public final class ArtistItemViewDynamicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LinearLayout subscribeLayout;

  private ArtistItemViewDynamicPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull PhotoView photoView,
      @NonNull LinearLayout subscribeLayout) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.photoView = photoView;
    this.subscribeLayout = subscribeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistItemViewDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistItemViewDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.artist_item_view_dynamic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistItemViewDynamicPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // PhotoView is matched by id only; a view of another class under photo_view fails this
      // assignment with ClassCastException.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ArtistItemViewDynamicPreviewBinding((ConstraintLayout) rootView, btnSubscribe,
          photoView, subscribeLayout);
    }
    // Reached only by break; id names the lookup that failed, such as subscribe_layout when the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
