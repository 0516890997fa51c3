/*
 * Builds a typed holder for the creator_dialog_ask_for_pass layout: a close ImageView, the
 * passKeyInput EditText, a tip TextView and a confirm TextView. The static inflate methods produce
 * the view tree. bind resolves the four children in order, then either builds the holder or throws
 * a NullPointerException naming the first missing id. Nothing is cached, so each call returns a
 * new object.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_dialog_ask_for_pass (asking a friend for a pass by its PASS KEY: close, the key, the steps and send).
 */
public final class CreatorDialogAskForPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText passKeyInput;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView confirmButton;

  private CreatorDialogAskForPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull EditText passKeyInput, @NonNull TextView tipText, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.passKeyInput = passKeyInput;
    this.tipText = tipText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogAskForPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogAskForPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_dialog_ask_for_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogAskForPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // Looked up only after close_button was found; the order of these checks decides which id
      // the error reports.
      id = R.id.pass_key_input;
      EditText passKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (passKeyInput == null) {
        break missingId;
      }
      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreatorDialogAskForPassBinding((LinearLayout) rootView, closeButton, passKeyInput, tipText, confirmButton);
    }
    // Example: if pass_key_input is missing, id holds R.id.pass_key_input here, and the message
    // ends with that id's resource name, package:id/pass_key_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
