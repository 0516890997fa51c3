/*
 * Declares seven typed view fields and the static factories for a data-binding class over layout
 * mine_dialog_change_link_layout. Every factory fixes that layout id. inflate goes through
 * ViewDataBinding.inflateInternal, and bind through ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * take one. Fields are final and set once in the protected constructor, so a binding's view
 * references never change.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.oldprojectmodule.R;

public abstract class MineDialogChangeLinkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected: only subclasses construct this. It hands component, root and local field count to
   * ViewDataBinding, then stores the ConstraintLayout, ImageView and five TextViews positionally;
   * swapping two TextView arguments would still compile.
   */
  protected MineDialogChangeLinkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView ivClose, TextView tvDelete,
      TextView tvInput, TextView tvName, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivClose = ivClose;
    this.tvDelete = tvDelete;
    this.tvInput = tvInput;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineDialogChangeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, making this equivalent to the deprecated overload below with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogChangeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the caller's parent and attach flag as given, plus the fixed layout
    // id, and returns the typed binding.
    return ViewDataBinding.<MineDialogChangeLinkLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_change_link_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogChangeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogChangeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root carries no parent layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<MineDialogChangeLinkLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_change_link_layout, null, false, component);
  }

  public static MineDialogChangeLinkLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the overload below does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogChangeLinkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this class assumes the layout id resolves to a binding of this type; any other
    // type throws ClassCastException.
    return (MineDialogChangeLinkLayoutBinding)bind(component, view, R.layout.mine_dialog_change_link_layout);
  }
}
