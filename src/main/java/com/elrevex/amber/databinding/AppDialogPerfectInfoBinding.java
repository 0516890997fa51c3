/*
 * Binds the five views of app_dialog_perfect_info under a LinearLayout root: two image views, a
 * text field and two text views. inflate creates the layout detached and hands it to bind. bind
 * looks the views up by id one after another and throws a NullPointerException with the name of
 * the first one absent. Because the root is cast, the layout's top element must be a LinearLayout.
 */
package com.elrevex.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.art_amber_app.R;

/** Binding for R.layout.app_dialog_perfect_info. */
public final class AppDialogPerfectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Reached only from bind once all five lookups succeeded, so every field is non-null.
   */
  private AppDialogPerfectInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView ivAvatar, @NonNull EditText etNickname, @NonNull TextView btnBind, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.etNickname = etNickname;
    this.btnBind = btnBind;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_perfect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogPerfectInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: with both btn_bind and btn_confirm missing, only btn_bind is
    // reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // The cast fails if the layout's root is not a LinearLayout.
      return new AppDialogPerfectInfoBinding((LinearLayout) rootView, btnClose, ivAvatar, etNickname, btnBind, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id here is the last id tried, which is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
