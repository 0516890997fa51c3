/*
 * Binding type for creator_dialog_back_edit_info_layout, holding its title, content, cancel and
 * confirm text views. All factories pass the layout id to ViewDataBinding helpers, which create
 * the concrete binding and fill these four fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class CreatorDialogBackEditInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the four text views in the order cancel, content, sure, title; this order is
   * set by the parameters and not by the on-screen layout.
   */
  protected CreatorDialogBackEditInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CreatorDialogBackEditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogBackEditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogBackEditInfoLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_back_edit_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogBackEditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates a detached view with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogBackEditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogBackEditInfoLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_back_edit_info_layout, null, false, component);
  }

  public static CreatorDialogBackEditInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogBackEditInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from creator_dialog_back_edit_info_layout.
    return (CreatorDialogBackEditInfoLayoutBinding)bind(component, view, R.layout.creator_dialog_back_edit_info_layout);
  }
}
