/*
 * Gives typed access to the views of one layout resource: a root ConstraintLayout plus an
 * ImageView, two TextViews and a RecyclerView. Both inflate overloads funnel into bind, the only
 * place an instance is built, and bind either finds every child or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.creator_dialog_choose_publish_pass_layout. */
public final class CreatorDialogChoosePublishPassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView passRecycler;

  @NonNull
  public final TextView titleText;

  private CreatorDialogChoosePublishPassLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelImage, @NonNull TextView infoText, @NonNull RecyclerView passRecycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.infoText = infoText;
    this.passRecycler = passRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogChoosePublishPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent applies its LayoutParams to the root yet returns the root itself.
   * Attaching is then done by hand, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static CreatorDialogChoosePublishPassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_dialog_choose_publish_pass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogChoosePublishPassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view. With cancel_image and info_text present but pass_recycler absent, the error reports
    // pass_recycler and title_text is never searched.
    missingId: {
      id = R.id.cancel_image;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.pass_recycler;
      RecyclerView passRecycler = ViewBindings.findChildViewById(rootView, id);
      if (passRecycler == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new CreatorDialogChoosePublishPassLayoutBinding((ConstraintLayout) rootView, cancelImage, infoText, passRecycler, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
