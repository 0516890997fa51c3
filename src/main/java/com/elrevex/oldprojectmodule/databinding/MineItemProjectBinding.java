/*
 * Binds the mine_item_project resource, whose root ConstraintLayout is also exposed as the public
 * container field, plus eight child views found by id. inflate produces the tree and passes it to
 * bind. bind casts the root for container, then checks each child id and either constructs the
 * binding or throws a NullPointerException naming the absent id. Since container and rootView hold
 * the same object, getRoot() and container are interchangeable.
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

public final class MineItemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from rootView itself rather than from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTogether;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTop;

  private MineItemProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerMore,
      @NonNull ImageView ivCover, @NonNull ImageView ivMore, @NonNull ImageView ivTogether,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.container = container;
    this.containerMore = containerMore;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivTogether = ivTogether;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemProjectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // here rather than reaching the NullPointerException path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is first assigned here, before any break can occur, so the error path always has a real
      // id to name.
      id = R.id.container_more;
      ConstraintLayout containerMore = ViewBindings.findChildViewById(rootView, id);
      if (containerMore == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_together;
      ImageView ivTogether = ViewBindings.findChildViewById(rootView, id);
      if (ivTogether == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // container and the first argument are the same cast reference, so the constructor stores
      // the root twice.
      return new MineItemProjectBinding((ConstraintLayout) rootView, container, containerMore,
          ivCover, ivMore, ivTogether, tvIntro, tvName, tvStatus, tvTop);
    }
    // For example, if tv_status were missing, the lookups for container_more through tv_name pass
    // and the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
