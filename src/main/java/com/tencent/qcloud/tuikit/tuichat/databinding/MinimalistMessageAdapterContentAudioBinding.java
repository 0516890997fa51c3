/*
 * Binds the minimalist_message_adapter_content_audio layout: its LinearLayout root, a play
 * ImageView, a duration TextView and a TimeInLineTextLayout. bind first takes the root as
 * audioContentLl, then looks up the three children in order and throws naming the first one not
 * found. inflate builds the tree and passes it to bind, so both routes give the same checked
 * binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class MinimalistMessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout audioContentLl;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final TextView audioTimeTv;

  @NonNull
  public final TimeInLineTextLayout timeInLineText;

  private MinimalistMessageAdapterContentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContentLl, @NonNull ImageView audioPlayIv,
      @NonNull TextView audioTimeTv, @NonNull TimeInLineTextLayout timeInLineText) {
    this.rootView = rootView;
    this.audioContentLl = audioContentLl;
    this.audioPlayIv = audioPlayIv;
    this.audioTimeTv = audioTimeTv;
    this.timeInLineText = timeInLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistMessageAdapterContentAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistMessageAdapterContentAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root; whether it also becomes the parent
    // depends only on attachToParent.
    View root = inflater.inflate(R.layout.minimalist_message_adapter_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistMessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before the
      // missing-ID checks can run.
      LinearLayout audioContentLl = (LinearLayout) rootView;

      ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, R.id.audio_play_iv);
      if (audioPlayIv == null) {
        id = R.id.audio_play_iv;
        break missingId;
      }

      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, R.id.audio_time_tv);
      if (audioTimeTv == null) {
        id = R.id.audio_time_tv;
        break missingId;
      }

      // Last check; if it passes, every field is non-null and the binding is built.
      TimeInLineTextLayout timeInLineText = ViewBindings.findChildViewById(rootView, R.id.time_in_line_text);
      if (timeInLineText == null) {
        id = R.id.time_in_line_text;
        break missingId;
      }

      return new MinimalistMessageAdapterContentAudioBinding((LinearLayout) rootView, audioContentLl,
          audioPlayIv, audioTimeTv, timeInLineText);
    }
    // For example, if audio_time_tv is absent, id is set to it and the exception reads the prefix
    // plus that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
