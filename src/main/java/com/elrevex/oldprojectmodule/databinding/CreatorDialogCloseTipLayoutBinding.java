/*
 * Abstract binding for the close-tip dialog layout, exposing its four TextViews as non-null
 * fields. The static inflate overloads build the view tree from creator_dialog_close_tip_layout,
 * and the bind overloads wrap a view that is already inflated. The overloads without a component
 * fill in DataBindingUtil's default component and then delegate to the component forms. A concrete
 * subclass supplies the views through the protected constructor.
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

public abstract class CreatorDialogCloseTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes in views it found in the inflated tree, and the local field count is
   * handed on to ViewDataBinding for its observable-field bookkeeping.
   */
  protected CreatorDialogCloseTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CreatorDialogCloseTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout params and, when attachToRoot is true, becomes the parent of
    // the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogCloseTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogCloseTipLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_close_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogCloseTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogCloseTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree has no parent, so the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<CreatorDialogCloseTipLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_close_tip_layout, null, false, component);
  }

  public static CreatorDialogCloseTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogCloseTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for a view inflated from
    // this layout, and the result is cast to this type.
    return (CreatorDialogCloseTipLayoutBinding)bind(component, view, R.layout.creator_dialog_close_tip_layout);
  }
}
