/*
 * Holds typed references to the root and four child views of the notification message dialog
 * layout, so callers reach them without their own lookups. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind resolves every required ID before it
 * builds the object, so a returned instance never has a null field.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_notification_msg_layout. */
public final class DialogNotificationMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final ConstraintLayout touchArea;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView msgContent;

  private DialogNotificationMsgLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentGroup, @NonNull ConstraintLayout touchArea, @NonNull TextView msgTitle, @NonNull TextView msgContent) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.touchArea = touchArea;
    this.msgTitle = msgTitle;
    this.msgContent = msgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root from, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationMsgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs; the parent only supplies layout params, and addView attaches afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing view: if
    // content_group is found but touch_area is not, the message names the touch_area entry.
    missingId: {
      id = R.id.content_group;
      ConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.touch_area;
      ConstraintLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }
      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }
      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }
      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all four
      // children were found.
      return new DialogNotificationMsgLayoutBinding((ConstraintLayout) rootView, contentGroup, touchArea, msgTitle, msgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
