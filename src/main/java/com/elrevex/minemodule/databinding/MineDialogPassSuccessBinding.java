/*
 * Gives typed access to the close and confirm TextViews of the mine_dialog_pass_success layout. It
 * also exposes the LinearLayout root a second time as containerView. Both inflate overloads finish
 * in bind, which looks up the two TextViews. bind returns a binding when both are found and
 * otherwise throws a NullPointerException naming the missing id.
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

public final class MineDialogPassSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerView is the same object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvConfirm;

  private MineDialogPassSuccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerView, @NonNull TextView ivClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogPassSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no parent until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogPassSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind works on the layout's own root, which also becomes
    // containerView.
    View root = inflater.inflate(R.layout.mine_dialog_pass_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogPassSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, iv_close and then tv_confirm; the first one that comes back null ends the
    // block, and only that id is reported.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, for either of the two
      // casts.
      return new MineDialogPassSuccessBinding((LinearLayout) rootView, (LinearLayout) rootView, ivClose, tvConfirm);
    }
    // id still holds the id whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
