/*
 * Binds the artist_dialog_cancel_add layout, exposing its LinearLayout root, an ImageView under
 * close_button and a TextView under cancel_button. inflate builds the tree and bind resolves both
 * views, throwing NullPointerException with the resource name of whichever id is absent first.
 */
package com.elrevex.artistmodule.databinding;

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

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_dialog_cancel_add. */
public final class ArtistDialogCancelAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView cancelButton;

  private ArtistDialogCancelAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDialogCancelAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root carries no parent-derived layout params; whoever adds it
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogCancelAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_dialog_cancel_add, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogCancelAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      // close_button is checked before cancel_button, so when both are missing only close_button
      // is named in the exception.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ArtistDialogCancelAddBinding((LinearLayout) rootView, closeButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
