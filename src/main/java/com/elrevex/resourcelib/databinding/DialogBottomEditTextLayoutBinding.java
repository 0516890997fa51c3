/*
 * Maps one layout resource to typed fields: a ConstraintLayout root, a TextView and an EditText.
 * Every instance comes out of bind, called directly or by the inflate overloads, and bind refuses
 * to build one unless both children are present.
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

/** Binding for R.layout.dialog_bottom_edit_text_layout. */
public final class DialogBottomEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText inputView;

  private DialogBottomEditTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmButton, @NonNull EditText inputView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view as the layout root while
    // still giving it parent-derived LayoutParams. A manual addView follows only when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEditTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early at the first missing child, leaving id on it. confirm_button is
    // checked before input_view, so when both are absent only confirm_button is reported.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      return new DialogBottomEditTextLayoutBinding((ConstraintLayout) rootView, confirmButton, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
