/*
 * Binds the common prompt dialog layout to its close image, a menu row of cancel and confirm
 * buttons inside their own ConstraintLayout, a single confirm button, content and title texts, and
 * a top-line view. inflate produces the tree and passes its root to bind, which resolves all eight
 * children before building the holder. Callers then pick which of the exposed views to use; the
 * holder keeps no state beyond these references.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

/**
 * Holds eight child views plus the root; all are non-null once bind returns.
 */
public final class BusinessDialogCommonPromptLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnMenuCancel;

  /**
   * This is a nested ConstraintLayout, looked up like any other child, separate from the root
   * layout.
   */
  @NonNull
  public final ConstraintLayout btnMenuLayout;

  @NonNull
  public final AppCompatButton btnMenuSure;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatButton sureBtn;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as plain View, so any view class carrying the topLine id is accepted.
   */
  @NonNull
  public final View topLine;

  private BusinessDialogCommonPromptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnMenuCancel,
      @NonNull ConstraintLayout btnMenuLayout, @NonNull AppCompatButton btnMenuSure,
      @NonNull TextView contentTv, @NonNull AppCompatButton sureBtn, @NonNull TextView titleName,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMenuCancel = btnMenuCancel;
    this.btnMenuLayout = btnMenuLayout;
    this.btnMenuSure = btnMenuSure;
    this.contentTv = contentTv;
    this.sureBtn = sureBtn;
    this.titleName = titleName;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogCommonPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogCommonPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the layout's own root and layout params
    // taken from parent; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.business_dialog_common_prompt_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogCommonPromptLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Eight lookups run in declaration order, and the first one that returns null ends the block,
    // so later children are never searched; e.g. a missing btn_menu_sure is reported even if
    // sure_btn is also absent.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_menu_cancel;
      AppCompatButton btnMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCancel == null) {
        break missingId;
      }

      id = R.id.btn_menu_layout;
      ConstraintLayout btnMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_menu_sure;
      AppCompatButton btnMenuSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSure == null) {
        break missingId;
      }

      // Some ids here, such as contentTv, titleName and topLine, are camel-cased while others use
      // underscores; the field names match either form.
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
      // Typing this lookup as View means it cannot fail on the view's class, only on its absence.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BusinessDialogCommonPromptLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnMenuCancel, btnMenuLayout, btnMenuSure, contentTv, sureBtn, titleName, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id, the first one missing, appears in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
