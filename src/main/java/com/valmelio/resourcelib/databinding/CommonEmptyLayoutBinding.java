/*
 * Inflates the common empty-state layout, or wraps one already inflated, and exposes its image,
 * description text and root layout as fields. inflate hands the new root to bind, which looks up
 * the two children by id and throws naming the first that is missing.
 */
package com.valmelio.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.resourcelib.R;

public final class CommonEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  /**
   * Holds the root view again under a layout-specific name; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout emptyLayoutView;

  @NonNull
  public final TextView emptyPageDes;

  private CommonEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout emptyLayoutView, @NonNull TextView emptyPageDes) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyLayoutView = emptyLayoutView;
    this.emptyPageDes = emptyPageDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root gets layout params from parent and is added by
    // hand below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run emptyImg then emptyPageDes; a break leaves id on the absent one for the message
    // below.
    missingId: {
      id = R.id.emptyImg;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      // The root doubles as emptyLayoutView, so there is nothing to check; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout emptyLayoutView = (ConstraintLayout) rootView;

      id = R.id.emptyPageDes;
      TextView emptyPageDes = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageDes == null) {
        break missingId;
      }

      return new CommonEmptyLayoutBinding((ConstraintLayout) rootView, emptyImg, emptyLayoutView,
          emptyPageDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
