/*
 * Provides a ConstraintLayout root, one ImageView and one TextView from a single layout resource
 * as typed fields. The inflate overloads create the view tree and pass it to bind, which finds
 * both children by id or throws.
 */
package com.elrevex.resourcelib.databinding;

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

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_bind_wechat_layout. */
public final class DialogBindWechatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView sureButton;

  private DialogBindWechatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWechatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams during inflation but the root is not attached to it there. The
    // method then adds the root itself when attachToParent is true, which assumes parent is
    // non-null.
    View root = inflater.inflate(R.layout.dialog_bind_wechat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWechatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so breaking out carries that id to
    // the message. If close_image is absent, id stays R.id.close_image and sure_button is never
    // searched.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogBindWechatLayoutBinding((ConstraintLayout) rootView, closeImage, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
