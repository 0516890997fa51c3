/*
 * Binds the five child views of the mine_publish_dynamic layout to typed fields under a
 * ConstraintLayout root. Inflation goes through the two inflate methods, and both end in bind.
 * bind resolves each id in order and either returns a full holder or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MinePublishDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPassDynamic;

  @NonNull
  public final TextView tvPayDynamic;

  @NonNull
  public final TextView tvPersonDynamic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private MinePublishDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvPassDynamic,
      @NonNull TextView tvPayDynamic, @NonNull TextView tvPersonDynamic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPassDynamic = tvPassDynamic;
    this.tvPayDynamic = tvPayDynamic;
    this.tvPersonDynamic = tvPersonDynamic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.mine_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePublishDynamicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still set
    // to the id that was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_pass_dynamic;
      TextView tvPassDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPassDynamic == null) {
        break missingId;
      }

      id = R.id.tv_pay_dynamic;
      TextView tvPayDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDynamic == null) {
        break missingId;
      }

      id = R.id.tv_person_dynamic;
      TextView tvPersonDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonDynamic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new MinePublishDynamicBinding((ConstraintLayout) rootView, ivClose, tvPassDynamic,
          tvPayDynamic, tvPersonDynamic, tvTitle);
    }
    // The resource name, for example package:id/tv_title, makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
