/*
 * Exposes a ConstraintLayout root and five TextViews of one layout resource as final fields.
 * Construction goes only through bind, reached either directly with an existing view or through
 * the inflate overloads. bind requires all five children and throws NullPointerException naming
 * the first one it cannot find.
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

/** Binding for R.layout.dialog_appointment_layout. */
public final class DialogAppointmentLayoutBinding implements ViewBinding {
  /**
   * The same object passed to bind; getRoot returns it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  private DialogAppointmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull TextView contentText, @NonNull TextView sureButton, @NonNull TextView titleText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.sureButton = sureButton;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static DialogAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below instead of the inflater, so the method returns the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_appointment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every search, so whichever lookup fails first decides the
    // name in the exception. With only type_text absent, the four earlier lookups succeed and the
    // message names type_text.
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
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }
      return new DialogAppointmentLayoutBinding((ConstraintLayout) rootView, cancelButton, contentText, sureButton, titleText, typeText);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
