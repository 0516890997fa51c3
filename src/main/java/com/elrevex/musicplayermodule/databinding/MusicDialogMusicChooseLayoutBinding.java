/*
 * Declares the data-binding form of music_dialog_music_choose_layout: an abstract ViewDataBinding
 * holding ten final child views, six TextViews and four plain Views, filled in by a concrete
 * subclass through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id. Each passes either an explicit
 * component or the default from DataBindingUtil. No id lookups or null checks happen in this
 * class; the views arrive already resolved.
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

public abstract class MusicDialogMusicChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  /**
   * Protected so that only a subclass can create it. _localFieldCount goes to ViewDataBinding as
   * the number of local fields it may observe, and the views are stored exactly as given.
   */
  protected MusicDialogMusicChooseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvCreator, TextView tvDelete, TextView tvOpen,
      TextView tvPass, TextView tvShare, View view, View view2, View view4, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCreator = tvCreator;
    this.tvDelete = tvDelete;
    this.tvOpen = tvOpen;
    this.tvPass = tvPass;
    this.tvShare = tvShare;
    this.view = view;
    this.view2 = view2;
    this.view4 = view4;
    this.view6 = view6;
  }

  @NonNull
  public static MusicDialogMusicChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MusicDialogMusicChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given root and attachToRoot and returns its
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<MusicDialogMusicChooseLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_music_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MusicDialogMusicChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no root and no attachment, the same as the deprecated two-argument overload it
    // forwards to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MusicDialogMusicChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MusicDialogMusicChooseLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_music_choose_layout, null, false, component);
  }

  public static MusicDialogMusicChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MusicDialogMusicChooseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout with the given component; the cast narrows the
    // ViewDataBinding result to this type.
    return (MusicDialogMusicChooseLayoutBinding)bind(component, view, R.layout.music_dialog_music_choose_layout);
  }
}
