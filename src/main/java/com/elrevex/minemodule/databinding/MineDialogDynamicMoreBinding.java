/*
 * Gives typed access to the mine_dialog_dynamic_more layout: a close TextView, top, appeal and
 * delete TextViews, and a plain view with the id view1, all under a LinearLayout root. Either
 * inflate overload ends in bind, which finds the five children in order. It builds the binding
 * only when all five are present and otherwise throws a NullPointerException naming the first
 * missing id.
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

public final class MineDialogDynamicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvTop;

  /**
   * view1 is typed as plain View, so whatever widget the layout puts under R.id.view1 is accepted
   * without a type error.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvDelete;

  private MineDialogDynamicMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull TextView tvTop, @NonNull View view1, @NonNull TextView tvAppeal, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTop = tvTop;
    this.view1 = view1;
    this.tvAppeal = tvAppeal;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogDynamicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the attach decision stays with attachToParent, and bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.mine_dialog_dynamic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogDynamicMoreBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is iv_close, tv_top, view1, tv_appeal, tv_delete. A missing view ends
    // the block at once, so later ids are not checked.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }
      id = R.id.view1;
      // No cast narrower than View applies here, so this step can fail only by returning null.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }
      return new MineDialogDynamicMoreBinding((LinearLayout) rootView, ivClose, tvTop, view1, tvAppeal, tvDelete);
    }
    // id still holds the first id whose lookup returned null, and getResourceName makes it
    // readable for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
