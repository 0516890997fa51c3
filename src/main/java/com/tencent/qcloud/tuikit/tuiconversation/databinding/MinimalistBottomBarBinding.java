/*
 * Inflates or binds the minimalist_bottom_bar layout and exposes its four TextViews plus the root
 * RelativeLayout as final fields. inflate creates the view tree and hands it to bind, which checks
 * each child id in turn and throws on the first one it cannot find, so an instance always holds
 * all five views. bottomLayout and the private rootView are the same object.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class MinimalistBottomBarBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout bottomLayout;

  @NonNull public final TextView deleteChat;

  @NonNull public final TextView divideLine;

  @NonNull public final TextView markRead;

  @NonNull public final TextView notDisplay;

  /**
   * Private so that bind is the only way in, which guarantees every field was found and is
   * non-null.
   */
  private MinimalistBottomBarBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout,
      @NonNull TextView deleteChat,
      @NonNull TextView divideLine,
      @NonNull TextView markRead,
      @NonNull TextView notDisplay) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteChat = deleteChat;
    this.divideLine = divideLine;
    this.markRead = markRead;
    this.notDisplay = notDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.minimalist_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistBottomBarBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom layout.
    RelativeLayout bottomLayout = (RelativeLayout) rootView;

    int deleteChatId = R.id.delete_chat;
    // The generic lookup casts to TextView on assignment, so a view of another type with this id
    // fails with ClassCastException rather than returning null.
    TextView deleteChat = ViewBindings.findChildViewById(rootView, deleteChatId);
    if (deleteChat == null) {
      // Checks run in declaration order, so only the first absent id is reported, with its full
      // resource name from getResourceName.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(deleteChatId)));
    }

    int divideLineId = R.id.divide_line;
    TextView divideLine = ViewBindings.findChildViewById(rootView, divideLineId);
    if (divideLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(divideLineId)));
    }

    int markReadId = R.id.mark_read;
    TextView markRead = ViewBindings.findChildViewById(rootView, markReadId);
    if (markRead == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(markReadId)));
    }

    int notDisplayId = R.id.not_display;
    TextView notDisplay = ViewBindings.findChildViewById(rootView, notDisplayId);
    if (notDisplay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(notDisplayId)));
    }

    // rootView is cast a second time here, so both the private root and bottomLayout point at the
    // same RelativeLayout.
    return new MinimalistBottomBarBinding(
        (RelativeLayout) rootView, bottomLayout, deleteChat, divideLine, markRead, notDisplay);
  }
}
