/*
 * Binds a scrolling form layout with two video preview areas and their cover images and captions,
 * a cover picker, title and description inputs with counters, and three action controls. inflate
 * builds the tree from the layout resource and forwards the root to bind. bind looks up all
 * seventeen children in declaration order and stops at the first one it cannot find, reporting its
 * resource name. A returned instance therefore holds every child non-null. The fields are final
 * and assigned once in the private constructor, so re-binding means creating a new instance.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.creator.widget.VideoPreviewController;
import com.valmelio.creator.R;

/**
 * View binding of creator_list.xml.
 */
public final class CreatorListBinding implements ViewBinding {
  /**
   * ScrollView allows only one direct child, so all the views below sit deeper in the tree.
   * findChildViewById still finds them because each direct child's findViewById searches its own
   * descendants.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each video area is a VideoPreviewController followed by an image and a caption for its cover.
   * The second area begins at previewVideoController.
   */
  @NonNull
  public final VideoPreviewController mainVideoController;

  @NonNull
  public final ImageView imgMainVideoCover;

  @NonNull
  public final TextView tvMainVideoCover;

  @NonNull
  public final TextView btnChangeMinVideo;

  @NonNull
  public final VideoPreviewController previewVideoController;

  @NonNull
  public final ImageView imgPreviewVideoCover;

  @NonNull
  public final TextView tvPreviewVideoCover;

  @NonNull
  public final TextView btnChangeCover;

  /**
   * This image and the caption after it are separate from the two video covers above, and have
   * their own ids.
   */
  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final TextView tvCoverImgVideoCover;

  /**
   * Title and description are each an EditText paired with a counter TextView. The binding does
   * not connect them; any counting must be wired up by the caller.
   */
  @NonNull
  public final EditText etVideoTitle;

  @NonNull
  public final TextView tvVideoTitleCount;

  @NonNull
  public final EditText etVideoDes;

  @NonNull
  public final TextView tvVideoDesCount;

  /**
   * btnOpenWeb is a TextView while btnRacking and btnSave are Buttons, so their fields differ in
   * type even though all three act as controls.
   */
  @NonNull
  public final TextView btnOpenWeb;

  @NonNull
  public final Button btnRacking;

  @NonNull
  public final Button btnSave;

  /**
   * The parameter order must match the argument order in bind exactly. Several neighbours share a
   * type, so a swap would compile and silently misassign fields.
   */
  private CreatorListBinding(@NonNull ScrollView rootView, @NonNull VideoPreviewController mainVideoController, @NonNull ImageView imgMainVideoCover, @NonNull TextView tvMainVideoCover, @NonNull TextView btnChangeMinVideo, @NonNull VideoPreviewController previewVideoController, @NonNull ImageView imgPreviewVideoCover, @NonNull TextView tvPreviewVideoCover, @NonNull TextView btnChangeCover, @NonNull ImageView imgVideoCover, @NonNull TextView tvCoverImgVideoCover, @NonNull EditText etVideoTitle, @NonNull TextView tvVideoTitleCount, @NonNull EditText etVideoDes, @NonNull TextView tvVideoDesCount, @NonNull TextView btnOpenWeb, @NonNull Button btnRacking, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.mainVideoController = mainVideoController;
    this.imgMainVideoCover = imgMainVideoCover;
    this.tvMainVideoCover = tvMainVideoCover;
    this.btnChangeMinVideo = btnChangeMinVideo;
    this.previewVideoController = previewVideoController;
    this.imgPreviewVideoCover = imgPreviewVideoCover;
    this.tvPreviewVideoCover = tvPreviewVideoCover;
    this.btnChangeCover = btnChangeCover;
    this.imgVideoCover = imgVideoCover;
    this.tvCoverImgVideoCover = tvCoverImgVideoCover;
    this.etVideoTitle = etVideoTitle;
    this.tvVideoTitleCount = tvVideoTitleCount;
    this.etVideoDes = etVideoDes;
    this.tvVideoDesCount = tvVideoDesCount;
    this.btnOpenWeb = btnOpenWeb;
    this.btnRacking = btnRacking;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params from the XML stay unresolved until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below does so and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.creator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block at any point reports the child being
    // sought at that moment.
    missingId: {
      id = R.id.main_video_controller;
      // The inferred type must match the real view class. If main_video_controller were a plain
      // view, this line would throw ClassCastException rather than take the missing-id path.
      VideoPreviewController mainVideoController = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoController == null) {
        break missingId;
      }
      id = R.id.img_main_video_cover;
      ImageView imgMainVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgMainVideoCover == null) {
        break missingId;
      }
      id = R.id.tv_main_video_cover;
      TextView tvMainVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVideoCover == null) {
        break missingId;
      }
      id = R.id.btn_change_min_video;
      // This id is typed as TextView, while btn_racking and btn_save below are Buttons. Changing a
      // widget's class in the layout requires the matching type here.
      TextView btnChangeMinVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMinVideo == null) {
        break missingId;
      }
      id = R.id.preview_video_controller;
      VideoPreviewController previewVideoController = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoController == null) {
        break missingId;
      }
      id = R.id.img_preview_video_cover;
      ImageView imgPreviewVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewVideoCover == null) {
        break missingId;
      }
      id = R.id.tv_preview_video_cover;
      TextView tvPreviewVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewVideoCover == null) {
        break missingId;
      }
      id = R.id.btn_change_cover;
      TextView btnChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCover == null) {
        break missingId;
      }
      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }
      id = R.id.tv_cover_img_video_cover;
      TextView tvCoverImgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverImgVideoCover == null) {
        break missingId;
      }
      id = R.id.et_video_title;
      EditText etVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVideoTitle == null) {
        break missingId;
      }
      id = R.id.tv_video_title_count;
      TextView tvVideoTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleCount == null) {
        break missingId;
      }
      id = R.id.et_video_des;
      EditText etVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDes == null) {
        break missingId;
      }
      id = R.id.tv_video_des_count;
      TextView tvVideoDesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesCount == null) {
        break missingId;
      }
      id = R.id.btn_open_web;
      TextView btnOpenWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWeb == null) {
        break missingId;
      }
      // If both btn_racking and btn_save are missing, the check stops here and only btn_racking is
      // reported.
      id = R.id.btn_racking;
      Button btnRacking = ViewBindings.findChildViewById(rootView, id);
      if (btnRacking == null) {
        break missingId;
      }
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // Reached only after all seventeen checks pass. The root must be a ScrollView for the cast
      // to succeed.
      return new CreatorListBinding((ScrollView) rootView, mainVideoController, imgMainVideoCover, tvMainVideoCover, btnChangeMinVideo, previewVideoController, imgPreviewVideoCover, tvPreviewVideoCover, btnChangeCover, imgVideoCover, tvCoverImgVideoCover, etVideoTitle, tvVideoTitleCount, etVideoDes, tvVideoDesCount, btnOpenWeb, btnRacking, btnSave);
    }
    // getResourceName yields the full package:id/entry form, which identifies the layout entry
    // without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
