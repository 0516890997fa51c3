/*
 * Holds the views of a dialog layout with a LinearLayout root and two TextViews, cancel and sure.
 * Both inflate paths inflate without attaching and then call bind, which looks up each child by id
 * and builds the binding only if all are found.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.app_dialog_wechat_sevice. */
public final class AppDialogWechatSeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sureButton;

  private AppDialogWechatSeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogWechatSeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogWechatSeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, and adding it to parent
    // afterwards keeps that root as the binding's root.
    View root = inflater.inflate(R.layout.app_dialog_wechat_sevice, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogWechatSeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view's id and jumps past the return.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new AppDialogWechatSeviceBinding((LinearLayout) rootView, cancelButton, sureButton);
    }
    // For example, with sure_button absent, id is R.id.sure_button and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
