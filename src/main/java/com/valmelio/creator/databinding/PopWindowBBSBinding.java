/*
 * Gives typed access to a pop-up window layout with a LinearLayout root and four actions: two are
 * LinearLayout rows, each with an ImageView and a TextView, and two are plain TextViews. inflate
 * builds the view tree and hands its root to bind. bind resolves all eight children by id into
 * final public fields and throws if any is absent. The icon and label of each row are held as
 * separate fields, so a caller can change them without searching inside the row.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of creator_bbs_pop_window_layout.xml.
 */
public final class PopWindowBBSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a TextView. ivTop and tvTop are found by id from the root on their
   * own, so nothing in this class checks that they sit inside this container.
   */
  @NonNull
  public final LinearLayout btnTop;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnPrivateChat;

  /**
   * Like btnTop, this is a container typed as LinearLayout, with ivProhibit and tvProhibit bound
   * as independent fields rather than reached through it.
   */
  @NonNull
  public final LinearLayout btnPrivateProhibit;

  @NonNull
  public final ImageView ivProhibit;

  @NonNull
  public final TextView tvProhibit;

  private PopWindowBBSBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnTop, @NonNull ImageView ivTop, @NonNull TextView tvTop, @NonNull TextView btnDelete, @NonNull TextView btnPrivateChat, @NonNull LinearLayout btnPrivateProhibit, @NonNull ImageView ivProhibit, @NonNull TextView tvProhibit) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.ivTop = ivTop;
    this.tvTop = tvTop;
    this.btnDelete = btnDelete;
    this.btnPrivateChat = btnPrivateChat;
    this.btnPrivateProhibit = btnPrivateProhibit;
    this.ivProhibit = ivProhibit;
    this.tvProhibit = tvProhibit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBBSBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is detached and its
    // layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBBSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the call returns the inflated view itself. With true,
    // LayoutInflater would return the parent instead, and bind would then cast and search the
    // wrong view. The addView call below is the only place attachment happens.
    View root = inflater.inflate(R.layout.creator_bbs_pop_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBBSBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_top;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment. A
      // view with this id but another type throws ClassCastException instead of taking the
      // missing-id path.
      LinearLayout btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }
      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
      id = R.id.btn_private_chat;
      TextView btnPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateChat == null) {
        break missingId;
      }
      id = R.id.btn_private_prohibit;
      LinearLayout btnPrivateProhibit = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateProhibit == null) {
        break missingId;
      }
      id = R.id.iv_prohibit;
      ImageView ivProhibit = ViewBindings.findChildViewById(rootView, id);
      if (ivProhibit == null) {
        break missingId;
      }
      id = R.id.tv_prohibit;
      TextView tvProhibit = ViewBindings.findChildViewById(rootView, id);
      if (tvProhibit == null) {
        break missingId;
      }
      return new PopWindowBBSBinding((LinearLayout) rootView, btnTop, ivTop, tvTop, btnDelete, btnPrivateChat, btnPrivateProhibit, ivProhibit, tvProhibit);
    }
    // getResourceName returns the id's full name in package:type/entry form. For example, if
    // tv_prohibit is the first absent view, the message ends with id/tv_prohibit.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what a caller of bind sees when the layout and this class disagree
    // about a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
