/*
 * Holds typed references to a ConstraintLayout root and three TextViews from one layout resource.
 * inflate builds the view tree and hands it to bind, which searches for each child by id and
 * either constructs the binding or throws naming the missing id.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_add_deposit_alert. */
public final class DialogAddDepositAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sureButton;

  private DialogAddDepositAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull TextView contentText, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDepositAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for LayoutParams but is not attached by the inflater, so the
   * returned view is the layout's own root. A true attachToParent calls addView directly and so
   * needs a non-null parent.
   */
  @NonNull
  public static DialogAddDepositAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_deposit_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDepositAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_button, content_text, then sure_button, and the first null breaks out
    // with id still set to that view. For example, a missing content_text leaves id as
    // R.id.content_text, and sure_button is not looked up.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }
      return new DialogAddDepositAlertBinding((ConstraintLayout) rootView, cancelButton, contentText, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
