/*
 * Typed references for activity_wx_authorize using resourcelib ids: two ImageViews, four TextViews
 * and a CheckBox under a ConstraintLayout root. The binding is built only through bind, called
 * directly or via either inflate overload. bind returns only after finding all seven children; the
 * first missing one ends the search with a NullPointerException giving its resource name.
 */
package com.elrevex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elrevex.resourcelib.R;

/** Binding for R.layout.activity_wx_authorize. */
public final class ActivityWxAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivJump;

  @NonNull
  public final ImageView wxLogo;

  @NonNull
  public final TextView wxTitle;

  @NonNull
  public final TextView wxTip;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final CheckBox cbAutoJump;

  private ActivityWxAuthorizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView ivJump, @NonNull ImageView wxLogo, @NonNull TextView wxTitle, @NonNull TextView wxTip, @NonNull TextView btnBind, @NonNull CheckBox cbAutoJump) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivJump = ivJump;
    this.wxLogo = wxLogo;
    this.wxTitle = wxTitle;
    this.wxTip = wxTip;
    this.btnBind = btnBind;
    this.cbAutoJump = cbAutoJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxAuthorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit addView below does that. So
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_wx_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, iv_jump, wx_logo, wx_title, wx_tip, btn_bind, cb_auto_jump. Since id is
    // set before each, a break leaves it on the first missing view, e.g. wx_tip when the four
    // before it exist.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_jump;
      TextView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }
      id = R.id.wx_logo;
      ImageView wxLogo = ViewBindings.findChildViewById(rootView, id);
      if (wxLogo == null) {
        break missingId;
      }
      id = R.id.wx_title;
      TextView wxTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxTitle == null) {
        break missingId;
      }
      id = R.id.wx_tip;
      TextView wxTip = ViewBindings.findChildViewById(rootView, id);
      if (wxTip == null) {
        break missingId;
      }
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }
      id = R.id.cb_auto_jump;
      CheckBox cbAutoJump = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoJump == null) {
        break missingId;
      }
      // The unchecked cast requires the root to be a ConstraintLayout.
      return new ActivityWxAuthorizeBinding((ConstraintLayout) rootView, ivBack, ivJump, wxLogo, wxTitle, wxTip, btnBind, cbAutoJump);
    }
    // Resource name of the missing id, used so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
