/*
 * Binds the views of one conversation list row from minimalistui_conversation_list_item_layout,
 * whose root is a SwipeLayout. inflate loads the row and passes its root to bind. bind resolves
 * ten children by ID in a fixed order and stops at the first one that is absent, throwing with
 * that ID's name. The root is kept twice, as rootView (returned by getRoot) and as swipe.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.swipe.SwipeLayout;

public final class MinimalistuiConversationListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper2;

  @NonNull
  public final LinearLayout itemLeft;

  @NonNull
  public final RelativeLayout markRead;

  @NonNull
  public final ImageView markReadImage;

  @NonNull
  public final TextView markReadText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RelativeLayout moreView;

  @NonNull
  public final TextView notDisplay;

  @NonNull
  public final CheckBox selectCheckbox;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final SwipeLayout swipe;

  private MinimalistuiConversationListItemLayoutBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper2, @NonNull LinearLayout itemLeft,
      @NonNull RelativeLayout markRead, @NonNull ImageView markReadImage,
      @NonNull TextView markReadText, @NonNull ImageView moreImage, @NonNull TextView moreText,
      @NonNull RelativeLayout moreView, @NonNull TextView notDisplay,
      @NonNull CheckBox selectCheckbox, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.bottomWrapper2 = bottomWrapper2;
    this.itemLeft = itemLeft;
    this.markRead = markRead;
    this.markReadImage = markReadImage;
    this.markReadText = markReadText;
    this.moreImage = moreImage;
    this.moreText = moreText;
    this.moreView = moreView;
    this.notDisplay = notDisplay;
    this.selectCheckbox = selectCheckbox;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistuiConversationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistuiConversationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root reaches bind. When attachToParent is true the
    // row is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.minimalistui_conversation_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistuiConversationListItemLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so it names the view that was not found. For example, with
    // bottom_wrapper_2, item_left and mark_read present but mark_read_image absent, the block
    // exits holding R.id.mark_read_image, and the later views are never searched.
    int id;
    missingId: {
      id = R.id.bottom_wrapper_2;
      LinearLayout bottomWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper2 == null) {
        break missingId;
      }

      id = R.id.item_left;
      LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.mark_read;
      RelativeLayout markRead = ViewBindings.findChildViewById(rootView, id);
      if (markRead == null) {
        break missingId;
      }

      id = R.id.mark_read_image;
      ImageView markReadImage = ViewBindings.findChildViewById(rootView, id);
      if (markReadImage == null) {
        break missingId;
      }

      id = R.id.mark_read_text;
      TextView markReadText = ViewBindings.findChildViewById(rootView, id);
      if (markReadText == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.more_view;
      RelativeLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.not_display;
      TextView notDisplay = ViewBindings.findChildViewById(rootView, id);
      if (notDisplay == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      // Taken from the root rather than a lookup and cast without a check. Because this comes
      // after all ten lookups, a root that is not a SwipeLayout fails with ClassCastException only
      // once every child was found.
      SwipeLayout swipe = (SwipeLayout) rootView;

      // rootView is cast again for the root field, so both rootView and swipe receive the same
      // object.
      return new MinimalistuiConversationListItemLayoutBinding((SwipeLayout) rootView,
          bottomWrapper2, itemLeft, markRead, markReadImage, markReadText, moreImage, moreText,
          moreView, notDisplay, selectCheckbox, swipe);
    }
    // Only reached by a break; the resource name of the last assigned id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
