/*
 * Binding type for creator_dialog_channel_amber_more_layout: seven action text views and five
 * plain views named view, view2, view4, view6 and view8. Inflate and bind overloads pass the
 * layout id to ViewDataBinding helpers, which build the concrete binding and set every field once
 * through the protected constructor. Callers then attach listeners to the text views directly.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class CreatorDialogChannelAmberMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTop;

  /**
   * This and the other four view fields are held as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view8;

  /**
   * The seven text views come first in alphabetical order, followed by the five plain views; a
   * subclass must pass them in exactly this order.
   */
  protected CreatorDialogChannelAmberMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBest, TextView tvCancel, TextView tvCopyright,
      TextView tvDelete, TextView tvEdit, TextView tvOpen, TextView tvTop, View view, View view2,
      View view4, View view6, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBest = tvBest;
    this.tvCancel = tvCancel;
    this.tvCopyright = tvCopyright;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvOpen = tvOpen;
    this.tvTop = tvTop;
    this.view = view;
    this.view2 = view2;
    this.view4 = view4;
    this.view6 = view6;
    this.view8 = view8;
  }

  /**
   * attachToRoot is passed straight through, so a true value adds the view to root during
   * inflation.
   */
  @NonNull
  public static CreatorDialogChannelAmberMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogChannelAmberMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogChannelAmberMoreLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_channel_amber_more_layout, root, attachToRoot, component);
  }

  /**
   * This gives a detached view, which the caller must place itself.
   */
  @NonNull
  public static CreatorDialogChannelAmberMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogChannelAmberMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogChannelAmberMoreLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_channel_amber_more_layout, null, false, component);
  }

  /**
   * This is the entry point for a view already inflated from this layout; the default component is
   * used.
   */
  public static CreatorDialogChannelAmberMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogChannelAmberMoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which holds only when the view was inflated from this
    // layout.
    return (CreatorDialogChannelAmberMoreLayoutBinding)bind(component, view, R.layout.creator_dialog_channel_amber_more_layout);
  }
}
