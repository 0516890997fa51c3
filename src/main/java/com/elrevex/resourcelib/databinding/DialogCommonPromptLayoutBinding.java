/*
 * Binds one layout resource whose root is a LinearLayout, exposing the root through getRoot and
 * seven children as final fields: an ImageView, five TextViews and a plain View. The inflate
 * overloads create the tree and call bind. bind looks up all seven children by id in declaration
 * order and constructs the binding only if every one is found; otherwise it throws
 * NullPointerException with the missing id's resource name.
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

/** Binding for R.layout.dialog_common_prompt_layout. */
public final class DialogCommonPromptLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching getRoot's return type and the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView primaryButton;

  /**
   * Declared as View rather than a subclass, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView tertiaryButton;

  private DialogCommonPromptLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull TextView titleView, @NonNull TextView contentView, @NonNull TextView primaryButton, @NonNull View dividerView, @NonNull TextView secondaryButton, @NonNull TextView tertiaryButton) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.primaryButton = primaryButton;
    this.dividerView = dividerView;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPromptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for LayoutParams, but attaching is deferred to addView, so
    // the returned view is the layout's own root. A true attachToParent assumes a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPromptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence with id updated before each, and the first null exits the
    // block with id on that view. For example, a layout lacking divider_view passes the first four
    // lookups and then reports divider_view, leaving secondary_button and tertiary_button
    // unsearched.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.tertiary_button;
      TextView tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogCommonPromptLayoutBinding((LinearLayout) rootView, closeView, titleView, contentView, primaryButton, dividerView, secondaryButton, tertiaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
