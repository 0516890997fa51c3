/*
 * Gathers the five named children of creator_activity_personal_tags into final public fields:
 * cancel and confirm TextViews, a HotTagsView, an ImageView and an EditText. inflate builds the
 * tree and passes its root to bind. bind is also the entry point when the layout was inflated
 * elsewhere. It checks the children in a fixed order and stops at the first one missing.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.resourcelib.widget.HotTagsView;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_personal_tags (choosing the artist's personal tags: the offered tags, a typed tag, cancel and confirm).
 */
public final class CreatorActivityPersonalTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final HotTagsView labels;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final EditText inputNewTab;

  @NonNull
  public final TextView tvConfirm;

  private CreatorActivityPersonalTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull HotTagsView labels, @NonNull ImageView ivAdd, @NonNull EditText inputNewTab, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.labels = labels;
    this.ivAdd = ivAdd;
    this.inputNewTab = inputNewTab;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityPersonalTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityPersonalTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be generated from it. Attaching happens
    // separately, after inflation.
    View root = inflater.inflate(R.layout.creator_activity_personal_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityPersonalTagsBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up at that moment, so after a break it names
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      // Each lookup casts its result to the variable's declared type. A view of another class
      // under an id throws ClassCastException at the assignment, not the missing-view exception.
      id = R.id.labels;
      HotTagsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }
      id = R.id.input_new_tab;
      EditText inputNewTab = ViewBindings.findChildViewById(rootView, id);
      if (inputNewTab == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      return new CreatorActivityPersonalTagsBinding((LinearLayout) rootView, tvCancel, labels, ivAdd, inputNewTab, tvConfirm);
    }
    // Reached only through a break. Example: if tv_cancel and iv_add are both missing, the block
    // breaks at tv_cancel first, so the message names only that one, in the form
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
