/*
 * Holds typed references to the close icon, cancel text and confirm text of one inflated dialog
 * layout. inflate turns the layout resource into a view tree and then calls bind. bind can also be
 * used alone on a tree inflated elsewhere. Both paths end in the private constructor, so every
 * instance has all three children present and non-null.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_dialog_publish_pass_layout (the publish tip: close, cancel and sure).
 */
public final class CreatorDialogPublishPassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private CreatorDialogPublishPassLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogPublishPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params declared in the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogPublishPassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the view is added below only when asked. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.creator_dialog_publish_pass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogPublishPassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_close and
    // tv_cancel are found but tv_sure is not, id is left at R.id.tv_sure, and the exception names
    // that entry as package:id/tv_sure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed. The root must really be a LinearLayout or the
      // cast throws.
      return new CreatorDialogPublishPassLayoutBinding((LinearLayout) rootView, ivClose, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
