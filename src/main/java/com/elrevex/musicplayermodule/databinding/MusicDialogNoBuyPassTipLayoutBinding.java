/*
 * Exposes the four text views of the no-buy-pass tip dialog layout through an abstract
 * data-binding base; the concrete instance comes from the data-binding library for that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout resource, and
 * both bind overloads end in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.musicplayermodule.R;

public abstract class MusicDialogNoBuyPassTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores child views a subclass has already located; the binding component, root and count of
   * observed local fields go unchanged to ViewDataBinding.
   */
  protected MusicDialogNoBuyPassTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MusicDialogNoBuyPassTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this give the same result as the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogNoBuyPassTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MusicDialogNoBuyPassTipLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_no_buy_pass_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MusicDialogNoBuyPassTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogNoBuyPassTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached and without parent layout
    // params.
    return ViewDataBinding.<MusicDialogNoBuyPassTipLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_no_buy_pass_tip_layout, null, false, component);
  }

  public static MusicDialogNoBuyPassTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicDialogNoBuyPassTipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and layout id; the cast expects
    // a view inflated from this same layout.
    return (MusicDialogNoBuyPassTipLayoutBinding)bind(component, view, R.layout.music_dialog_no_buy_pass_tip_layout);
  }
}
