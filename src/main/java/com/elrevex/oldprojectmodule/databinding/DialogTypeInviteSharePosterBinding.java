/*
 * Binds the dialog_type_invite_share_poster layout to two ImageView fields under a
 * ConstraintLayout root. inflate produces the root and hands it to bind, which requires both
 * children and otherwise throws with the missing id's name.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class DialogTypeInviteSharePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView posterBgLayout;

  /**
   * Reached only from bind, after both views have been found.
   */
  private DialogTypeInviteSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQrCode, @NonNull ImageView posterBgLayout) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.posterBgLayout = posterBgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypeInviteSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static DialogTypeInviteSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so bind always receives the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_type_invite_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeInviteSharePosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // img_qr_code is checked before poster_bg_layout, so if both are absent the message names
    // img_qr_code.
    missingId: {
      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.poster_bg_layout;
      ImageView posterBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterBgLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogTypeInviteSharePosterBinding((ConstraintLayout) rootView, imgQrCode,
          posterBgLayout);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
