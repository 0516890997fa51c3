/*
 * Abstract binding for the open-sale-pass dialog layout, the widest of the small dialogs here: a
 * close ImageView plus six TextViews, including a sub-tip and one named tvXy. Static inflate
 * methods build the tree from creator_dialog_open_sale_pass_layout, while bind methods attach to
 * an existing view of it. The no-component overloads pass DataBindingUtil's default component down
 * to the deprecated overloads. The fields are final and set once, by the protected constructor.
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

public abstract class CreatorDialogOpenSalePassLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The name is used as it stands; the layout defines what this text view shows.
   */
  @NonNull
  public final TextView tvXy;

  /**
   * Seven views arrive in a fixed order (close icon, cancel, content, sub-tip, sure, title, tvXy);
   * a subclass that passes TextViews in another order would silently bind the wrong fields.
   */
  protected CreatorDialogOpenSalePassLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvCancel, TextView tvContent,
      TextView tvSubTip, TextView tvSure, TextView tvTitle, TextView tvXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubTip = tvSubTip;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
  }

  @NonNull
  public static CreatorDialogOpenSalePassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogOpenSalePassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, and the result is cast to this binding type.
    return ViewDataBinding.<CreatorDialogOpenSalePassLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_open_sale_pass_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorDialogOpenSalePassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogOpenSalePassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give a free-standing tree, for example to hand to a
    // dialog as its content.
    return ViewDataBinding.<CreatorDialogOpenSalePassLayoutBinding>inflateInternal(inflater, R.layout.creator_dialog_open_sale_pass_layout, null, false, component);
  }

  public static CreatorDialogOpenSalePassLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDialogOpenSalePassLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding from the layout id for an already inflated view and casts it to this
    // class.
    return (CreatorDialogOpenSalePassLayoutBinding)bind(component, view, R.layout.creator_dialog_open_sale_pass_layout);
  }
}
