/*
 * Binds one layout resource to an object holding its root ConstraintLayout and eight children:
 * four EditTexts, an ImageView and three TextViews. Callers create it through either inflate
 * overload or by passing an already inflated view to bind. All paths end in bind, which looks each
 * child up in a fixed order and throws on the first one missing. Fields are final, so a binding
 * keeps the same view references for its lifetime.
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

/** Binding for R.layout.dialog_add_address_layout. */
public final class DialogAddAddressLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText detailEdit;

  @NonNull
  public final TextView detailWarning;

  @NonNull
  public final TextView emojiWarning;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText receiverNameEdit;

  private DialogAddAddressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText cityText, @NonNull ImageView closeButton, @NonNull TextView confirmButton, @NonNull EditText detailEdit, @NonNull TextView detailWarning, @NonNull TextView emojiWarning, @NonNull EditText phoneEdit, @NonNull EditText receiverNameEdit) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.detailEdit = detailEdit;
    this.detailWarning = detailWarning;
    this.emojiWarning = emojiWarning;
    this.phoneEdit = phoneEdit;
    this.receiverNameEdit = receiverNameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no LayoutParams from a container and nothing
   * is attached.
   */
  @NonNull
  public static DialogAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams from it but still
    // returns the inflated root, not parent. The addView below then attaches only when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves the failing id behind. For
    // example, if city_text through detail_warning are found but emoji_warning is not, the block
    // stops there and phone_edit and receiver_name_edit are skipped.
    missingId: {
      id = R.id.city_text;
      EditText cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.detail_edit;
      EditText detailEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit == null) {
        break missingId;
      }
      id = R.id.detail_warning;
      TextView detailWarning = ViewBindings.findChildViewById(rootView, id);
      if (detailWarning == null) {
        break missingId;
      }
      id = R.id.emoji_warning;
      TextView emojiWarning = ViewBindings.findChildViewById(rootView, id);
      if (emojiWarning == null) {
        break missingId;
      }
      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }
      id = R.id.receiver_name_edit;
      EditText receiverNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameEdit == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogAddAddressLayoutBinding((ConstraintLayout) rootView, cityText, closeButton, confirmButton, detailEdit, detailWarning, emojiWarning, phoneEdit, receiverNameEdit);
    }
    // Converts the stored numeric id into its full resource name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
