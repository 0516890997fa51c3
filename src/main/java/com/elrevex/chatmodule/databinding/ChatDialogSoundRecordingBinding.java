/*
 * Binds the chat_dialog_sound_recording layout's root and eight child views, among them two
 * AppCompatButtons, a RippleDiffuse and a ConstraintLayout Group, to final fields. inflate builds
 * the views detached, attaches them to a parent only on request, and hands the root to bind. bind
 * looks each id up in a fixed order and aborts at the first id with no view, throwing with its
 * resource name, so a returned binding holds a non-null reference in every child field.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.ripple.RippleDiffuse;

public final class ChatDialogSoundRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final RippleDiffuse btnRecord;

  @NonNull
  public final AppCompatButton btnRestart;

  /**
   * A ConstraintLayout Group is found by id like any view, though it draws nothing itself; it
   * applies its visibility changes to the views it references.
   */
  @NonNull
  public final Group recordFinishLayout;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvRecordingDuration;

  private ChatDialogSoundRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnFinish,
      @NonNull RippleDiffuse btnRecord, @NonNull AppCompatButton btnRestart,
      @NonNull Group recordFinishLayout, @NonNull TextView shareTitle,
      @NonNull TextView tvRecordStatus, @NonNull TextView tvRecordingDuration) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFinish = btnFinish;
    this.btnRecord = btnRecord;
    this.btnRestart = btnRestart;
    this.recordFinishLayout = recordFinishLayout;
    this.shareTitle = shareTitle;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordingDuration = tvRecordingDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogSoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns this layout's root instead of the parent; when
    // attachToParent is true the next line adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.chat_dialog_sound_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogSoundRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The lookups run in field order; whichever id first yields null is the one left in id when
    // the break leaves the block.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_record;
      // findChildViewById is generic, so the declared type RippleDiffuse sets the cast; a view
      // with this id of another type would fail with ClassCastException here.
      RippleDiffuse btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      AppCompatButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.record_finish_layout;
      Group recordFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFinishLayout == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_recording_duration;
      TextView tvRecordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingDuration == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast requires a ConstraintLayout.
      return new ChatDialogSoundRecordingBinding((ConstraintLayout) rootView, btnClose, btnFinish,
          btnRecord, btnRestart, recordFinishLayout, shareTitle, tvRecordStatus,
          tvRecordingDuration);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if
    // btn_close, btn_finish and btn_record resolve but btn_restart does not, the exception names
    // btn_restart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
