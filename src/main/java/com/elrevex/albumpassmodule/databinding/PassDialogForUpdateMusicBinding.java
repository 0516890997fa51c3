/*
 * Binds the pass_dialog_for_update_music layout to six view fields: inflate builds the view tree,
 * and bind looks up each child by id and hands them all to the private constructor, throwing on
 * the first one that is absent. The root must be a ConstraintLayout, which bind casts it to last.
 */
package com.elrevex.albumpassmodule.databinding;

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

import com.elrevex.albumpassmodule.R;

public final class PassDialogForUpdateMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Bound as an ImageView here, while the two activity bindings bind tv_title as a TextView; each
   * layout's element must match its own binding's type.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private PassDialogForUpdateMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivScan, @NonNull TextView tvSubTip,
      @NonNull TextView tvSubTitle, @NonNull ImageView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivScan = ivScan;
    this.tvSubTip = tvSubTip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassDialogForUpdateMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassDialogForUpdateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, so
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pass_dialog_for_update_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassDialogForUpdateMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id in this order is the one reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_sub_tip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The assignment casts to ImageView, so a TextView at tv_title in this layout throws
      // ClassCastException here instead of reaching the missing-view error.
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root cast comes after all six lookups; a root of another class throws
      // ClassCastException here.
      return new PassDialogForUpdateMusicBinding((ConstraintLayout) rootView, ivClose, ivScan,
          tvSubTip, tvSubTitle, tvTitle, tvUrl);
    }
    // Reached only through a break; id still holds the failed lookup, whose full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
