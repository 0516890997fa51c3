/*
 * Typed view references for activity_bind_phone, with ids taken from the resourcelib module's R: a
 * title image, two title texts, phone and code EditTexts, and the TextViews sendCodeBtn and
 * bindPhoneBtn. bind checks all seven children in order and returns a binding only when each is
 * found. Otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.elrevex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elrevex.resourcelib.R;

/** Binding for R.layout.activity_bind_phone. */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView sendCodeBtn;

  @NonNull
  public final TextView bindPhoneBtn;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView titleIv, @NonNull TextView titleTv, @NonNull TextView tipTv, @NonNull EditText etPhone, @NonNull EditText etCode, @NonNull TextView sendCodeBtn, @NonNull TextView bindPhoneBtn) {
    this.rootView = rootView;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.tipTv = tipTv;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.sendCodeBtn = sendCodeBtn;
    this.bindPhoneBtn = bindPhoneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but never lets the inflater attach. The manual
   * addView runs only when attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If et_code is the first null result, the block breaks with
    // id equal to R.id.et_code, and send_code_btn and bind_phone_btn are skipped.
    missingId: {
      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }
      id = R.id.send_code_btn;
      TextView sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }
      id = R.id.bind_phone_btn;
      TextView bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }
      // Reached with all seven views present; the root must be a ConstraintLayout or this cast
      // throws.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, titleIv, titleTv, tipTv, etPhone, etCode, sendCodeBtn, bindPhoneBtn);
    }
    // getResourceName gives the full package:id/name form, turning the int id into readable text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
