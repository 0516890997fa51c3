/*
 * Declares the data-binding form of a dialog layout with close and success icons plus title,
 * content and confirm texts. Unlike the view-binding classes, it extends ViewDataBinding and is
 * abstract. ViewDataBinding.inflateInternal and bind create the concrete binding for
 * business_mine_dialog_bind_wx_layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelio.businessmudule.R;

public abstract class BusinessMineDialogBindWxLayoutBinding extends ViewDataBinding {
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

  /**
   * The first three arguments go straight to ViewDataBinding; the five views are stored as given,
   * without the null checks the view-binding classes perform.
   */
  protected BusinessMineDialogBindWxLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSuccess, TextView tvContent,
      TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BusinessMineDialogBindWxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessMineDialogBindWxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here attachToRoot is given to the data binding inflation itself, rather than being handled
    // by a separate addView call as in the view-binding classes.
    return ViewDataBinding.<BusinessMineDialogBindWxLayoutBinding>inflateInternal(inflater, R.layout.business_mine_dialog_bind_wx_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMineDialogBindWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessMineDialogBindWxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessMineDialogBindWxLayoutBinding>inflateInternal(inflater, R.layout.business_mine_dialog_bind_wx_layout, null, false, component);
  }

  public static BusinessMineDialogBindWxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMineDialogBindWxLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding returns a general binding for the layout id, hence the
    // cast to this type.
    return (BusinessMineDialogBindWxLayoutBinding)bind(component, view, R.layout.business_mine_dialog_bind_wx_layout);
  }
}
