/*
 * Wraps one dialog layout with a close icon, a text input and a confirm control. Inflating goes
 * through inflate, which calls bind on the new root. bind resolves the three children by id in a
 * fixed order. A missing child ends binding with an exception naming its resource, so a returned
 * binding always has every field set.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_dialog_tc_layout (the input tip: close, an input and confirm).
 */
public final class CreatorDialogTcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view is bound. Reading, filtering or validating its text is left to the code that
   * uses the binding.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvConfirm;

  private CreatorDialogTcLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull EditText etInput, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etInput = etInput;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogTcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogTcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Adding is done separately, so
    // attachToParent true with no parent fails.
    View root = inflater.inflate(R.layout.creator_dialog_tc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogTcLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_close, et_input, tv_confirm. For example, if only et_input is absent, the
    // message reports et_input even when tv_confirm would also be missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.et_input;
      // If et_input is some other view class, the inferred cast throws ClassCastException instead
      // of giving null.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new CreatorDialogTcLayoutBinding((LinearLayout) rootView, ivClose, etInput, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
