/*
 * Declares the three TextView fields of the mine_dialog_choose_background_layout data binding,
 * together with its static factories. The inflate overloads either supply DataBindingUtil's
 * default component or hand this layout id to ViewDataBinding.inflateInternal; the bind overloads
 * turn an existing view into a binding through ViewDataBinding.bind. The fields are final, are set
 * once in the protected constructor, and are filled by the subclass from the views that
 * mapBindings located.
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
 * Abstract binding for mine_dialog_choose_background_layout. A concrete instance comes from inflateInternal or bind, which
 * select the class by this layout id.
 */
public abstract class MineDialogChooseBackgroundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvEdit;

  /**
   * Called by the subclass with the mapped views; _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and the concrete class passes 0.
   */
  protected MineDialogChooseBackgroundLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvCopyright, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCopyright = tvCopyright;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static MineDialogChooseBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogChooseBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both what is inflated and which binding class is returned.
    return ViewDataBinding.<MineDialogChooseBackgroundLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_choose_background_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogChooseBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogChooseBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the new root detached, with its XML layout
    // params unresolved.
    return ViewDataBinding.<MineDialogChooseBackgroundLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_choose_background_layout, null, false, component);
  }

  public static MineDialogChooseBackgroundLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogChooseBackgroundLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from mine_dialog_choose_background_layout.
    return (MineDialogChooseBackgroundLayoutBinding)bind(component, view, R.layout.mine_dialog_choose_background_layout);
  }
}
