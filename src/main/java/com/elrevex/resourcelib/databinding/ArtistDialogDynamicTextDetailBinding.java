/*
 * Holds the five views of a text-detail dialog under a ConstraintLayout root: a close icon, a
 * title, a secondary title, a MaxHeightScrollView and the content text. inflate builds the layout
 * without attaching, optionally adds it to parent, and passes it to bind. bind looks up each child
 * in field order and fails on the first one missing.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.resourcelib.widget.MaxHeightScrollView;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.artist_dialog_dynamic_text_detail. */
public final class ArtistDialogDynamicTextDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView contentText;

  private ArtistDialogDynamicTextDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView titleText, @NonNull TextView secondaryTitle, @NonNull MaxHeightScrollView scrollView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.secondaryTitle = secondaryTitle;
    this.scrollView = scrollView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDialogDynamicTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogDynamicTextDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout, not parent, as the returned root.
    View root = inflater.inflate(R.layout.artist_dialog_dynamic_text_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogDynamicTextDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out of this block with id still naming the view it
    // looked for.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.secondary_title;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      // A view under this id that is not a MaxHeightScrollView throws ClassCastException at this
      // assignment.
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; the root itself is cast to ConstraintLayout.
      return new ArtistDialogDynamicTextDetailBinding((ConstraintLayout) rootView, closeIcon, titleText, secondaryTitle, scrollView, contentText);
    }
    // With content_text absent, for instance, id holds R.id.content_text and getResourceName puts
    // its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
