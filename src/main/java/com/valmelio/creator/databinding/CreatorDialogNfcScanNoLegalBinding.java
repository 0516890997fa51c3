/*
 * Gives typed access to one inflated dialog layout through its close icon and its confirm text,
 * both non-null fields. An instance comes from inflate, which inflates the layout and passes the
 * root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * each child once, so the fields never change for the life of the binding.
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
 * Binds creator_dialog_nfc_scan_no_legal (the card-not-genuine notice: close and sure).
 */
public final class CreatorDialogNfcScanNoLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSure;

  private CreatorDialogNfcScanNoLegalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogNfcScanNoLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogNfcScanNoLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view, and attaching is
    // done by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.creator_dialog_nfc_scan_no_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogNfcScanNoLegalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out lets the message below name exactly
    // the first view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout, and any other root type fails here
      // with ClassCastException.
      return new CreatorDialogNfcScanNoLegalBinding((LinearLayout) rootView, ivClose, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
