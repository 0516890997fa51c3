/*
 * Exposes the five views of the mine_dialog_sync_wb_dynamic_layout layout as final fields on a
 * data binding object. The object is abstract and is produced only through the static factories,
 * each of which hands this layout's resource ID to ViewDataBinding. The non-deprecated overloads
 * differ from the deprecated ones only in supplying DataBindingUtil's default component.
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

public abstract class MineDialogSyncWbDynamicLayoutBinding extends ViewDataBinding {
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

  protected MineDialogSyncWbDynamicLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvCancel, TextView tvContent,
      TextView tvSure, TextView tvTitle) {
    // ViewDataBinding is set up with the component, root and field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineDialogSyncWbDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil, so this and the other overloads without a
    // component argument act as if that default had been passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogSyncWbDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the new root carries no layout params from any
    // container.
    return ViewDataBinding.<MineDialogSyncWbDynamicLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_sync_wb_dynamic_layout, null, false, component);
  }

  @NonNull
  public static MineDialogSyncWbDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogSyncWbDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, there is no manual addView; root and attachToRoot go
    // straight to inflateInternal.
    return ViewDataBinding.<MineDialogSyncWbDynamicLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_sync_wb_dynamic_layout, root, attachToRoot, component);
  }

  public static MineDialogSyncWbDynamicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogSyncWbDynamicLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which assumes the view came from
    // mine_dialog_sync_wb_dynamic_layout.
    return (MineDialogSyncWbDynamicLayoutBinding)bind(component, view, R.layout.mine_dialog_sync_wb_dynamic_layout);
  }
}
