/*
 * Gives typed access to the eight views of the prompt dialog's content layout: a close icon, a
 * title, a content title and text, a single confirm button, and a double-button container with a
 * left and a right button. An instance comes from inflate, which inflates the layout and passes
 * its root to bind, or from bind on an existing view. bind finds every view by ID and throws when
 * any is missing, so all eight fields are non-null together whichever buttons the dialog later
 * shows. getRoot returns the LinearLayout at the top of the layout.
 */
package com.elrevex.resourcelib.databinding;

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

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_x_prompt_content_layout. */
public final class DialogXPromptContentLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmButton;

  /**
   * Held as a LinearLayout; bind requires the view with this ID to be one, alongside the single
   * confirm button.
   */
  @NonNull
  public final LinearLayout doubleButtonLayout;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  private DialogXPromptContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView titleText, @NonNull TextView contentTitleText, @NonNull TextView contentText, @NonNull TextView confirmButton, @NonNull LinearLayout doubleButtonLayout, @NonNull TextView leftButton, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.contentTitleText = contentTitleText;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
    this.doubleButtonLayout = doubleButtonLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXPromptContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root's layout attributes are not turned into
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXPromptContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, while the parent still supplies layout params; adding to the parent is then done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_x_prompt_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXPromptContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming the view just sought, skipping the
    // constructor call; the eight lookups run in a fixed order, so only the first missing one is
    // reported even if several are absent.
    missingId: {
      id = R.id.close_icon;
      // findChildViewById searches below rootView only, so an ID on rootView itself would not be
      // found.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.content_title_text;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.double_button_layout;
      // The result is assigned as a LinearLayout, so a view with this ID of another type fails
      // here rather than inside the dialog.
      LinearLayout doubleButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonLayout == null) {
        break missingId;
      }
      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }
      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new DialogXPromptContentLayoutBinding((LinearLayout) rootView, closeIcon, titleText, contentTitleText, contentText, confirmButton, doubleButtonLayout, leftButton, rightButton);
    }
    // Reached only through a break; for a layout lacking right_button, id still holds
    // R.id.right_button and the message ends in id/right_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
