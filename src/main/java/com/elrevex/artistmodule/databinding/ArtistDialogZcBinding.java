/*
 * Binds the artist_dialog_zc_layout layout, which has a LinearLayout root, an ImageView close
 * button and four TextViews for the title, subtitle, content and confirm button. Both inflate
 * overloads end in bind, which resolves the five views once in declaration order and stores them
 * in public final fields. A missing view aborts binding with a NullPointerException carrying its
 * resource name, so bind never hands out a half-filled binding.
 */
package com.elrevex.artistmodule.databinding;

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

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_dialog_zc_layout. */
public final class ArtistDialogZcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds an ImageView under close_button, the same id ArtistDialogCancelAddBinding reads from its
   * own layout.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmButton;

  private ArtistDialogZcBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull TextView subTitleText, @NonNull TextView contentText, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDialogZcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and lacks container layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogZcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the LinearLayout root; with attachToParent true a
    // non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.artist_dialog_zc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogZcBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; e.g. if close_button and title_text exist but sub_title_text
    // does not, control breaks with id set to R.id.sub_title_text, and content_text and
    // confirm_button are never looked up.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.sub_title_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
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
      // Only reached after all five lookups returned non-null views; the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ArtistDialogZcBinding((LinearLayout) rootView, closeButton, titleText, subTitleText, contentText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
