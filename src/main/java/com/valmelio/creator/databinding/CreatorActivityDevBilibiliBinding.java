/*
 * Exposes the back image, the btnLogin and tvCode text views, and the LinearLayout root of this
 * dev log-in layout as final fields. inflate builds the tree and calls bind, which checks the
 * three IDs in order and throws NullPointerException naming the first one it cannot find.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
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
 * Binds creator_activity_dev_bilibili (the Bilibili authorisation test page: back, log-in and the code).
 */
public final class CreatorActivityDevBilibiliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView tvCode;

  /**
   * Private; bind is the only caller, so all three views are non-null in any instance.
   */
  private CreatorActivityDevBilibiliBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnLogin, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityDevBilibiliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityDevBilibiliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters; attaching follows and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.creator_activity_dev_bilibili, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityDevBilibiliBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name the missing view; btn_back is
      // also looked up by other bindings here, but the search stays within this rootView.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }
      // The LinearLayout cast runs after all three lookups; another root type throws
      // ClassCastException.
      return new CreatorActivityDevBilibiliBinding((LinearLayout) rootView, btnBack, btnLogin, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
