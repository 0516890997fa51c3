/*
 * Gives typed access to the five views of the mine_dialog_withdraw_success_layout layout through a
 * ViewDataBinding subclass. The class is abstract, and instances come only from the static inflate
 * and bind methods, which pass this layout's resource ID to ViewDataBinding. Overloads without a
 * component argument look up DataBindingUtil's default component and forward to the deprecated
 * versions that accept one.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.oldprojectmodule.R;

public abstract class MineDialogWithdrawSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  protected MineDialogWithdrawSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSuccess, TextView tvContent,
      TextView tvSure, TextView tvTitle) {
    // ViewDataBinding receives the component, root and field count before the view references are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineDialogWithdrawSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's default component, so the result matches the deprecated overload
    // called with that default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogWithdrawSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated root has no layout params from a
    // container.
    return ViewDataBinding.<MineDialogWithdrawSuccessLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_withdraw_success_layout, null, false, component);
  }

  @NonNull
  public static MineDialogWithdrawSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogWithdrawSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is decided by inflateInternal from root and attachToRoot; no addView is made here.
    return ViewDataBinding.<MineDialogWithdrawSuccessLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_withdraw_success_layout, root, attachToRoot, component);
  }

  public static MineDialogWithdrawSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogWithdrawSuccessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from mine_dialog_withdraw_success_layout, since
    // ViewDataBinding.bind is looked up by that layout ID.
    return (MineDialogWithdrawSuccessLayoutBinding)bind(component, view, R.layout.mine_dialog_withdraw_success_layout);
  }
}
