/*
 * Keeps typed references to nineteen views under a LinearLayout root. Instances are produced by
 * inflating the layout or by wrapping an existing view. Both inflate overloads delegate to bind,
 * which looks up the views by id in a fixed order. bind stops at the first absent view and throws
 * a NullPointerException naming its id, and it calls the private constructor only when all
 * nineteen are found. Every field is final and set once, so a binding's view references do not
 * change after bind returns.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorFooterViewUploadPassDynamicBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as the LinearLayout that bind casts rootView to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view with this id must be a ConstraintLayout or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnChoosePass;

  @NonNull
  public final ConstraintLayout btnPassTime;

  @NonNull
  public final TextView btnPreviewClose;

  @NonNull
  public final TextView btnPreviewOpen;

  @NonNull
  public final TextView btnStatusPrivate;

  @NonNull
  public final TextView btnStatusPublic;

  @NonNull
  public final ConstraintLayout contentStatusLayout;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View contentStatusLine;

  @NonNull
  public final TextView labelPublishPassName;

  /**
   * The view with this id must be a CardView or a subclass for bind to succeed.
   */
  @NonNull
  public final CardView passImgCard;

  @NonNull
  public final View passLine;

  @NonNull
  public final View passTypeLine;

  @NonNull
  public final View previewLine;

  @NonNull
  public final ConstraintLayout previewSetLayout;

  @NonNull
  public final ImageView specialImg;

  @NonNull
  public final TextView tvContentStatus;

  @NonNull
  public final TextView tvPassDisplayTime;

  @NonNull
  public final TextView tvPreviewVideo;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Only stores references and performs no checks, because bind has already rejected any missing
   * view.
   */
  private CreatorFooterViewUploadPassDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnChoosePass, @NonNull ConstraintLayout btnPassTime,
      @NonNull TextView btnPreviewClose, @NonNull TextView btnPreviewOpen,
      @NonNull TextView btnStatusPrivate, @NonNull TextView btnStatusPublic,
      @NonNull ConstraintLayout contentStatusLayout, @NonNull View contentStatusLine,
      @NonNull TextView labelPublishPassName, @NonNull CardView passImgCard,
      @NonNull View passLine, @NonNull View passTypeLine, @NonNull View previewLine,
      @NonNull ConstraintLayout previewSetLayout, @NonNull ImageView specialImg,
      @NonNull TextView tvContentStatus, @NonNull TextView tvPassDisplayTime,
      @NonNull TextView tvPreviewVideo, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.btnChoosePass = btnChoosePass;
    this.btnPassTime = btnPassTime;
    this.btnPreviewClose = btnPreviewClose;
    this.btnPreviewOpen = btnPreviewOpen;
    this.btnStatusPrivate = btnStatusPrivate;
    this.btnStatusPublic = btnStatusPublic;
    this.contentStatusLayout = contentStatusLayout;
    this.contentStatusLine = contentStatusLine;
    this.labelPublishPassName = labelPublishPassName;
    this.passImgCard = passImgCard;
    this.passLine = passLine;
    this.passTypeLine = passTypeLine;
    this.previewLine = previewLine;
    this.previewSetLayout = previewSetLayout;
    this.specialImg = specialImg;
    this.tvContentStatus = tvContentStatus;
    this.tvPassDisplayTime = tvPassDisplayTime;
    this.tvPreviewVideo = tvPreviewVideo;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorFooterViewUploadPassDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the resource are
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorFooterViewUploadPassDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent, which is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.creator_footer_view_upload_pass_dynamic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorFooterViewUploadPassDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block through break, skipping the constructor call and reaching
    // the error code below.
    missingId: {
      id = R.id.btn_choose_pass;
      // The generic result is cast to ConstraintLayout at this assignment. A view of another class
      // with this id therefore throws ClassCastException instead of breaking to missingId.
      ConstraintLayout btnChoosePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePass == null) {
        break missingId;
      }

      id = R.id.btn_pass_time;
      ConstraintLayout btnPassTime = ViewBindings.findChildViewById(rootView, id);
      if (btnPassTime == null) {
        break missingId;
      }

      id = R.id.btn_preview_close;
      TextView btnPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewClose == null) {
        break missingId;
      }

      id = R.id.btn_preview_open;
      TextView btnPreviewOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewOpen == null) {
        break missingId;
      }

      id = R.id.btn_status_private;
      TextView btnStatusPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusPrivate == null) {
        break missingId;
      }

      id = R.id.btn_status_public;
      TextView btnStatusPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusPublic == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both this view and a later one are absent, only
      // this id is reported.
      id = R.id.content_status_layout;
      ConstraintLayout contentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusLayout == null) {
        break missingId;
      }

      // Only presence is checked; being declared as View, this line accepts any view type.
      id = R.id.content_status_line;
      View contentStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusLine == null) {
        break missingId;
      }

      id = R.id.label_publish_pass_name;
      TextView labelPublishPassName = ViewBindings.findChildViewById(rootView, id);
      if (labelPublishPassName == null) {
        break missingId;
      }

      id = R.id.pass_img_card;
      CardView passImgCard = ViewBindings.findChildViewById(rootView, id);
      if (passImgCard == null) {
        break missingId;
      }

      id = R.id.pass_line;
      View passLine = ViewBindings.findChildViewById(rootView, id);
      if (passLine == null) {
        break missingId;
      }

      id = R.id.pass_type_line;
      View passTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (passTypeLine == null) {
        break missingId;
      }

      id = R.id.preview_line;
      View previewLine = ViewBindings.findChildViewById(rootView, id);
      if (previewLine == null) {
        break missingId;
      }

      id = R.id.preview_set_layout;
      ConstraintLayout previewSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewSetLayout == null) {
        break missingId;
      }

      // Must be an ImageView or a subclass of it.
      id = R.id.special_img;
      ImageView specialImg = ViewBindings.findChildViewById(rootView, id);
      if (specialImg == null) {
        break missingId;
      }

      id = R.id.tv_content_status;
      TextView tvContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStatus == null) {
        break missingId;
      }

      id = R.id.tv_pass_display_time;
      TextView tvPassDisplayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPassDisplayTime == null) {
        break missingId;
      }

      id = R.id.tv_preview_video;
      TextView tvPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewVideo == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all nineteen views were found.
      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new CreatorFooterViewUploadPassDynamicBinding((LinearLayout) rootView, btnChoosePass,
          btnPassTime, btnPreviewClose, btnPreviewOpen, btnStatusPrivate, btnStatusPublic,
          contentStatusLayout, contentStatusLine, labelPublishPassName, passImgCard, passLine,
          passTypeLine, previewLine, previewSetLayout, specialImg, tvContentStatus,
          tvPassDisplayTime, tvPreviewVideo, tvTimeLabel);
    }
    // Reached only through a break. id still holds the failed lookup's id, so if pass_line is
    // absent the message carries R.id.pass_line's name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
