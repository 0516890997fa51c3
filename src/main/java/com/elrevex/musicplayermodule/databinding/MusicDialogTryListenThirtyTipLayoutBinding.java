/*
 * Exposes the cancel, content, confirm and title text views of the thirty-second try-listen tip
 * dialog layout through an abstract data-binding base. Each field is set once in the constructor.
 * The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, all with this layout resource; forms without a component argument pass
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

public abstract class MusicDialogTryListenThirtyTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four parameters are TextViews, so their order must match what the subclass passes; a swap
   * still compiles.
   */
  protected MusicDialogTryListenThirtyTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MusicDialogTryListenThirtyTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this behaves like the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogTryListenThirtyTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<MusicDialogTryListenThirtyTipLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_try_listen_thirty_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MusicDialogTryListenThirtyTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogTryListenThirtyTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<MusicDialogTryListenThirtyTipLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_try_listen_thirty_tip_layout, null, false, component);
  }

  public static MusicDialogTryListenThirtyTipLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicDialogTryListenThirtyTipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this layout id; the cast needs a view
    // from this layout.
    return (MusicDialogTryListenThirtyTipLayoutBinding)bind(component, view, R.layout.music_dialog_try_listen_thirty_tip_layout);
  }
}
