/*
 * Binds the views of the chat_activity_auto_reply_setting layout to twenty typed child fields plus
 * the root. The layout holds two parallel sets of views, one for the auto reply text and one for
 * the notification text. Each set has a title, a text view, an edit button, an EditText, a save
 * button, a Group and a divider-typed View. Both inflate overloads build the tree and delegate to
 * bind. Bind looks up every child by id in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find. No field is ever left null.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

/**
 * Instances hold references only; the class keeps no state beyond the views captured in bind.
 */
public final class ChatActivityAutoReplySettingBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the exact view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout autoReplyLayout;

  @NonNull
  public final TextView autoReplyWatchdog;

  @NonNull
  public final TextView btnEditAutoReply;

  @NonNull
  public final TextView btnEditNotification;

  @NonNull
  public final AppCompatButton btnSaveAutoReply;

  @NonNull
  public final AppCompatButton btnSaveNotification;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final EditText inputAutoReply;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so the
   * auto reply input views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group inputGroupForAutoReply;

  /**
   * Same role as inputGroupForAutoReply, but for the notification input views.
   */
  @NonNull
  public final Group inputGroupForNotification;

  @NonNull
  public final EditText inputNotification;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineAutoReply;

  @NonNull
  public final View lineNotification;

  @NonNull
  public final TextView notificationWatchdog;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvAutoReply;

  @NonNull
  public final TextView tvAutoReplyTitle;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain a binding is through bind, after all twenty lookups have
   * succeeded.
   */
  private ChatActivityAutoReplySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoReplyLayout, @NonNull TextView autoReplyWatchdog,
      @NonNull TextView btnEditAutoReply, @NonNull TextView btnEditNotification,
      @NonNull AppCompatButton btnSaveAutoReply, @NonNull AppCompatButton btnSaveNotification,
      @NonNull ConstraintLayout constraintTitle, @NonNull EditText inputAutoReply,
      @NonNull Group inputGroupForAutoReply, @NonNull Group inputGroupForNotification,
      @NonNull EditText inputNotification, @NonNull View lineAutoReply,
      @NonNull View lineNotification, @NonNull TextView notificationWatchdog,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvAutoReply,
      @NonNull TextView tvAutoReplyTitle, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoReplyLayout = autoReplyLayout;
    this.autoReplyWatchdog = autoReplyWatchdog;
    this.btnEditAutoReply = btnEditAutoReply;
    this.btnEditNotification = btnEditNotification;
    this.btnSaveAutoReply = btnSaveAutoReply;
    this.btnSaveNotification = btnSaveNotification;
    this.constraintTitle = constraintTitle;
    this.inputAutoReply = inputAutoReply;
    this.inputGroupForAutoReply = inputGroupForAutoReply;
    this.inputGroupForNotification = inputGroupForNotification;
    this.inputNotification = inputNotification;
    this.lineAutoReply = lineAutoReply;
    this.lineNotification = lineNotification;
    this.notificationWatchdog = notificationWatchdog;
    this.titleBackBtn = titleBackBtn;
    this.tvAutoReply = tvAutoReply;
    this.tvAutoReplyTitle = tvAutoReplyTitle;
    this.tvNotification = tvNotification;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root's layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when parent is non-null it only lets the inflater build
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.chat_activity_auto_reply_setting, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind is used for freshly inflated roots and for roots a caller inflated elsewhere,
    // so both paths get identical checks.
    return bind(root);
  }

  @NonNull
  public static ChatActivityAutoReplySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every lookup a single exit on failure. Since id is assigned before
    // each search, after a break it holds the id that failed. For example, if input_auto_reply is
    // absent, the first seven lookups pass, id becomes R.id.input_auto_reply, and control jumps
    // past the return to the exception below.
    missingId: {
      id = R.id.auto_reply_layout;
      // Only the root's descendants are searched; the root itself is never matched, even if it
      // carried this id.
      ConstraintLayout autoReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyLayout == null) {
        break missingId;
      }

      id = R.id.auto_reply_watchdog;
      TextView autoReplyWatchdog = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyWatchdog == null) {
        break missingId;
      }

      id = R.id.btn_edit_auto_reply;
      TextView btnEditAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAutoReply == null) {
        break missingId;
      }

      id = R.id.btn_edit_notification;
      TextView btnEditNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNotification == null) {
        break missingId;
      }

      id = R.id.btn_save_auto_reply;
      // The declared type must match the view in the layout: if the view under this id is not an
      // AppCompatButton, the assignment fails with ClassCastException rather than being reported
      // as missing.
      AppCompatButton btnSaveAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAutoReply == null) {
        break missingId;
      }

      id = R.id.btn_save_notification;
      AppCompatButton btnSaveNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNotification == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.input_auto_reply;
      EditText inputAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (inputAutoReply == null) {
        break missingId;
      }

      id = R.id.input_group_for_auto_reply;
      // A Group is found like any other child, so it must be declared in the layout under this id
      // or bind throws.
      Group inputGroupForAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupForAutoReply == null) {
        break missingId;
      }

      id = R.id.input_group_for_notification;
      Group inputGroupForNotification = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupForNotification == null) {
        break missingId;
      }

      id = R.id.input_notification;
      EditText inputNotification = ViewBindings.findChildViewById(rootView, id);
      if (inputNotification == null) {
        break missingId;
      }

      id = R.id.line_auto_reply;
      // Looked up as a plain View, so any view type under this id is accepted.
      View lineAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (lineAutoReply == null) {
        break missingId;
      }

      id = R.id.line_notification;
      View lineNotification = ViewBindings.findChildViewById(rootView, id);
      if (lineNotification == null) {
        break missingId;
      }

      id = R.id.notification_watchdog;
      TextView notificationWatchdog = ViewBindings.findChildViewById(rootView, id);
      if (notificationWatchdog == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_auto_reply;
      TextView tvAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReply == null) {
        break missingId;
      }

      id = R.id.tv_auto_reply_title;
      TextView tvAutoReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast here requires the root of the layout to be a ConstraintLayout; it runs only after
      // every child has been found.
      return new ChatActivityAutoReplySettingBinding((ConstraintLayout) rootView, autoReplyLayout,
          autoReplyWatchdog, btnEditAutoReply, btnEditNotification, btnSaveAutoReply,
          btnSaveNotification, constraintTitle, inputAutoReply, inputGroupForAutoReply,
          inputGroupForNotification, inputNotification, lineAutoReply, lineNotification,
          notificationWatchdog, titleBackBtn, tvAutoReply, tvAutoReplyTitle, tvNotification,
          tvNotificationTitle, tvTitle);
    }
    // Resolves the failing id to its full resource name for the message; the exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
