/*
 * Exposes an EditText and an AppCompatButton from a layout with a ConstraintLayout root. The
 * binding is built by inflate and checked by bind, which throws, naming the first missing ID,
 * before any instance exists.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogBottomEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final EditText inputView;

  private BusinessDialogBottomEditTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSure, @NonNull EditText inputView) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogBottomEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogBottomEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView so that bind
    // receives the inflated root, and this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.business_dialog_bottom_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogBottomEditTextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_sure is checked before input_view, so if both are missing only btn_sure appears in the
    // exception message.
    missingId: {
      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BusinessDialogBottomEditTextLayoutBinding((ConstraintLayout) rootView, btnSure,
          inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
