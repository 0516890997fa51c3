/*
 * Binds one comment row from the artist_item_dynamic_comment layout. inflate builds the tree and
 * hands its root to bind, which looks up each child by id in a fixed order, stops at the first
 * null and throws a NullPointerException naming that id, and otherwise passes every view to the
 * private constructor. The root appears twice, as rootView and as itemCommentRootView, and both
 * always hold the same ConstraintLayout.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ArtistItemDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelComment;

  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final ImageView btnTopComment;

  @NonNull
  public final ImageView creatorTag;

  @NonNull
  public final ImageView imgCommentLove;

  @NonNull
  public final CircleImageView itemCommentHeadImg;

  /**
   * Same object as the private rootView, exposed as a public field so callers can reach the root
   * by this name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemCommentRootView;

  /**
   * Only the RecyclerView is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemSubComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentLoveCount;

  @NonNull
  public final TextView tvCommentPersonName;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Parameter order must match the argument list at the end of bind, since adjacent ImageView and
   * TextView parameters would still compile if swapped but would wire the wrong views.
   */
  private ArtistItemDynamicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelComment, @NonNull LinearLayout btnLove,
      @NonNull ImageView btnTopComment, @NonNull ImageView creatorTag,
      @NonNull ImageView imgCommentLove, @NonNull CircleImageView itemCommentHeadImg,
      @NonNull ConstraintLayout itemCommentRootView, @NonNull RecyclerView itemSubComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentLoveCount,
      @NonNull TextView tvCommentPersonName, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.btnDelComment = btnDelComment;
    this.btnLove = btnLove;
    this.btnTopComment = btnTopComment;
    this.creatorTag = creatorTag;
    this.imgCommentLove = imgCommentLove;
    this.itemCommentHeadImg = itemCommentHeadImg;
    this.itemCommentRootView = itemCommentRootView;
    this.itemSubComment = itemSubComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentLoveCount = tvCommentLoveCount;
    this.tvCommentPersonName = tvCommentPersonName;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is added by hand when attachToParent is true, which
    // needs a non-null parent and leaves the root attached even if bind then throws.
    View root = inflater.inflate(R.layout.artist_item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistItemDynamicCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the first id not found in
      // this order.
      id = R.id.btn_del_comment;
      ImageView btnDelComment = ViewBindings.findChildViewById(rootView, id);
      if (btnDelComment == null) {
        break missingId;
      }

      id = R.id.btn_love;
      LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.btn_top_comment;
      ImageView btnTopComment = ViewBindings.findChildViewById(rootView, id);
      if (btnTopComment == null) {
        break missingId;
      }

      id = R.id.creator_tag;
      ImageView creatorTag = ViewBindings.findChildViewById(rootView, id);
      if (creatorTag == null) {
        break missingId;
      }

      id = R.id.img_comment_love;
      ImageView imgCommentLove = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentLove == null) {
        break missingId;
      }

      id = R.id.item_comment_head_img;
      CircleImageView itemCommentHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentHeadImg == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only the root's
      // children and would not find the root itself. This cast runs after the first six lookups,
      // so a root of another class throws ClassCastException here.
      ConstraintLayout itemCommentRootView = (ConstraintLayout) rootView;

      id = R.id.item_sub_comment;
      RecyclerView itemSubComment = ViewBindings.findChildViewById(rootView, id);
      if (itemSubComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_love_count;
      TextView tvCommentLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_person_name;
      TextView tvCommentPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPersonName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // This cast repeats the one already done for itemCommentRootView, so both fields reference
      // one object.
      return new ArtistItemDynamicCommentBinding((ConstraintLayout) rootView, btnDelComment, btnLove,
          btnTopComment, creatorTag, imgCommentLove, itemCommentHeadImg, itemCommentRootView,
          itemSubComment, tvCommentContent, tvCommentLoveCount, tvCommentPersonName, tvCommentTime);
    }
    // Reached only by a break; getResourceName gives a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
