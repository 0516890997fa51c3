/*
 * Gives typed access to the close, cancel and confirm TextViews of the mine_dialog_open_wx_layout
 * layout. It also holds containerView, which is the LinearLayout root itself rather than a child.
 * The inflate overloads finish in bind, which performs three lookups. If all succeed, bind passes
 * the root twice to the constructor; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogOpenWxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerView and rootView refer to the same LinearLayout object, as bind passes the root for
   * both.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private MineDialogOpenWxLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerView, @NonNull TextView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogOpenWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; place getRoot yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogOpenWxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's root. That root is what becomes
    // containerView.
    View root = inflater.inflate(R.layout.mine_dialog_open_wx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogOpenWxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only iv_close, tv_cancel and tv_confirm are searched for; containerView needs no lookup
    // since it is the root.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // The root is cast once for rootView and again for containerView, so a non-LinearLayout root
      // fails with ClassCastException.
      return new MineDialogOpenWxLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, ivClose, tvCancel, tvConfirm);
    }
    // Reached only after a break; id is the first of the three ids with no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
