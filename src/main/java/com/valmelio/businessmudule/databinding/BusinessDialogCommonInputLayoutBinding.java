/*
 * Binds the common input dialog layout to its cancel and save texts, editable input field,
 * input-watcher text and title. inflate creates the view tree and forwards its root to bind; bind
 * can also be called on a root inflated elsewhere. bind checks the five children in a fixed order
 * and builds the holder only when all are present.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

/**
 * Its fields are fixed once bind succeeds.
 */
public final class BusinessDialogCommonInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * Unlike the other text fields, this one is typed as AppCompatEditText, so the view found under
   * input_view must be of that type.
   */
  @NonNull
  public final AppCompatEditText inputView;

  @NonNull
  public final TextView tvInputWatcher;

  @NonNull
  public final TextView tvTitle;

  private BusinessDialogCommonInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave,
      @NonNull AppCompatEditText inputView, @NonNull TextView tvInputWatcher,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.inputView = inputView;
    this.tvInputWatcher = tvInputWatcher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogCommonInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogCommonInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false, so it returns the layout root
    // and not parent.
    View root = inflater.inflate(R.layout.business_dialog_common_input_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogCommonInputLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Only the first missing view in the order cancel, save, input, watcher, title is reported;
    // with both input_view and tv_title absent, the message names input_view.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.input_view;
      // findChildViewById is generic, so a view with this id that is not an AppCompatEditText
      // fails with ClassCastException at this assignment rather than being skipped.
      AppCompatEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tv_input_watcher;
      TextView tvInputWatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWatcher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new BusinessDialogCommonInputLayoutBinding((ConstraintLayout) rootView, btnCancel,
          btnSave, inputView, tvInputWatcher, tvTitle);
    }
    // The full resource name of the first missing id is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
