/*
 * Abstract binding for the download-success dialog layout, giving non-null access to a close
 * ImageView and three TextViews. Callers either inflate creator_dialog_download_success through
 * the static inflate methods or wrap an existing view with bind. Every overload that omits a
 * component passes DataBindingUtil's default component to its fuller twin. The view references are
 * set once, in the protected constructor, and stay final.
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

public abstract class CreatorDialogDownloadSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views in a fixed parameter order (close icon, then content, download and title)
   * that the concrete subclass must match.
   */
  protected CreatorDialogDownloadSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvContent, TextView tvDownload,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CreatorDialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated four-argument form does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding, which is cast to this class.
    return ViewDataBinding.<CreatorDialogDownloadSuccessBinding>inflateInternal(inflater, R.layout.creator_dialog_download_success, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; for example, a dialog can later take the returned root view as
    // its content.
    return ViewDataBinding.<CreatorDialogDownloadSuccessBinding>inflateInternal(inflater, R.layout.creator_dialog_download_success, null, false, component);
  }

  public static CreatorDialogDownloadSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogDownloadSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was inflated from creator_dialog_download_success, cast
    // to this class.
    return (CreatorDialogDownloadSuccessBinding)bind(component, view, R.layout.creator_dialog_download_success);
  }
}
