/*
 * Binds the artist_dialog_input layout: a LinearLayout root holding a cancel TextView, an EditText
 * and a submit TextView. inflate produces the tree, bind checks cancel_button, edit_text and
 * submit_button in turn and fills the public final fields, and getRoot returns the root for
 * whatever container shows it.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_dialog_input. */
public final class ArtistDialogInputBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView cancelButton;

  /**
   * Declared as EditText, so the edit_text view must be an EditText or a subclass; a plain
   * TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.TextView submitButton;

  private ArtistDialogInputBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cancelButton, @NonNull android.widget.EditText editText, @NonNull android.widget.TextView submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the LinearLayout root; with attachToParent true the parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.artist_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: with both edit_text and submit_button absent, the
      // message names only id/edit_text, and submit_button is never checked.
      id = R.id.cancel_button;
      android.widget.TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.edit_text;
      android.widget.EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.submit_button;
      android.widget.TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new ArtistDialogInputBinding((android.widget.LinearLayout) rootView, cancelButton, editText, submitButton);
    }
    // Converts the stored int id back into its resource name so the message is readable; an id
    // with no name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
