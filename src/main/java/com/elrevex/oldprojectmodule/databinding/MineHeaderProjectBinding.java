/*
 * Wraps the mine_header_project layout so callers reach its views through fields instead of
 * repeated lookups. inflate builds the view tree from the layout and passes its root to bind. bind
 * looks up eleven child views by id, in a fixed order, and stores them with the ConstraintLayout
 * root in final fields. The first id that is not found ends binding with a NullPointerException
 * naming that id, so an instance exists only when every listed view is present.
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

public final class MineHeaderProjectBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAdd;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout containerMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once an
   * instance exists.
   */
  private MineHeaderProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAdd, @NonNull ConstraintLayout constraintTop,
      @NonNull ConstraintLayout containerMore, @NonNull ImageView ivCover,
      @NonNull ImageView ivMore, @NonNull ImageView ivRecommend, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTip,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.constraintAdd = constraintAdd;
    this.constraintTop = constraintTop;
    this.containerMore = containerMore;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivRecommend = ivRecommend;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating attached would return the parent instead of
    // the layout root that bind needs. Passing parent still lets the inflater build layout params
    // for the root. Attaching is then done by hand below, and that needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_header_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderProjectBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found. The
    // labeled block lets every failure share the single error path after it.
    int id;
    missingId: {
      id = R.id.constraint_add;
      ConstraintLayout constraintAdd = ViewBindings.findChildViewById(rootView, id);
      if (constraintAdd == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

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

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of any other type passed to bind fails
      // here with ClassCastException.
      return new MineHeaderProjectBinding((ConstraintLayout) rootView, constraintAdd,
          constraintTop, containerMore, ivCover, ivMore, ivRecommend, tvIntro, tvName, tvStatus,
          tvTip, tvTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tv_tip gives a message ending in id/tv_tip, and the lookup for tv_top is
    // never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
