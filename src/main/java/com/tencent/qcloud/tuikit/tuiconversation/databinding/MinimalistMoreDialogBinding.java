/*
 * Binds the views of the minimalist_more_dialog layout to typed fields. inflate loads the layout
 * and hands its root to bind. bind looks up each required child by ID and builds the holder, or
 * throws naming the first ID it could not find. The root RelativeLayout is kept twice, as rootView
 * (returned by getRoot) and as moreLayout.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class MinimalistMoreDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView clearChat;

  @NonNull
  public final TextView deleteChat;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView notDisplay;

  @NonNull
  public final TextView topSet;

  private MinimalistMoreDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView clearChat, @NonNull TextView deleteChat,
      @NonNull LinearLayout layoutActions, @NonNull RelativeLayout moreLayout,
      @NonNull TextView notDisplay, @NonNull TextView topSet) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearChat = clearChat;
    this.deleteChat = deleteChat;
    this.layoutActions = layoutActions;
    this.moreLayout = moreLayout;
    this.notDisplay = notDisplay;
    this.topSet = topSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's own layout params are not applied, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own top view rather
    // than parent. When attachToParent is true the view is added to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.minimalist_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistMoreDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left it still
    // holds the missing view's ID. Lookups run in a fixed order, so only the first missing view is
    // reported.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_chat;
      TextView clearChat = ViewBindings.findChildViewById(rootView, id);
      if (clearChat == null) {
        break missingId;
      }

      id = R.id.delete_chat;
      TextView deleteChat = ViewBindings.findChildViewById(rootView, id);
      if (deleteChat == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      // Uses the root directly; the cast throws ClassCastException if the layout's top view is not
      // a RelativeLayout.
      RelativeLayout moreLayout = (RelativeLayout) rootView;

      id = R.id.not_display;
      TextView notDisplay = ViewBindings.findChildViewById(rootView, id);
      if (notDisplay == null) {
        break missingId;
      }

      id = R.id.top_set;
      TextView topSet = ViewBindings.findChildViewById(rootView, id);
      if (topSet == null) {
        break missingId;
      }

      return new MinimalistMoreDialogBinding((RelativeLayout) rootView, cancelButton, clearChat,
          deleteChat, layoutActions, moreLayout, notDisplay, topSet);
    }
    // getResourceName turns the numeric ID into its package-qualified name. For example, a missing
    // clear_chat yields a message ending in "id/clear_chat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
