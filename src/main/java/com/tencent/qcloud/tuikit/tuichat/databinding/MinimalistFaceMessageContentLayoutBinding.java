/*
 * Binds the minimalist_face_message_content_layout layout: an image for the face, a
 * TimeInLineTextLayout, and the LinearLayout root itself. bind checks face_image first, then
 * time_in_line_text, and throws naming the first missing one. inflate simply hands its freshly
 * inflated root to bind.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class MinimalistFaceMessageContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceImage;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout faceMessageContentLayout;

  @NonNull
  public final TimeInLineTextLayout timeInLineText;

  private MinimalistFaceMessageContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceImage, @NonNull LinearLayout faceMessageContentLayout,
      @NonNull TimeInLineTextLayout timeInLineText) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.faceMessageContentLayout = faceMessageContentLayout;
    this.timeInLineText = timeInLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistFaceMessageContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistFaceMessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get that parent's layout params even when it is not attached
    // here.
    View root = inflater.inflate(R.layout.minimalist_face_message_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistFaceMessageContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView faceImage = ViewBindings.findChildViewById(rootView, R.id.face_image);
      if (faceImage == null) {
        id = R.id.face_image;
        break missingId;
      }

      // No lookup is needed for this one because it is the root; a lookup would search only the
      // root's children and would not find it.
      LinearLayout faceMessageContentLayout = (LinearLayout) rootView;

      TimeInLineTextLayout timeInLineText = ViewBindings.findChildViewById(rootView, R.id.time_in_line_text);
      if (timeInLineText == null) {
        id = R.id.time_in_line_text;
        break missingId;
      }

      // The root appears twice in the arguments: once as rootView and once as
      // faceMessageContentLayout.
      return new MinimalistFaceMessageContentLayoutBinding((LinearLayout) rootView, faceImage,
          faceMessageContentLayout, timeInLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
