/*
 * Declares the typed view fields and static factories for a data-binding class over layout
 * mine_dialog_bind_wb_layout. The inflate overloads go through ViewDataBinding.inflateInternal,
 * and the bind overloads go through ViewDataBinding.bind, each with the layout id fixed. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). Five views
 * are held as final fields assigned once in the protected constructor.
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

public abstract class MineDialogBindWbLayoutBinding extends ViewDataBinding {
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

  /**
   * Protected, so only a subclass can create instances. The component, root and local field count
   * go straight to ViewDataBinding, and each view argument is stored in its matching field.
   */
  protected MineDialogBindWbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancel, TextView tvContent, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineDialogBindWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, so this behaves the same as the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogBindWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged to inflateInternal, along with this
    // class's layout id.
    return ViewDataBinding.<MineDialogBindWbLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_bind_wb_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogBindWbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogBindWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form: null parent and attach false, so the caller adds the root view itself.
    return ViewDataBinding.<MineDialogBindWbLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_bind_wb_layout, null, false, component);
  }

  public static MineDialogBindWbLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogBindWbLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) returns a ViewDataBinding; the cast assumes that layout id
    // yields this class, and a different class would throw ClassCastException.
    return (MineDialogBindWbLayoutBinding)bind(component, view, R.layout.mine_dialog_bind_wb_layout);
  }
}
