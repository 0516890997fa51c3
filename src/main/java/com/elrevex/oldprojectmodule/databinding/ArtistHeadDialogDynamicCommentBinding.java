/*
 * Binds the artist_head_dialog_dynamic_comment layout, whose eleven child views include a
 * CircleImageView, four ImageViews, a LinearLayout, four TextViews and a plain View. inflate
 * creates the root without attaching it and adds it to the parent only on request. bind then
 * resolves each child in a fixed order and builds the holder through the private constructor, or
 * throws NullPointerException naming the first ID not found. The holder keeps no state beyond
 * these final references.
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

public final class ArtistHeadDialogDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any widget with the btm_line ID is accepted.
   */
  @NonNull
  public final View btmLine;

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

  /**
   * The layout must use CircleImageView, or a subclass, for this ID; otherwise the typed lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView itemCommentHeadImg;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentLoveCount;

  @NonNull
  public final TextView tvCommentPersonName;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Invoked only from bind, with eleven non-null children plus the root.
   */
  private ArtistHeadDialogDynamicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmLine, @NonNull ImageView btnDelComment, @NonNull LinearLayout btnLove,
      @NonNull ImageView btnTopComment, @NonNull ImageView creatorTag,
      @NonNull ImageView imgCommentLove, @NonNull CircleImageView itemCommentHeadImg,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentLoveCount,
      @NonNull TextView tvCommentPersonName, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.btmLine = btmLine;
    this.btnDelComment = btnDelComment;
    this.btnLove = btnLove;
    this.btnTopComment = btnTopComment;
    this.creatorTag = creatorTag;
    this.imgCommentLove = imgCommentLove;
    this.itemCommentHeadImg = itemCommentHeadImg;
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
  public static ArtistHeadDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistHeadDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because attaching there would return the
    // parent instead of this root.
    View root = inflater.inflate(R.layout.artist_head_dialog_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistHeadDialogDynamicCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Eleven lookups run in field order. If, say, creator_tag is missing, the first four succeed,
    // id is R.id.creator_tag, and the six later lookups are skipped.
    missingId: {
      id = R.id.btm_line;
      View btmLine = ViewBindings.findChildViewById(rootView, id);
      if (btmLine == null) {
        break missingId;
      }

      id = R.id.btn_del_comment;
      ImageView btnDelComment = ViewBindings.findChildViewById(rootView, id);
      if (btnDelComment == null) {
        break missingId;
      }

      // R.id.btn_love is the same constant the activity detail binding uses, but there it is found
      // inside a different root, so the two do not clash.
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

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout shows up as ClassCastException, not as the missing-ID message.
      return new ArtistHeadDialogDynamicCommentBinding((ConstraintLayout) rootView, btmLine,
          btnDelComment, btnLove, btnTopComment, creatorTag, imgCommentLove, itemCommentHeadImg,
          tvCommentContent, tvCommentLoveCount, tvCommentPersonName, tvCommentTime);
    }
    // getResourceName gives the full resource name, so a missing tv_comment_time yields a message
    // ending in id/tv_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
