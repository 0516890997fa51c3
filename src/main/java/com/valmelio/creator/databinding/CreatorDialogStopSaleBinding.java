/*
 * Exposes the cancel and confirm text views of one inflated dialog layout. inflate produces the
 * view tree and hands it to bind. bind resolves both children by id and throws, naming the first
 * missing one, if either is absent.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of creator_dialog_stop_sale.xml.
 */
public final class CreatorDialogStopSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private CreatorDialogStopSaleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogStopSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so any root layout params in the XML stay unresolved until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogStopSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below performs it, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.creator_dialog_stop_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogStopSaleBinding bind(@NonNull View rootView) {
    int id;
    // If tv_cancel is missing, id still holds R.id.tv_cancel when the block is left, so the
    // message names tv_cancel and tv_confirm is never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new CreatorDialogStopSaleBinding((LinearLayout) rootView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
