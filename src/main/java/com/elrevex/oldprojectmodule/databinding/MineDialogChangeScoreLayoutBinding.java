/*
 * Declares fourteen typed view fields and the static factories for a data-binding class over
 * layout mine_dialog_change_score_layout. The fields are two ConstraintLayouts, one EditText, two
 * ImageViews, eight TextViews and a plain View. The inflate overloads call
 * ViewDataBinding.inflateInternal, and the bind overloads call ViewDataBinding.bind, each with
 * that fixed layout id. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. The protected
 * constructor assigns every field once, and nothing else in the class holds state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.oldprojectmodule.R;

public abstract class MineDialogChangeScoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintAmount;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDollar;

  @NonNull
  public final TextView tvAmountChange;

  @NonNull
  public final TextView tvAmountChangeTxt;

  @NonNull
  public final TextView tvCurrentChange;

  @NonNull
  public final TextView tvCurrentChangeTxt;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseSore;

  @NonNull
  public final TextView tvUseSoreTxt;

  /**
   * Plain View type, so whatever widget class the layout uses for this view can be stored here.
   */
  @NonNull
  public final View view;

  /**
   * Protected, so only a subclass builds instances. The first three arguments go to
   * ViewDataBinding, and the fourteen views are stored by position. Eight of them are TextViews,
   * so two swapped TextView arguments still compile but point fields at the wrong views.
   */
  protected MineDialogChangeScoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintAmount, ConstraintLayout container,
      EditText etAmount, ImageView ivClose, ImageView ivDollar, TextView tvAmountChange,
      TextView tvAmountChangeTxt, TextView tvCurrentChange, TextView tvCurrentChangeTxt,
      TextView tvSure, TextView tvTitle, TextView tvUseSore, TextView tvUseSoreTxt, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintAmount = constraintAmount;
    this.container = container;
    this.etAmount = etAmount;
    this.ivClose = ivClose;
    this.ivDollar = ivDollar;
    this.tvAmountChange = tvAmountChange;
    this.tvAmountChangeTxt = tvAmountChangeTxt;
    this.tvCurrentChange = tvCurrentChange;
    this.tvCurrentChangeTxt = tvCurrentChangeTxt;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUseSore = tvUseSore;
    this.tvUseSoreTxt = tvUseSoreTxt;
    this.view = view;
  }

  @NonNull
  public static MineDialogChangeScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, so this matches the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogChangeScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through to inflateInternal unchanged, together with the fixed
    // layout id.
    return ViewDataBinding.<MineDialogChangeScoreLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_change_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogChangeScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogChangeScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the root is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<MineDialogChangeScoreLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_change_score_layout, null, false, component);
  }

  public static MineDialogChangeScoreLayoutBinding bind(@NonNull View view) {
    // Fills in the default component; the lookup itself happens in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogChangeScoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id. The cast assumes it is
    // this class, and any other type would throw ClassCastException.
    return (MineDialogChangeScoreLayoutBinding)bind(component, view, R.layout.mine_dialog_change_score_layout);
  }
}
