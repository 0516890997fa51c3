/*
 * Binds the chat_minimalist_face_view_pager_item layout to a holder with a LinearLayout root and
 * two required children, a ViewPager2 and an EmojiIndicatorView. inflate builds the tree and
 * passes its root to bind. bind looks the children up in a fixed order and builds the holder only
 * when both exist. Each field is final and non-null, so the pager and indicator can be read
 * straight from the holder for as long as it is kept.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.component.EmojiIndicatorView;

public final class ChatMinimalistFaceViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 faceGroupViewPager2;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  private ChatMinimalistFaceViewPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 faceGroupViewPager2, @NonNull EmojiIndicatorView faceIndicator) {
    this.rootView = rootView;
    this.faceGroupViewPager2 = faceGroupViewPager2;
    this.faceIndicator = faceIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistFaceViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistFaceViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here, but the root is added to it only by addView
    // below, and only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.chat_minimalist_face_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistFaceViewPagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // face_group_view_pager2 is checked first, so when both children are missing, the message
      // names only face_group_view_pager2.
      id = R.id.face_group_view_pager2;
      ViewPager2 faceGroupViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (faceGroupViewPager2 == null) {
        break missingId;
      }

      id = R.id.face_indicator;
      // The generic result is cast to EmojiIndicatorView on assignment, so a face_indicator of
      // another class throws ClassCastException instead of breaking out.
      EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (faceIndicator == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ChatMinimalistFaceViewPagerItemBinding((LinearLayout) rootView,
          faceGroupViewPager2, faceIndicator);
    }
    // id holds the ID whose lookup returned null, and getResourceName expands it to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
