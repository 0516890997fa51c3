/*
 * Binds the music_activity_special layout: a ConstraintLayout root with a title ConstraintLayout,
 * two AppCompatImageViews, two ImageViews, a RecyclerView and a plain View, each exposed as a
 * final field. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves seven children by id and uses the root itself as the constraint field. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

public final class MusicActivitySpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind takes it by casting the root, not by an id lookup,
   * because it is the root and not a child.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView playerBgImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final ImageView tvBuy;

  @NonNull
  public final View view;

  private MusicActivitySpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintTitle,
      @NonNull AppCompatImageView ivShare, @NonNull ImageView playerBgImg,
      @NonNull RecyclerView recycler, @NonNull AppCompatImageView titleBackBtn,
      @NonNull ImageView tvBuy, @NonNull View view) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraintTitle = constraintTitle;
    this.ivShare = ivShare;
    this.playerBgImg = playerBgImg;
    this.recycler = recycler;
    this.titleBackBtn = titleBackBtn;
    this.tvBuy = tvBuy;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attachment happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.music_activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivitySpecialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // On a failed lookup, id still holds the id just searched for. For example, with recycler
    // missing, the three earlier lookups succeed and the message below names the recycler id.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.player_bg_img;
      ImageView playerBgImg = ViewBindings.findChildViewById(rootView, id);
      if (playerBgImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      ImageView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MusicActivitySpecialBinding((ConstraintLayout) rootView, constraint,
          constraintTitle, ivShare, playerBgImg, recycler, titleBackBtn, tvBuy, view);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
