/*
 * Holds typed references to the views of the business_dialog_nfc_scan_no_legal layout, so callers
 * skip repeated id lookups. Each inflate overload inflates that layout and passes its root to
 * bind. bind looks up six required children by id, stops at the first one it cannot find and
 * throws with that resource's name. Otherwise it builds an instance whose fields are each set once
 * and are never null.
 */
package com.valmelio.businessmudule.databinding;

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

import com.valmelio.businessmudule.R;

public final class BusinessDialogNfcScanNoLegalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoLegal;

  @NonNull
  public final TextView tvNoLegalTip;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private BusinessDialogNfcScanNoLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivScan, @NonNull TextView title,
      @NonNull TextView tvNoLegal, @NonNull TextView tvNoLegalTip, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivScan = ivScan;
    this.title = title;
    this.tvNoLegal = tvNoLegal;
    this.tvNoLegalTip = tvNoLegalTip;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogNfcScanNoLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build the root's layout params,
    // so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogNfcScanNoLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the next step does the
    // attaching; a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.business_dialog_nfc_scan_no_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogNfcScanNoLegalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_close is found but iv_scan is not, id still holds R.id.iv_scan at the break,
    // and the exception names that resource.
    missingId: {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_legal;
      TextView tvNoLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLegal == null) {
        break missingId;
      }

      id = R.id.tv_no_legal_tip;
      TextView tvNoLegalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLegalTip == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new BusinessDialogNfcScanNoLegalBinding((ConstraintLayout) rootView, ivClose, ivScan,
          title, tvNoLegal, tvNoLegalTip, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
