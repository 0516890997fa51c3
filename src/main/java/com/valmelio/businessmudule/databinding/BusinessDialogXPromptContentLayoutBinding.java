/*
 * Turns a dialog content layout with a ConstraintLayout root into typed references for its close
 * icon, title and content texts, a top line view, a single confirm button, and a cancel/confirm
 * pair inside their own ConstraintLayout. Both inflate overloads end in bind. bind looks up the
 * nine child ids in a fixed order and either builds the binding from all of them or throws a
 * NullPointerException naming the first id it could not find. Callers then reach the views through
 * the public fields and getRoot().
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

public final class BusinessDialogXPromptContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnMenuCancel;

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

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvContentTitle;

  private BusinessDialogXPromptContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnMenuCancel,
      @NonNull ConstraintLayout btnMenuLayout, @NonNull AppCompatButton btnMenuSure,
      @NonNull TextView contentTv, @NonNull AppCompatButton sureBtn, @NonNull TextView titleName,
      @NonNull View topLine, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMenuCancel = btnMenuCancel;
    this.btnMenuLayout = btnMenuLayout;
    this.btnMenuSure = btnMenuSure;
    this.contentTv = contentTv;
    this.sureBtn = sureBtn;
    this.titleName = titleName;
    this.topLine = topLine;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogXPromptContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root is created without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogXPromptContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind needs that root. Attaching is then done by hand. When attachToParent is
    // true, parent must not be null or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.business_dialog_x_prompt_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogXPromptContentLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id looked up most recently, so when the labeled block is left early it
    // tells which view was absent.
    int id;
    // Each failed lookup breaks out of this block; the code after the block runs only on failure,
    // while success returns from inside it.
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

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BusinessDialogXPromptContentLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnMenuCancel, btnMenuLayout, btnMenuSure, contentTv, sureBtn, titleName, topLine,
          tvContentTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a layout
    // lacking the close icon gives a message ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
