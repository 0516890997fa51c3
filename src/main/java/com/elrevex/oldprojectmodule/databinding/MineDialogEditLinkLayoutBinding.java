/*
 * Declares the four fields of the mine_dialog_edit_link_layout data binding, which are an
 * EditText, an ImageView and two TextViews, together with the factories that produce it. inflate
 * either supplies DataBindingUtil's default component or hands this layout id to
 * ViewDataBinding.inflateInternal. bind resolves an already inflated view through
 * ViewDataBinding.bind. The protected constructor stores the views that a subclass has mapped, and
 * each field is final, so it never changes after construction.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.oldprojectmodule.R;

/**
 * Abstract binding for mine_dialog_edit_link_layout. A concrete instance comes from inflateInternal or bind, which
 * select the class by this layout id.
 */
public abstract class MineDialogEditLinkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  /**
   * Subclasses pass their mapped views in this order; _localFieldCount is the number of observable
   * fields for ViewDataBinding, and the concrete class passes 0.
   */
  protected MineDialogEditLinkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, ImageView ivClose, TextView tvName, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @NonNull
  public static MineDialogEditLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogEditLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML that is inflated and the binding class that is returned.
    return ViewDataBinding.<MineDialogEditLinkLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_edit_link_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogEditLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogEditLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached and its XML layout params are
    // not applied.
    return ViewDataBinding.<MineDialogEditLinkLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_edit_link_layout, null, false, component);
  }

  public static MineDialogEditLinkLayoutBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogEditLinkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for views inflated from mine_dialog_edit_link_layout.
    return (MineDialogEditLinkLayoutBinding)bind(component, view, R.layout.mine_dialog_edit_link_layout);
  }
}
