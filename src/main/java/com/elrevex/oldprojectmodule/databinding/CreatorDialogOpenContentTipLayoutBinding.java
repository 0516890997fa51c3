/*
 * Abstract binding for the open-content-tip dialog layout, with non-null fields for cancel,
 * content, sure and title TextViews. Static inflate overloads create the tree from
 * creator_dialog_open_content_tip_layout, and bind wraps an already inflated view. Overloads that
 * take no component use DataBindingUtil's default component and forward to the component-taking
 * forms. Apart from the layout id, its fields and methods have the same shape as the close-tip
 * binding.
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

public abstract class CreatorDialogOpenContentTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor parameters are the four TextViews, in alphabetical field order, which the
   * concrete subclass must follow.
   */
  protected CreatorDialogOpenContentTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CreatorDialogOpenContentTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogOpenContentTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies the layout params for the inflated tree, and attachToRoot
    // decides whether the tree is also added to it.
    return ViewDataBinding.<CreatorDialogOpenContentTipLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_open_content_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogOpenContentTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogOpenContentTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree; nothing is attached until the caller adds the returned root.
    return ViewDataBinding.<CreatorDialogOpenContentTipLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_open_content_tip_layout, null, false, component);
  }

  public static CreatorDialogOpenContentTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogOpenContentTipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view from this layout and casts it to this class.
    return (CreatorDialogOpenContentTipLayoutBinding)bind(component, view, R.layout.creator_dialog_open_content_tip_layout);
  }
}
