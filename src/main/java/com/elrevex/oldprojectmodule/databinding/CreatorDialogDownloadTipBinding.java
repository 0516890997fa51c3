/*
 * Abstract binding for the download-tip dialog layout, exposing a close ImageView, a CheckBox and
 * three TextViews. The static inflate overloads create the tree from creator_dialog_download_tip,
 * and the bind overloads attach to an existing view of that layout. Each overload without a
 * component uses DataBindingUtil's default component and forwards to the matching deprecated
 * overload. The concrete subclass sets all five view fields once, through the protected
 * constructor.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrevex.oldprojectmodule.R;

public abstract class CreatorDialogDownloadTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * A CheckBox despite the field name, so its checked state can be read through isChecked.
   */
  @NonNull
  public final CheckBox radio;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order (close icon, checkbox, content, download, title) must match the order in
   * which the subclass passes the views.
   */
  protected CreatorDialogDownloadTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, CheckBox radio, TextView tvContent,
      TextView tvDownload, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.radio = radio;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CreatorDialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default component so callers need not supply one; the root and attach flag are
    // passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to the given root, and the binding
    // still refers to the views inside it.
    return ViewDataBinding.<CreatorDialogDownloadTipBinding>inflateInternal(inflater, R.layout.creator_dialog_download_tip, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form, with a null root and attachToRoot false; layout params come only from
    // the layout itself.
    return ViewDataBinding.<CreatorDialogDownloadTipBinding>inflateInternal(inflater, R.layout.creator_dialog_download_tip, null, false, component);
  }

  public static CreatorDialogDownloadTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogDownloadTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this view, and the result is
    // cast to this type.
    return (CreatorDialogDownloadTipBinding)bind(component, view, R.layout.creator_dialog_download_tip);
  }
}
