/*
 * Binds the account_activity_create_yi_bao_status layout: inflate creates the view tree, and bind
 * collects the back button, submit button, title bar, status image, status text and title text
 * before the private constructor stores them. The rootLayout field is not looked up but is the
 * top-level view itself, so it and getRoot() return the same object. A binding exists only when
 * every looked-up child was found.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

public final class AccountActivityCreateYiBaoStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Same object as rootView, taken from the cast of the view passed to bind rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private AccountActivityCreateYiBaoStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout constraintTitle, @NonNull ImageView imgStatus,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.constraintTitle = constraintTitle;
    this.imgStatus = imgStatus;
    this.rootLayout = rootLayout;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityCreateYiBaoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top-level view so that bind receives it; the manual
    // addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_activity_create_yi_bao_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // The root is used directly rather than searched among its descendants; this step cannot
      // fail and leaves id unchanged, so a later break still reports the child that was missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AccountActivityCreateYiBaoStatusBinding((ConstraintLayout) rootView, btnBack,
          btnSubmit, constraintTitle, imgStatus, rootLayout, tvStatus, tvTitle);
    }
    // Reached only through a break; id names the first absent view among btn_back, btn_submit,
    // constraint_title, img_status, tv_status and tv_title, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
