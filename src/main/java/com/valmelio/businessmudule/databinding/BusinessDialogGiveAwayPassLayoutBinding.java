/*
 * Binds the give-away pass dialog layout to its close image, copy button, the text under
 * input_view, and guide and input title texts. inflate creates the tree and passes its root to
 * bind, which resolves the five children in order and returns the holder. A root from elsewhere
 * can go straight to bind.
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
 * After bind returns, the holder exposes five children and the root, all non-null.
 */
public final class BusinessDialogGiveAwayPassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnCopy;

  /**
   * Here input_view is typed as TextView, so callers get only TextView methods, unlike the
   * AppCompatEditText bound to the same id name in the common input layout.
   */
  @NonNull
  public final TextView inputView;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvInputTitle;

  private BusinessDialogGiveAwayPassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnCopy, @NonNull TextView inputView,
      @NonNull TextView tvGuideTitle, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.inputView = inputView;
    this.tvGuideTitle = tvGuideTitle;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogGiveAwayPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogGiveAwayPassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the inflater returns the layout's
    // own root for bind.
    View root = inflater.inflate(R.layout.business_dialog_give_away_pass_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogGiveAwayPassLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups go close, copy, input, guide title, input title; whichever is first absent is the
    // only id reported, e.g. tv_guide_title when that and tv_input_title are both missing.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      // A btn_copy view that is not an AppCompatButton throws ClassCastException at this
      // assignment.
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.input_view;
      TextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new BusinessDialogGiveAwayPassLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnCopy, inputView, tvGuideTitle, tvInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
