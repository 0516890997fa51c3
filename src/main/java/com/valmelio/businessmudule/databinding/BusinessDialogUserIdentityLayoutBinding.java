/*
 * Binds the business_dialog_user_identity_layout layout, whose ConstraintLayout root holds ten
 * children. These are an AppCompatButton, two EditTexts, an ImageView, a plain View and five
 * TextViews. inflate creates the tree and passes its root to bind. bind fetches every child by id
 * in alphabetical order of id name and throws on the first one it cannot find. An instance
 * therefore exists only when all ten views were found.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogUserIdentityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNameTxt;

  @NonNull
  public final TextView tvPasswordTxt;

  @NonNull
  public final TextView tvTitle;

  private BusinessDialogUserIdentityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull ImageView ivAvatar, @NonNull TextView topLabel, @NonNull View topLine,
      @NonNull TextView tvInfo, @NonNull TextView tvNameTxt, @NonNull TextView tvPasswordTxt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etPassword = etPassword;
    this.ivAvatar = ivAvatar;
    this.topLabel = topLabel;
    this.topLine = topLine;
    this.tvInfo = tvInfo;
    this.tvNameTxt = tvNameTxt;
    this.tvPasswordTxt = tvPasswordTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogUserIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogUserIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not parent. parent
    // is used only for layout params. When attachToParent is true, parent must be non-null before
    // addView.
    View root = inflater.inflate(R.layout.business_dialog_user_identity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogUserIdentityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up. A null result breaks out with id still naming that
    // view, so the exception below reports exactly the first absent child.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The camelCase ids topLabel and topLine sort after iv_avatar and before tv_info. That
      // places them fifth and sixth in the lookup order.
      id = R.id.topLabel;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.topLine;
      // No cast beyond View is applied here, so this lookup fails only when the id is absent.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_txt;
      TextView tvNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTxt == null) {
        break missingId;
      }

      id = R.id.tv_password_txt;
      TextView tvPasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of rootView is not a ConstraintLayout.
      return new BusinessDialogUserIdentityLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          etName, etPassword, ivAvatar, topLabel, topLine, tvInfo, tvNameTxt, tvPasswordTxt,
          tvTitle);
    }
    // Resolves the failing id to its resource name so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
