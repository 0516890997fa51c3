package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.musicplayermodule.R;

public abstract class MusicDialogSpecialInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintCopyright;

  @NonNull
  public final ConstraintLayout constraintIsrc;

  @NonNull
  public final ImageView ivCopyright;

  @NonNull
  public final ImageView ivIsrc;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIsrc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes twelve views by position from a subclass. Several parameters share a type (five
   * TextViews, two Views, two ConstraintLayouts, two ImageViews), so a swapped argument still
   * compiles but binds the wrong view.
   */
  protected MusicDialogSpecialInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintCopyright, ConstraintLayout constraintIsrc,
      ImageView ivCopyright, ImageView ivIsrc, NestedScrollView nestScrollView, TextView tvClose,
      TextView tvCopyright, TextView tvInfo, TextView tvIsrc, TextView tvTitle, View view1,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintCopyright = constraintCopyright;
    this.constraintIsrc = constraintIsrc;
    this.ivCopyright = ivCopyright;
    this.ivIsrc = ivIsrc;
    this.nestScrollView = nestScrollView;
    this.tvClose = tvClose;
    this.tvCopyright = tvCopyright;
    this.tvInfo = tvInfo;
    this.tvIsrc = tvIsrc;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static MusicDialogSpecialInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogSpecialInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; the cast comes from the
    // type argument.
    return ViewDataBinding.<MusicDialogSpecialInfoLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_special_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MusicDialogSpecialInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicDialogSpecialInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return ViewDataBinding.<MusicDialogSpecialInfoLayoutBinding>inflateInternal(inflater, R.layout.music_dialog_special_info_layout, null, false, component);
  }

  public static MusicDialogSpecialInfoLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicDialogSpecialInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding for this layout id; the view must come from this layout.
    return (MusicDialogSpecialInfoLayoutBinding)bind(component, view, R.layout.music_dialog_special_info_layout);
  }
}
