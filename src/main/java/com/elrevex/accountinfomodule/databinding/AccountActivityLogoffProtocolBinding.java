/*
 * Binds the account_activity_logoff_protocol layout, a ConstraintLayout holding an AppCompatButton
 * and a FrameLayout. inflate creates the tree, and bind resolves btn_read then web_view, throwing
 * NullPointerException with the resource name of the first one missing.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountActivityLogoffProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRead;

  /**
   * Typed FrameLayout, so only FrameLayout members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final FrameLayout webView;

  private AccountActivityLogoffProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRead, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityLogoffProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityLogoffProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.account_activity_logoff_protocol, parent, false);
    // Attaching requires a non-null parent; a null parent with true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityLogoffProtocolBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_read;
      AppCompatButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      // Reached only if btn_read was found; if web_view is absent, id is R.id.web_view when the
      // block exits.
      id = R.id.web_view;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new AccountActivityLogoffProtocolBinding((ConstraintLayout) rootView, btnRead, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
