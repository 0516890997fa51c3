/*
 * Takes the inflated mine_dialog_cancel_recommend_pass tree and pulls out iv_close, an ImageView,
 * then btn_cancel and btn_sure, both TextViews, storing them with the LinearLayout root. inflate
 * is a thin layer over LayoutInflater that ends in bind, so both entry points apply the same
 * lookup order and the same failure: a NullPointerException naming the first missing id.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_dialog_cancel_recommend_pass (asks to confirm cancelling a recommended pass).
 */
public final class MineDialogCancelRecommendPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  private MineDialogCancelRecommendPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView btnCancel, @NonNull TextView btnSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogCancelRecommendPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogCancelRecommendPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_cancel_recommend_pass, parent, false);
    if (attachToParent) {
      // Attaches only when asked; a true flag requires a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogCancelRecommendPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // The ImageView lookup comes first, so if both iv_close and btn_sure are missing, the
      // message names iv_close.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root cast requires a LinearLayout.
      return new MineDialogCancelRecommendPassBinding((LinearLayout) rootView, ivClose, btnCancel, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
