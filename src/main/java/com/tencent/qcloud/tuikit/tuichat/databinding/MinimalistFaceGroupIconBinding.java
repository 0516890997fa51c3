/*
 * Binds the minimalist_face_group_icon layout, a FrameLayout holding a tab icon image and a
 * selection border view. Both inflate overloads end in bind, which looks up the two children in a
 * fixed order and throws naming the first one not found, so a caller gets either a fully populated
 * binding or an exception.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistFaceGroupIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView faceGroupTabIcon;

  /**
   * Typed only as View, so any widget kind can carry the select_border ID.
   */
  @NonNull
  public final View selectBorder;

  private MinimalistFaceGroupIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView faceGroupTabIcon, @NonNull View selectBorder) {
    this.rootView = rootView;
    this.faceGroupTabIcon = faceGroupTabIcon;
    this.selectBorder = selectBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistFaceGroupIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistFaceGroupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_face_group_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistFaceGroupIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root and returns null rather than throwing, which is
      // what lets the null check record the ID.
      ImageView faceGroupTabIcon = ViewBindings.findChildViewById(rootView, R.id.face_group_tab_icon);
      if (faceGroupTabIcon == null) {
        id = R.id.face_group_tab_icon;
        break missingId;
      }

      View selectBorder = ViewBindings.findChildViewById(rootView, R.id.select_border);
      if (selectBorder == null) {
        id = R.id.select_border;
        break missingId;
      }

      return new MinimalistFaceGroupIconBinding((FrameLayout) rootView, faceGroupTabIcon,
          selectBorder);
    }
    // Reached only via break; for example if face_group_tab_icon is absent, id holds that ID and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
