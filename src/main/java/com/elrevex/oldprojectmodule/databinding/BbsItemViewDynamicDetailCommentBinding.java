/*
 * Binds the bbs_item_view_dynamic_detail_comment layout. inflate builds it and hands the root to
 * bind, which finds thirteen required children beneath the ConstraintLayout root and passes them,
 * with the root, to the private constructor. itemCommentRootView is not searched for but taken
 * from the root view itself, so it and getRoot return the same object. A missing child stops bind
 * with a NullPointerException naming that id, so a built binding never holds a null field.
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

public final class BbsItemViewDynamicDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelComment;

  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final ImageView btnTopComment;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final ImageView icTypePass;

  @NonNull
  public final ImageView icTypeSubscribe;

  @NonNull
  public final ImageView imgCommentLove;

  @NonNull
  public final CircleImageView itemCommentHeadImg;

  /**
   * Filled by a cast of the root in bind, never by a child lookup, so changes made through it,
   * such as padding or listeners, also affect the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemCommentRootView;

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
   * Called only from bind, where rootView and itemCommentRootView arrive as the same instance.
   * Many parameters share ImageView or TextView, so the order must match bind's call exactly.
   */
  private BbsItemViewDynamicDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelComment, @NonNull LinearLayout btnLove,
      @NonNull ImageView btnTopComment, @NonNull ImageView icTypeCreator,
      @NonNull ImageView icTypePass, @NonNull ImageView icTypeSubscribe,
      @NonNull ImageView imgCommentLove, @NonNull CircleImageView itemCommentHeadImg,
      @NonNull ConstraintLayout itemCommentRootView, @NonNull RecyclerView itemSubComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentLoveCount,
      @NonNull TextView tvCommentPersonName, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.btnDelComment = btnDelComment;
    this.btnLove = btnLove;
    this.btnTopComment = btnTopComment;
    this.icTypeCreator = icTypeCreator;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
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
  public static BbsItemViewDynamicDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsItemViewDynamicDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. Attachment happens by hand next, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bbs_item_view_dynamic_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView only, so btn_love and the ic_type ids, which the dynamic detail
   * header layout also uses, resolve to this item's own views.
   */
  @NonNull
  public static BbsItemViewDynamicDetailCommentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after the block; the return is reached only when all
    // thirteen lookups succeed.
    missingId: {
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

      // findChildViewById looks only at descendants of rootView, so the root's own view is taken
      // by a cast instead. This cast requires the root to be a ConstraintLayout.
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

      // rootView is cast again for the root field, giving the same object already held in
      // itemCommentRootView.
      return new BbsItemViewDynamicDetailCommentBinding((ConstraintLayout) rootView, btnDelComment,
          btnLove, btnTopComment, icTypeCreator, icTypePass, icTypeSubscribe, imgCommentLove,
          itemCommentHeadImg, itemCommentRootView, itemSubComment, tvCommentContent,
          tvCommentLoveCount, tvCommentPersonName, tvCommentTime);
    }
    // id holds the first lookup that returned null. For example, with only tv_comment_time
    // missing, every earlier lookup passed and the message names tv_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding with a null field is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
