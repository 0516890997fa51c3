/*
 * Abstract binding for the dialog layout creator_dialog_no_greate_thirty_minute_layout, exposing a
 * close ImageView and four TextViews as non-null fields. Static inflate methods build a new view
 * tree from that layout, and static bind methods wrap a view that already exists. The short
 * overloads add DataBindingUtil's default component and delegate to the deprecated forms, which
 * call into ViewDataBinding. The views are assigned once in the protected constructor, which is
 * called by a concrete subclass.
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

public abstract class CreatorDialogNoGreateThirtyMinuteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Unlike the other dialogs here, this one has an extra text view besides title and content; the
   * layout decides where it sits.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass views in this order: close icon, content, info, sure, title; swapping
   * two TextViews would compile but bind the wrong view to each field.
   */
  protected CreatorDialogNoGreateThirtyMinuteLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvContent, TextView tvInfo, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CreatorDialogNoGreateThirtyMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogNoGreateThirtyMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the result to this binding type.
    return ViewDataBinding.<CreatorDialogNoGreateThirtyMinuteLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_no_greate_thirty_minute_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogNoGreateThirtyMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogNoGreateThirtyMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root.
    return ViewDataBinding.<CreatorDialogNoGreateThirtyMinuteLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_no_greate_thirty_minute_layout, null, false, component);
  }

  public static CreatorDialogNoGreateThirtyMinuteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogNoGreateThirtyMinuteLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding resolve this view to its binding class, and the result is
    // cast to this type.
    return (CreatorDialogNoGreateThirtyMinuteLayoutBinding)bind(component, view, R.layout.creator_dialog_no_greate_thirty_minute_layout);
  }
}
