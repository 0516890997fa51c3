/*
 * Holds typed references to the ConstraintLayout root of the music_activity_simple layout and its
 * thirteen child views, so callers can reach the playback buttons, seek bar, time and name labels
 * and the NFC text input without their own findViewById calls. Both inflate overloads build the
 * view tree from the layout resource and pass it to bind, which is also the entry point for a tree
 * inflated elsewhere. bind resolves every child by id before the constructor runs, so an instance
 * exists only when all of them were found, and the final fields never change after that.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

public final class MusicActivitySimpleBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is private because ViewBinding exposes it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPause;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnWriteNfc;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final EditText nfcContentInput;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView totalTime;

  /**
   * Private so that instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private MusicActivitySimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPause,
      @NonNull AppCompatButton btnPrevious, @NonNull AppCompatButton btnStart,
      @NonNull AppCompatButton btnWriteNfc, @NonNull ConstraintLayout constraintTitle,
      @NonNull TextView currentTime, @NonNull TextView musicName,
      @NonNull EditText nfcContentInput, @NonNull TextView playStatus,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPrevious = btnPrevious;
    this.btnStart = btnStart;
    this.btnWriteNfc = btnWriteNfc;
    this.constraintTitle = constraintTitle;
    this.currentTime = currentTime;
    this.musicName = musicName;
    this.nfcContentInput = nfcContentInput;
    this.playStatus = playStatus;
    this.seekBar = seekBar;
    this.titleBackBtn = titleBackBtn;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivitySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivitySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // the parent while leaving attachment to the check below. When attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.music_activity_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivitySimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it just
    // searched for, and the constructor call at the end runs only when all thirteen lookups
    // succeed. For example, if btn_pause is absent, btn_next is found, id becomes R.id.btn_pause,
    // that lookup returns null, and control jumps to the throw below with that id.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      AppCompatButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_write_nfc;
      AppCompatButton btnWriteNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteNfc == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.nfc_content_input;
      EditText nfcContentInput = ViewBindings.findChildViewById(rootView, id);
      if (nfcContentInput == null) {
        break missingId;
      }

      id = R.id.play_status;
      TextView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every child was found.
      return new MusicActivitySimpleBinding((ConstraintLayout) rootView, btnNext, btnPause,
          btnPrevious, btnStart, btnWriteNfc, constraintTitle, currentTime, musicName,
          nfcContentInput, playStatus, seekBar, titleBackBtn, totalTime);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
