/*
 * Binds the short identity dialog layout to typed fields: a ConstraintLayout root, two EditTexts
 * and one TextView. inflate creates the tree and hands it to bind, which also accepts a view
 * inflated elsewhere. bind looks up all three IDs before constructing, so a returned instance has
 * no null field; the first missing one raises a NullPointerException naming it.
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

/** Binding for R.layout.dialog_simple_user_identity_layout. */
public final class DialogSimpleUserIdentityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText idCardEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView sureButton;

  private DialogSimpleUserIdentityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText idCardEditText, @NonNull EditText nameEditText, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.idCardEditText = idCardEditText;
    this.nameEditText = nameEditText;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleUserIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleUserIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the root itself; attaching is left to addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_user_identity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleUserIdentityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run id_card_edit_text, name_edit_text, sure_button; sure_button is a shared library
    // ID, but the search stays under this root, so a view with that ID in another layout cannot be
    // picked up.
    missingId: {
      id = R.id.id_card_edit_text;
      EditText idCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (idCardEditText == null) {
        break missingId;
      }
      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }
      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogSimpleUserIdentityLayoutBinding((ConstraintLayout) rootView, idCardEditText, nameEditText, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
