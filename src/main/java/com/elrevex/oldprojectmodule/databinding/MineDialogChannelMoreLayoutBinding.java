/*
 * Declares the six TextView fields of the mine_dialog_channel_more_layout data binding, along with
 * the static factories that create an instance of it. Each inflate overload either supplies
 * DataBindingUtil's default component or goes straight to ViewDataBinding.inflateInternal with
 * this layout id. Each bind overload resolves an already inflated view through
 * ViewDataBinding.bind. The fields are final and are set once by the protected constructor, which
 * the concrete subclass calls with the views it has mapped.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.oldprojectmodule.R;

/**
 * Abstract binding for mine_dialog_channel_more_layout. A concrete instance comes from inflateInternal or bind, which
 * select the class by this layout id.
 */
public abstract class MineDialogChannelMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelRecommend;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvUnSaleDelete;

  /**
   * Only a subclass can call this; _localFieldCount is the number of observable fields that
   * ViewDataBinding tracks, and the concrete class passes 0.
   */
  protected MineDialogChannelMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvCancelRecommend, TextView tvDelete, TextView tvEdit, TextView tvOpen, TextView tvUnSaleDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCancelRecommend = tvCancelRecommend;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvOpen = tvOpen;
    this.tvUnSaleDelete = tvUnSaleDelete;
  }

  @NonNull
  public static MineDialogChannelMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, and keeps the caller's root and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogChannelMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it; whether
    // the result is added to root depends on attachToRoot.
    return ViewDataBinding.<MineDialogChannelMoreLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_channel_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogChannelMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogChannelMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the new root is left unattached, and the layout params
    // in its XML are not resolved against any container.
    return ViewDataBinding.<MineDialogChannelMoreLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_channel_more_layout, null, false, component);
  }

  public static MineDialogChannelMoreLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogChannelMoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout, because the class is looked up by
    // R.layout.mine_dialog_channel_more_layout.
    return (MineDialogChannelMoreLayoutBinding)bind(component, view, R.layout.mine_dialog_channel_more_layout);
  }
}
