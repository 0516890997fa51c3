/*
 * Wraps the inflated app_dialog_permission_mark_layout view tree in an object whose final fields
 * give typed access to its root LinearLayout and nine child views. Both inflate overloads end in
 * bind, which looks up every required id and builds the instance only when all are present. A
 * caller that already holds the inflated tree can call bind directly. The references are set once
 * and never reassigned, so the binding stays valid for as long as the views it points to.
 */
package com.syrovio.amber.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.loginmodule.R;

public final class AppDialogPermissionMarkLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as the concrete LinearLayout, so callers of getRoot need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatButton sureBtn;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView userPermissionClipboard;

  @NonNull
  public final TextView userPermissionLabel;

  @NonNull
  public final TextView userPermissionPhone;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private AppDialogPermissionMarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView contentTv, @NonNull AppCompatButton sureBtn,
      @NonNull TextView titleName, @NonNull View topLine, @NonNull TextView tvWelcome,
      @NonNull TextView userPermissionClipboard, @NonNull TextView userPermissionLabel,
      @NonNull TextView userPermissionPhone) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.sureBtn = sureBtn;
    this.titleName = titleName;
    this.topLine = topLine;
    this.tvWelcome = tvWelcome;
    this.userPermissionClipboard = userPermissionClipboard;
    this.userPermissionLabel = userPermissionLabel;
    this.userPermissionPhone = userPermissionPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogPermissionMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the root that need a parent's LayoutParams are not
    // resolved at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogPermissionMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants the view attached. With true,
    // LayoutInflater would return the parent rather than the new root, and bind needs the layout's
    // own root. The parent is still passed so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.app_dialog_permission_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogPermissionMarkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so only the first absent id is reported. For example, if
      // cancel_btn is found but contentTv is not, id holds R.id.contentTv at the break and the
      // message names it.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      AppCompatButton sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.user_permission_clipboard;
      TextView userPermissionClipboard = ViewBindings.findChildViewById(rootView, id);
      if (userPermissionClipboard == null) {
        break missingId;
      }

      id = R.id.user_permission_label;
      TextView userPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (userPermissionLabel == null) {
        break missingId;
      }

      id = R.id.user_permission_phone;
      TextView userPermissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPermissionPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new AppDialogPermissionMarkLayoutBinding((LinearLayout) rootView, cancelBtn, contentTv,
          sureBtn, titleName, topLine, tvWelcome, userPermissionClipboard, userPermissionLabel,
          userPermissionPhone);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
