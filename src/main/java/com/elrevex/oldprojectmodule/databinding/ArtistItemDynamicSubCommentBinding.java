/*
 * Holds typed references to the views of one sub-comment row: delete and like controls, a creator
 * tag image, a circular avatar, and text views for content, like count, person name, time and
 * show-more. The inflate overloads build the row from its layout resource and pass the root to
 * bind. bind looks up ten children one by one in a fixed order and also stores the root itself as
 * subItemRootView. Any missing child stops the lookups and raises an exception naming that id, so
 * a binding object exists only when every reference is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ArtistItemDynamicSubCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSubDelComment;

  @NonNull
  public final LinearLayout btnSubLove;

  @NonNull
  public final ImageView creatorTag;

  @NonNull
  public final ImageView imgSubCommentLove;

  @NonNull
  public final CircleImageView subCommentHeadImg;

  /**
   * Same object as the value getRoot returns; bind assigns the root here instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout subItemRootView;

  @NonNull
  public final TextView tvShowMoreComment;

  @NonNull
  public final TextView tvSubCommentContent;

  @NonNull
  public final TextView tvSubCommentLoveCount;

  @NonNull
  public final TextView tvSubCommentPersonName;

  @NonNull
  public final TextView tvSubCommentTime;

  private ArtistItemDynamicSubCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSubDelComment, @NonNull LinearLayout btnSubLove,
      @NonNull ImageView creatorTag, @NonNull ImageView imgSubCommentLove,
      @NonNull CircleImageView subCommentHeadImg, @NonNull ConstraintLayout subItemRootView,
      @NonNull TextView tvShowMoreComment, @NonNull TextView tvSubCommentContent,
      @NonNull TextView tvSubCommentLoveCount, @NonNull TextView tvSubCommentPersonName,
      @NonNull TextView tvSubCommentTime) {
    this.rootView = rootView;
    this.btnSubDelComment = btnSubDelComment;
    this.btnSubLove = btnSubLove;
    this.creatorTag = creatorTag;
    this.imgSubCommentLove = imgSubCommentLove;
    this.subCommentHeadImg = subCommentHeadImg;
    this.subItemRootView = subItemRootView;
    this.tvShowMoreComment = tvShowMoreComment;
    this.tvSubCommentContent = tvSubCommentContent;
    this.tvSubCommentLoveCount = tvSubCommentLoveCount;
    this.tvSubCommentPersonName = tvSubCommentPersonName;
    this.tvSubCommentTime = tvSubCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistItemDynamicSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistItemDynamicSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added manually, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.artist_item_dynamic_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistItemDynamicSubCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out past the constructor call to the error path
    // below, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btn_sub_del_comment;
      ImageView btnSubDelComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubDelComment == null) {
        break missingId;
      }

      id = R.id.btn_sub_love;
      // This control is a LinearLayout, looked up separately from imgSubCommentLove and
      // tvSubCommentLoveCount.
      LinearLayout btnSubLove = ViewBindings.findChildViewById(rootView, id);
      if (btnSubLove == null) {
        break missingId;
      }

      id = R.id.creator_tag;
      ImageView creatorTag = ViewBindings.findChildViewById(rootView, id);
      if (creatorTag == null) {
        break missingId;
      }

      id = R.id.img_sub_comment_love;
      ImageView imgSubCommentLove = ViewBindings.findChildViewById(rootView, id);
      if (imgSubCommentLove == null) {
        break missingId;
      }

      id = R.id.sub_comment_head_img;
      // The lookup result is typed by the assignment, so a view of another class under this id
      // fails with ClassCastException rather than being reported as missing.
      CircleImageView subCommentHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (subCommentHeadImg == null) {
        break missingId;
      }

      // No lookup is done for subItemRootView: the root is reused, so this cast and the one in the
      // constructor call both require a ConstraintLayout root. Any other root type throws
      // ClassCastException here, before the remaining five lookups run.
      ConstraintLayout subItemRootView = (ConstraintLayout) rootView;

      id = R.id.tv_show_more_comment;
      TextView tvShowMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreComment == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment_content;
      TextView tvSubCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment_love_count;
      TextView tvSubCommentLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCommentLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment_person_name;
      TextView tvSubCommentPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCommentPersonName == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment_time;
      TextView tvSubCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCommentTime == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every field passed here is non-null, as the annotations
      // state.
      return new ArtistItemDynamicSubCommentBinding((ConstraintLayout) rootView, btnSubDelComment,
          btnSubLove, creatorTag, imgSubCommentLove, subCommentHeadImg, subItemRootView,
          tvShowMoreComment, tvSubCommentContent, tvSubCommentLoveCount, tvSubCommentPersonName,
          tvSubCommentTime);
    }
    // Converts the numeric id into its resource name for the message; for example, a failure after
    // nine successful lookups reports tv_sub_comment_time. NullPointerException is thrown
    // whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
