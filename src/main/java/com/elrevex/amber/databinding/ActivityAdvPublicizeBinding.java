/*
 * Holds the three required views of activity_adv_publicize behind a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks each view up by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.elrevex.amber.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.art_amber_app.R;

/** Binding for R.layout.activity_adv_publicize. */
public final class ActivityAdvPublicizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView mTextureView;

  @NonNull
  public final ImageView advImg;

  @NonNull
  public final ConstraintLayout clSkipAdv;

  private ActivityAdvPublicizeBinding(@NonNull ConstraintLayout rootView, @NonNull SurfaceView mTextureView, @NonNull ImageView advImg, @NonNull ConstraintLayout clSkipAdv) {
    this.rootView = rootView;
    this.mTextureView = mTextureView;
    this.advImg = advImg;
    this.clSkipAdv = clSkipAdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvPublicizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvPublicizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand means bind receives the layout's own root.
    // Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_adv_publicize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvPublicizeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.m_texture_view;
      SurfaceView mTextureView = ViewBindings.findChildViewById(rootView, id);
      if (mTextureView == null) {
        break missingId;
      }
      id = R.id.adv_img;
      ImageView advImg = ViewBindings.findChildViewById(rootView, id);
      if (advImg == null) {
        break missingId;
      }
      id = R.id.cl_skip_adv;
      ConstraintLayout clSkipAdv = ViewBindings.findChildViewById(rootView, id);
      if (clSkipAdv == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityAdvPublicizeBinding((ConstraintLayout) rootView, mTextureView, advImg, clSkipAdv);
    }
    // A missing adv_img, for example, yields a message ending in the resource name of
    // R.id.adv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
