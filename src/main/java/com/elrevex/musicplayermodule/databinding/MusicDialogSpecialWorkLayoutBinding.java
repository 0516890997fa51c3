/*
 * Exposes a recycler, a close text, a title and two plain views of the special-work dialog layout
 * through an abstract data-binding base. Each field is set once in the constructor. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * all with this layout resource; overloads without a component argument use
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrevex.musicplayermodule.R;

public abstract class MusicDialogSpecialWorkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Stores views a subclass located; view1 and view2 share a type, so swapping them compiles but
   * binds the wrong view.
   */
  protected MusicDialogSpecialWorkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TextView tvClose, TextView tvTitle, View view1,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static MusicDialogSpecialWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogSpecialWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the binding type returned for this layout.
    return ViewDataBinding.<MusicDialogSpecialWorkLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_special_work_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MusicDialogSpecialWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogSpecialWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the root detached and without parent layout params.
    return ViewDataBinding.<MusicDialogSpecialWorkLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_special_work_layout, null, false, component);
  }

  public static MusicDialogSpecialWorkLayoutBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicDialogSpecialWorkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from this layout.
    return (MusicDialogSpecialWorkLayoutBinding)bind(component, view, R.layout.music_dialog_special_work_layout);
  }
}
