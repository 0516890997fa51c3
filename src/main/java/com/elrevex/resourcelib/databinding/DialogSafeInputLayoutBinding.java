/*
 * Binds the password input dialog layout to typed fields: a ConstraintLayout root, three TextViews
 * and one EditText. inflate creates the view tree and passes it to bind, which can also take a
 * view inflated elsewhere. bind fills every field or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_safe_input_layout. */
public final class DialogSafeInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final EditText passwordInput;

  private DialogSafeInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView forgotText, @NonNull EditText passwordInput) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.forgotText = forgotText;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafeInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafeInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the root itself; attaching, if requested, follows
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_safe_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafeInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_button, confirm_button, forgot_text, password_input; if the first three
    // resolve and password_input does not, id still holds password_input when the block breaks and
    // the message names it.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.forgot_text;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }
      id = R.id.password_input;
      // The generic lookup casts on assignment, so a view with this ID that is not an EditText
      // throws ClassCastException here.
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogSafeInputLayoutBinding((ConstraintLayout) rootView, cancelButton, confirmButton, forgotText, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
