/*
 * Binds the identity dialog layout to typed fields: a ConstraintLayout root, an ImageView, a
 * TextView and two EditTexts. Both inflate overloads end in bind, which can also take a view
 * inflated elsewhere. bind resolves the four IDs in order and only then builds the object, so no
 * field is null; the first absent ID ends the lookup with a NullPointerException naming it.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_user_identity_layout. */
public final class DialogUserIdentityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final EditText nameEdit;

  private DialogUserIdentityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView confirmButton, @NonNull EditText idEdit, @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.confirmButton = confirmButton;
    this.idEdit = idEdit;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-based layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; addView attaches afterwards
    // only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_user_identity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserIdentityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried: if avatar_image and confirm_button resolve but id_edit does not,
    // the block breaks with id set to R.id.id_edit and the message names it.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.id_edit;
      // The generic lookup casts on assignment, so a view with this ID that is not an EditText
      // throws ClassCastException here rather than returning null.
      EditText idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }
      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogUserIdentityLayoutBinding((ConstraintLayout) rootView, avatarImage, confirmButton, idEdit, nameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
