/*
 * Binds activity_personal_share, whose one required view is the iv_image ImageView under a
 * ConstraintLayout root. inflate produces the layout, and bind fetches the image view, throwing
 * with its resource name when it is absent.
 */
package com.elrevex.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.art_amber_app.R;

/** Binding for R.layout.activity_personal_share. */
public final class ActivityPersonalShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ActivityPersonalShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only then added, so bind always receives the layout's
    // root.
    View root = inflater.inflate(R.layout.activity_personal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalShareBinding bind(@NonNull View rootView) {
    int id;
    // With one view the block has one exit: a null iv_image breaks to the throw below.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      return new ActivityPersonalShareBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the name of R.id.iv_image, the only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
