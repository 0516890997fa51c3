/*
 * Declares the data-binding type for creator_dialog_all_discuss_layout: nine view references plus
 * static factories. Every inflate and bind overload ends in a ViewDataBinding helper that is given
 * this layout id. That helper builds the concrete binding for the layout and fills these fields
 * through the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CreatorDialogAllDiscussLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintDiscuss;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etDiscuss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is called only by subclasses. _localFieldCount is the number of observable
   * fields the binding tracks, and the subclass for this layout passes 0.
   */
  protected CreatorDialogAllDiscussLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintDiscuss, ConstraintLayout container,
      EditText etDiscuss, ImageView ivClose, RecyclerView recycler,
      SmartRefreshLayout smartRefreshLayout, TextView tvAdd, TextView tvDiscuss, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintDiscuss = constraintDiscuss;
    this.container = container;
    this.etDiscuss = etDiscuss;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvDiscuss = tvDiscuss;
    this.tvTitle = tvTitle;
  }

  /**
   * Unlike a plain view binding, attachToRoot is passed straight to the inflation helper. When it
   * is true, the view is added to root during inflation.
   */
  @NonNull
  public static CreatorDialogAllDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogAllDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the helper's result be returned without a cast. The layout
    // id selects which binding class is produced.
    return ViewDataBinding.<CreatorDialogAllDiscussLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_all_discuss_layout, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attach, using the default component.
   */
  @NonNull
  public static CreatorDialogAllDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogAllDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogAllDiscussLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_all_discuss_layout, null, false, component);
  }

  public static CreatorDialogAllDiscussLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogAllDiscussLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id matching this type. The three-argument bind used here is
    // ViewDataBinding's protected static helper.
    return (CreatorDialogAllDiscussLayoutBinding)bind(component, view, R.layout.creator_dialog_all_discuss_layout);
  }
}
