/*
 * Holds typed references to the five views of the mine_dialog_unbind_wb_layout layout, built on
 * ViewDataBinding. Every public route to an instance is a static inflate or bind. Each route ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID.
 * Overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated variants.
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

public abstract class MineDialogUnbindWbLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  protected MineDialogUnbindWbLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvCancel, TextView tvContent,
      TextView tvSure, TextView tvTitle) {
    // Super construction comes first; the view fields are then set once and never reassigned,
    // being final.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineDialogUnbindWbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the only difference from the deprecated overload is
    // who chooses the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogUnbindWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no container, so no layout params from a parent are applied.
    return ViewDataBinding.<MineDialogUnbindWbLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_unbind_wb_layout, null, false, component);
  }

  @NonNull
  public static MineDialogUnbindWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogUnbindWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded as given, so attaching is decided inside inflateInternal
    // rather than by code here.
    return ViewDataBinding.<MineDialogUnbindWbLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_unbind_wb_layout, root, attachToRoot, component);
  }

  public static MineDialogUnbindWbLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogUnbindWbLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type depends on the view having been inflated from
    // mine_dialog_unbind_wb_layout.
    return (MineDialogUnbindWbLayoutBinding)bind(component, view, R.layout.mine_dialog_unbind_wb_layout);
  }
}
