/*
 * Binds the mine_item_project_detail_card resource to its ConstraintLayout root and four child
 * views, two ImageViews and two TextViews. inflate builds the tree and defers to bind, which
 * resolves each id in turn and throws a NullPointerException naming the first one absent, so an
 * instance always holds all four.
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

public final class MineItemProjectDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPass;

  private MineItemProjectDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivPass, @NonNull TextView tvAuthor,
      @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPass = ivPass;
    this.tvAuthor = tvAuthor;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemProjectDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemProjectDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by addView below and fails on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_project_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemProjectDetailCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the shared error path with id still set to that lookup.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      // Reached after all four lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MineItemProjectDetailCardBinding((ConstraintLayout) rootView, ivBg, ivPass,
          tvAuthor, tvPass);
    }
    // For example, a missing tv_author lets iv_bg and iv_pass pass and reports the resource name
    // of tv_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
