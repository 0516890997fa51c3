/*
 * Wraps eleven views of a dialog layout as typed fields: two ImageViews, four TextViews, an
 * EditText, an AppCompatButton, a CardView, a LinearLayout and a plain View, all under a
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind resolves every
 * child by ID in a fixed order and calls the private constructor only after all succeed, so each
 * public field is non-null for the life of the binding.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogAskForPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArr;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnSure;

  /**
   * Typed as the androidx CardView, so that library must stay on the module's classpath for this
   * class to compile.
   */
  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final TextView copyrightCodeDes;

  @NonNull
  public final TextView copyrightCodeDesLabel;

  @NonNull
  public final LinearLayout desLayout;

  @NonNull
  public final EditText inputCopyrightCode;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCopyrightCodeLabel;

  /**
   * Private; bind is the only caller, and it passes views it has already checked against null.
   */
  private BusinessDialogAskForPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArr, @NonNull ImageView btnClose, @NonNull AppCompatButton btnSure,
      @NonNull CardView contentLayout, @NonNull TextView copyrightCodeDes,
      @NonNull TextView copyrightCodeDesLabel, @NonNull LinearLayout desLayout,
      @NonNull EditText inputCopyrightCode, @NonNull TextView titleName, @NonNull View topLine,
      @NonNull TextView tvCopyrightCodeLabel) {
    this.rootView = rootView;
    this.btnArr = btnArr;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.copyrightCodeDes = copyrightCodeDes;
    this.copyrightCodeDesLabel = copyrightCodeDesLabel;
    this.desLayout = desLayout;
    this.inputCopyrightCode = inputCopyrightCode;
    this.titleName = titleName;
    this.topLine = topLine;
    this.tvCopyrightCodeLabel = tvCopyrightCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogAskForPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogAskForPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. addView below attaches the root so
    // that bind gets the inflated view, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.business_dialog_ask_for_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogAskForPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, each writing its ID to id first. A break therefore leaves
    // id at the first absent view and skips the searches after it.
    missingId: {
      id = R.id.btn_arr;
      ImageView btnArr = ViewBindings.findChildViewById(rootView, id);
      if (btnArr == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copyright_code_des;
      TextView copyrightCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (copyrightCodeDes == null) {
        break missingId;
      }

      id = R.id.copyright_code_des_label;
      TextView copyrightCodeDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyrightCodeDesLabel == null) {
        break missingId;
      }

      id = R.id.des_layout;
      LinearLayout desLayout = ViewBindings.findChildViewById(rootView, id);
      if (desLayout == null) {
        break missingId;
      }

      // The generic lookup casts to EditText on assignment, so a view of another type under this
      // ID throws ClassCastException instead of breaking out.
      id = R.id.input_copyright_code;
      EditText inputCopyrightCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCopyrightCode == null) {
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

      id = R.id.tv_copyright_code_label;
      TextView tvCopyrightCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightCodeLabel == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type then throws
      // ClassCastException rather than the missing-view error.
      return new BusinessDialogAskForPassBinding((ConstraintLayout) rootView, btnArr, btnClose,
          btnSure, contentLayout, copyrightCodeDes, copyrightCodeDesLabel, desLayout,
          inputCopyrightCode, titleName, topLine, tvCopyrightCodeLabel);
    }
    // If both btn_sure and topLine were absent, the message names only btn_sure, the earlier of
    // the two in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
