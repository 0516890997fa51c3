/*
 * Binds the common_new_empty_layout resource with the same fields and lookup ids as
 * CommonEmptyLayoutBinding: an image, a description text and the root as a ConstraintLayout.
 * inflate creates the view tree and passes its root to bind, and the private constructor makes
 * bind the only path to an instance.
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

public final class CommonNewEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  /**
   * Same object as rootView, taken by cast instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout emptyLayoutView;

  @NonNull
  public final TextView emptyPageDes;

  private CommonNewEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImg, @NonNull ConstraintLayout emptyLayoutView,
      @NonNull TextView emptyPageDes) {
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
  public static CommonNewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; with no parent, the root gets no layout params built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_new_empty_layout, parent, false);
    if (attachToParent) {
      // Runs only after inflation so bind sees the same tree either way; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search so the throw below can report it; e.g. emptyImg found but
    // emptyPageDes absent ends with id = R.id.emptyPageDes.
    missingId: {
      id = R.id.emptyImg;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      ConstraintLayout emptyLayoutView = (ConstraintLayout) rootView;

      id = R.id.emptyPageDes;
      TextView emptyPageDes = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageDes == null) {
        break missingId;
      }

      return new CommonNewEmptyLayoutBinding((ConstraintLayout) rootView, emptyImg, emptyLayoutView,
          emptyPageDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
