/*
 * Binds the pass_create layout, whose root is a ConstraintLayout. inflate builds the tree and
 * passes the root to bind. bind resolves fifteen children by id in a fixed order: three images,
 * seven text views, two LinearLayouts, a nested ConstraintLayout, a SmartRefreshLayout and a
 * RecyclerView. The binding is constructed only when every one is present. A missing child ends
 * bind with a NullPointerException naming the first id not found, and getRoot returns the root
 * that bind cast.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of pass_create.xml.
 */
public final class PassCreateBinding implements ViewBinding {
  /**
   * This is the top view of the inflated tree, which bind casts to ConstraintLayout. Unlike the
   * children it is never looked up, so it cannot cause the missing-view error.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBackground;

  /**
   * A ConstraintLayout found by id under the root. It is a separate view from rootView even though
   * both have the same type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvProfile;

  @NonNull
  public final android.widget.ImageView ivCertStatus;

  /**
   * Typed TextView, so the view with id btn_go_cer must be a TextView or a subclass of it for the
   * cast in bind to succeed.
   */
  @NonNull
  public final android.widget.TextView btnGoCer;

  @NonNull
  public final android.widget.LinearLayout subscribeLayout;

  @NonNull
  public final android.widget.TextView tvSubCount;

  @NonNull
  public final android.widget.TextView tvPassCount;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.LinearLayout bindWxLayout;

  @NonNull
  public final android.widget.TextView tvBindWx;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPassList;

  /**
   * The constructor is private, so every instance comes from bind with all fifteen children
   * already checked to be non-null.
   */
  private PassCreateBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivBackground, @NonNull androidx.constraintlayout.widget.ConstraintLayout clContainer, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvNickname, @NonNull android.widget.TextView tvProfile, @NonNull android.widget.ImageView ivCertStatus, @NonNull android.widget.TextView btnGoCer, @NonNull android.widget.LinearLayout subscribeLayout, @NonNull android.widget.TextView tvSubCount, @NonNull android.widget.TextView tvPassCount, @NonNull android.widget.TextView tvAmount, @NonNull android.widget.LinearLayout bindWxLayout, @NonNull android.widget.TextView tvBindWx, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvPassList) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
    this.ivCertStatus = ivCertStatus;
    this.btnGoCer = btnGoCer;
    this.subscribeLayout = subscribeLayout;
    this.tvSubCount = tvSubCount;
    this.tvPassCount = tvPassCount;
    this.tvAmount = tvAmount;
    this.bindWxLayout = bindWxLayout;
    this.tvBindWx = tvBindWx;
    this.refreshLayout = refreshLayout;
    this.rvPassList = rvPassList;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToRoot is false, so the returned view is the
    // pass_create root itself, which bind casts, and not the parent.
    View root = inflater.inflate(R.layout.pass_create, parent, false);
    if (attachToParent) {
      // Adding happens only after inflation, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassCreateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id of the view
    // that was not found.
    int id;
    // Lookups stop at the first absence. If tv_amount and rv_pass_list were both missing, the
    // message would name tv_amount and rv_pass_list would never be checked.
    missingId: {
      id = R.id.iv_background;
      android.widget.ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.cl_container;
      androidx.constraintlayout.widget.ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      android.widget.TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      android.widget.TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.iv_cert_status;
      android.widget.ImageView ivCertStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCertStatus == null) {
        break missingId;
      }
      id = R.id.btn_go_cer;
      android.widget.TextView btnGoCer = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCer == null) {
        break missingId;
      }
      id = R.id.subscribe_layout;
      android.widget.LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }
      id = R.id.tv_sub_count;
      android.widget.TextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCount == null) {
        break missingId;
      }
      id = R.id.tv_pass_count;
      android.widget.TextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }
      id = R.id.tv_amount;
      android.widget.TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.bind_wx_layout;
      android.widget.LinearLayout bindWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindWxLayout == null) {
        break missingId;
      }
      id = R.id.tv_bind_wx;
      android.widget.TextView tvBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      // The SmartRefreshLayout type comes from the variable, so the inferred cast happens on this
      // assignment. A different widget with this id throws ClassCastException.
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_pass_list;
      androidx.recyclerview.widget.RecyclerView rvPassList = ViewBindings.findChildViewById(rootView, id);
      if (rvPassList == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the top view of pass_create is not a
      // ConstraintLayout. All other arguments are known to be non-null here.
      return new PassCreateBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivBackground, clContainer, ivAvatar, tvNickname, tvProfile, ivCertStatus, btnGoCer, subscribeLayout, tvSubCount, tvPassCount, tvAmount, bindWxLayout, tvBindWx, refreshLayout, rvPassList);
    }
    // Reached only through a break. The name is resolved through the root's Resources, which gives
    // the qualified id name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
