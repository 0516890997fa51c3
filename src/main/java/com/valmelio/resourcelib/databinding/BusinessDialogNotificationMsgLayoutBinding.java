/*
 * Inflates the notification message dialog layout, or wraps one already inflated, and exposes its
 * icon, label, time, title, content and divider views plus two ConstraintLayout handles as final
 * fields. Both inflate overloads end in bind, which resolves each child by id in a fixed order and
 * throws on the first one that is absent, so a returned binding has every field set.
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

public final class BusinessDialogNotificationMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icoLabel;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgTitle;

  /**
   * Looked up by id under the root, unlike rootLayout.
   */
  @NonNull
  public final ConstraintLayout notificationLayout;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View titleLine;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private BusinessDialogNotificationMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icoLabel, @NonNull TextView labelName, @NonNull TextView labelTime,
      @NonNull TextView msgContent, @NonNull TextView msgTitle,
      @NonNull ConstraintLayout notificationLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.icoLabel = icoLabel;
    this.labelName = labelName;
    this.labelTime = labelTime;
    this.msgContent = msgContent;
    this.msgTitle = msgTitle;
    this.notificationLayout = notificationLayout;
    this.rootLayout = rootLayout;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogNotificationMsgLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogNotificationMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root receives layout params matching it; attaching is left to
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.business_dialog_notification_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogNotificationMsgLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the missing view; e.g. if
    // label_time is absent, icoLabel and labelName succeed, then the break jumps to the throw with
    // id set to R.id.label_time.
    missingId: {
      id = R.id.ico_label;
      ImageView icoLabel = ViewBindings.findChildViewById(rootView, id);
      if (icoLabel == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_time;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is the rootLayout view, so this step cannot
      // hit the throw, though a root of another type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new BusinessDialogNotificationMsgLayoutBinding((ConstraintLayout) rootView, icoLabel,
          labelName, labelTime, msgContent, msgTitle, notificationLayout, rootLayout, titleLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
