/*
 * Holds typed references to every view of a sub-comment row: the delete and like controls, three
 * type badges, the commenter avatar, and text views for content, like count, name, time and a
 * show-more prompt. Either inflate overload inflates the row and hands it to bind, which looks up
 * each child by id in a fixed order and fails fast on the first one absent. The resulting object
 * only holds final references, and getRoot supplies the row to attach.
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

public final class BbsItemViewDynamicDetailSubcommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSubDelComment;

  @NonNull
  public final LinearLayout btnSubLove;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final ImageView icTypePass;

  @NonNull
  public final ImageView icTypeSubscribe;

  @NonNull
  public final ImageView imgSubCommentLove;

  @NonNull
  public final CircleImageView subCommentHeadImg;

  /**
   * Refers to the same object as rootView and getRoot, since bind assigns the root here instead of
   * searching for it.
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

  private BbsItemViewDynamicDetailSubcommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSubDelComment, @NonNull LinearLayout btnSubLove,
      @NonNull ImageView icTypeCreator, @NonNull ImageView icTypePass,
      @NonNull ImageView icTypeSubscribe, @NonNull ImageView imgSubCommentLove,
      @NonNull CircleImageView subCommentHeadImg, @NonNull ConstraintLayout subItemRootView,
      @NonNull TextView tvShowMoreComment, @NonNull TextView tvSubCommentContent,
      @NonNull TextView tvSubCommentLoveCount, @NonNull TextView tvSubCommentPersonName,
      @NonNull TextView tvSubCommentTime) {
    this.rootView = rootView;
    this.btnSubDelComment = btnSubDelComment;
    this.btnSubLove = btnSubLove;
    this.icTypeCreator = icTypeCreator;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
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

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached.
   */
  @NonNull
  public static BbsItemViewDynamicDetailSubcommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsItemViewDynamicDetailSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent shape the root's layout parameters,
    // while adding it stays under the caller's flag, and a true attachToParent with a null parent
    // throws once addView is reached.
    View root = inflater.inflate(R.layout.bbs_item_view_dynamic_detail_subcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsItemViewDynamicDetailSubcommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id in id and then breaks out if the child is absent, so the
    // return is reached only when every check passes. Example: a layout lacking ic_type_pass
    // passes the first three checks, sets id to R.id.ic_type_pass and breaks, so the exception
    // names that resource and later views such as the avatar are never searched.
    missingId: {
      id = R.id.btn_sub_del_comment;
      ImageView btnSubDelComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubDelComment == null) {
        break missingId;
      }

      id = R.id.btn_sub_love;
      LinearLayout btnSubLove = ViewBindings.findChildViewById(rootView, id);
      if (btnSubLove == null) {
        break missingId;
      }

      id = R.id.ic_type_creator;
      ImageView icTypeCreator = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCreator == null) {
        break missingId;
      }

      id = R.id.ic_type_pass;
      ImageView icTypePass = ViewBindings.findChildViewById(rootView, id);
      if (icTypePass == null) {
        break missingId;
      }

      id = R.id.ic_type_subscribe;
      ImageView icTypeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (icTypeSubscribe == null) {
        break missingId;
      }

      id = R.id.img_sub_comment_love;
      ImageView imgSubCommentLove = ViewBindings.findChildViewById(rootView, id);
      if (imgSubCommentLove == null) {
        break missingId;
      }

      id = R.id.sub_comment_head_img;
      CircleImageView subCommentHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (subCommentHeadImg == null) {
        break missingId;
      }

      // The root itself is reused here, and the cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout, before any later lookups run.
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

      // Arguments follow the constructor's parameter order, and rootView and subItemRootView
      // receive the same object.
      return new BbsItemViewDynamicDetailSubcommentBinding((ConstraintLayout) rootView,
          btnSubDelComment, btnSubLove, icTypeCreator, icTypePass, icTypeSubscribe,
          imgSubCommentLove, subCommentHeadImg, subItemRootView, tvShowMoreComment,
          tvSubCommentContent, tvSubCommentLoveCount, tvSubCommentPersonName, tvSubCommentTime);
    }
    // This is reached only through a break, and getResourceName turns the stored int into the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
