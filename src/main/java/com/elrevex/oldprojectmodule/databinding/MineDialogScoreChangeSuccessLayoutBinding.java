/*
 * Gives typed access to the five views of the mine_dialog_score_change_success_layout layout
 * through the data binding library rather than plain view binding. The class is abstract, and
 * callers get instances only from its static inflate and bind methods. Those methods pass this
 * layout's resource ID to ViewDataBinding. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly.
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

public abstract class MineDialogScoreChangeSuccessLayoutBinding extends ViewDataBinding {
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

  protected MineDialogScoreChangeSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSuccess, TextView tvContent,
      TextView tvSure, TextView tvTitle) {
    // The superclass gets the component, the root and the local field count first; the five view
    // fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineDialogScoreChangeSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so this call behaves like the deprecated overload
    // given that default explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogScoreChangeSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<MineDialogScoreChangeSuccessLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_score_change_success_layout, null, false, component);
  }

  @NonNull
  public static MineDialogScoreChangeSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDialogScoreChangeSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to ViewDataBinding.inflateInternal, which receives root and attachToRoot
    // unchanged; no addView call is made here.
    return ViewDataBinding.<MineDialogScoreChangeSuccessLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_score_change_success_layout, root, attachToRoot, component);
  }

  public static MineDialogScoreChangeSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogScoreChangeSuccessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout ID, and the cast
    // assumes the view was inflated from this layout.
    return (MineDialogScoreChangeSuccessLayoutBinding)bind(component, view, R.layout.mine_dialog_score_change_success_layout);
  }
}
