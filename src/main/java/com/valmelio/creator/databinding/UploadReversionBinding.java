/*
 * Binds a video upload-and-edit form under a LinearLayout root. It covers preview controllers, an
 * upload progress section, title and description inputs with count labels, a RecyclerView of
 * labels, and a row of status and action controls. bind looks up twenty-two children by id in
 * declaration order. Unlike the other bindings, it also fills rootLayout with the root itself, so
 * rootLayout and getRoot() return one object. Every field is final and non-null once bind returns;
 * an absent id or a root that is not a LinearLayout stops binding with an exception.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.creator.widget.VideoPreviewController;
import com.valmelio.creator.R;
import com.valmelio.creator.widget.UploadProgressView;

/**
 * View binding of upload_reversion.xml.
 */
public final class UploadReversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the same rootView, cast to LinearLayout, for both this field
   * and the private root, so this field is a public alias of getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * coverPreview and videoPreview share the VideoPreviewController type. Mixing up their ids or
   * constructor arguments would compile and bind each to the other's view.
   */
  @NonNull
  public final VideoPreviewController coverPreview;

  @NonNull
  public final TextView tvChangeCover;

  @NonNull
  public final TextView coverButton;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Its lookup casts to UploadProgressView, so a layout that declares another widget under
   * upload_progress throws ClassCastException during bind.
   */
  @NonNull
  public final UploadProgressView uploadProgress;

  @NonNull
  public final TextView cancelButton;

  /**
   * etVideoTitle and etVideoDes are EditTexts, and tvTitleCount and tvDesCount are plain
   * TextViews. Nothing here links an input to its count, so any length display must be updated by
   * code outside this class.
   */
  @NonNull
  public final EditText etVideoTitle;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final EditText etVideoDes;

  @NonNull
  public final TextView tvDesCount;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final TextView tvChangeContent;

  @NonNull
  public final VideoPreviewController videoPreview;

  /**
   * Typed as plain View, so any widget under card_min_video_mask satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View cardMinVideoMask;

  @NonNull
  public final TextView tvMinVideoLabel;

  @NonNull
  public final LinearLayout defaultPreviewVideoLayout;

  /**
   * uploadButton, previewButton, statusPrivate and statusPublic are TextViews, while submitButton
   * is a Button. Changing a widget's type in the layout requires changing the matching field,
   * parameter and lookup variable here together.
   */
  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final TextView previewButton;

  @NonNull
  public final TextView statusPrivate;

  @NonNull
  public final TextView statusPublic;

  @NonNull
  public final Button submitButton;

  /**
   * Twenty-four parameters in field order, with the first two receiving the same view. Argument
   * order in bind must match exactly, because many adjacent parameters share a type.
   */
  private UploadReversionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView backButton, @NonNull VideoPreviewController coverPreview, @NonNull TextView tvChangeCover, @NonNull TextView coverButton, @NonNull LinearLayout progressLayout, @NonNull UploadProgressView uploadProgress, @NonNull TextView cancelButton, @NonNull EditText etVideoTitle, @NonNull TextView tvTitleCount, @NonNull EditText etVideoDes, @NonNull TextView tvDesCount, @NonNull RecyclerView labelRecycler, @NonNull TextView tvChangeContent, @NonNull VideoPreviewController videoPreview, @NonNull View cardMinVideoMask, @NonNull TextView tvMinVideoLabel, @NonNull LinearLayout defaultPreviewVideoLayout, @NonNull TextView uploadButton, @NonNull TextView previewButton, @NonNull TextView statusPrivate, @NonNull TextView statusPublic, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.coverPreview = coverPreview;
    this.tvChangeCover = tvChangeCover;
    this.coverButton = coverButton;
    this.progressLayout = progressLayout;
    this.uploadProgress = uploadProgress;
    this.cancelButton = cancelButton;
    this.etVideoTitle = etVideoTitle;
    this.tvTitleCount = tvTitleCount;
    this.etVideoDes = etVideoDes;
    this.tvDesCount = tvDesCount;
    this.labelRecycler = labelRecycler;
    this.tvChangeContent = tvChangeContent;
    this.videoPreview = videoPreview;
    this.cardMinVideoMask = cardMinVideoMask;
    this.tvMinVideoLabel = tvMinVideoLabel;
    this.defaultPreviewVideoLayout = defaultPreviewVideoLayout;
    this.uploadButton = uploadButton;
    this.previewButton = previewButton;
    this.statusPrivate = statusPrivate;
    this.statusPublic = statusPublic;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadReversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadReversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Because attachToRoot is false, the inflated view
    // itself is returned rather than the parent, which bind needs to cast it as the root.
    View root = inflater.inflate(R.layout.upload_reversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadReversionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from back_button to submit_button. The first null breaks out with id still set
    // to the failed id, so the views after it go unchecked.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.cover_preview;
      // findChildViewById is generic, so the result is cast to VideoPreviewController here; a
      // different widget under cover_preview fails with ClassCastException.
      VideoPreviewController coverPreview = ViewBindings.findChildViewById(rootView, id);
      if (coverPreview == null) {
        break missingId;
      }
      id = R.id.tv_change_cover;
      TextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }
      id = R.id.cover_button;
      TextView coverButton = ViewBindings.findChildViewById(rootView, id);
      if (coverButton == null) {
        break missingId;
      }
      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.upload_progress;
      UploadProgressView uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.et_video_title;
      EditText etVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVideoTitle == null) {
        break missingId;
      }
      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }
      id = R.id.et_video_des;
      EditText etVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDes == null) {
        break missingId;
      }
      id = R.id.tv_des_count;
      TextView tvDesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDesCount == null) {
        break missingId;
      }
      id = R.id.label_recycler;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }
      id = R.id.tv_change_content;
      TextView tvChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeContent == null) {
        break missingId;
      }
      id = R.id.video_preview;
      // Same type as coverPreview but a separate id, so the two controllers are independent fields
      // even though they are interchangeable to the compiler.
      VideoPreviewController videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }
      id = R.id.card_min_video_mask;
      View cardMinVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (cardMinVideoMask == null) {
        break missingId;
      }
      id = R.id.tv_min_video_label;
      TextView tvMinVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinVideoLabel == null) {
        break missingId;
      }
      id = R.id.default_preview_video_layout;
      LinearLayout defaultPreviewVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreviewVideoLayout == null) {
        break missingId;
      }
      id = R.id.upload_button;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }
      id = R.id.preview_button;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }
      id = R.id.status_private;
      TextView statusPrivate = ViewBindings.findChildViewById(rootView, id);
      if (statusPrivate == null) {
        break missingId;
      }
      id = R.id.status_public;
      TextView statusPublic = ViewBindings.findChildViewById(rootView, id);
      if (statusPublic == null) {
        break missingId;
      }
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // rootView appears twice, once as the private root and once as rootLayout. If the layout's
      // root is not a LinearLayout, this single line fails for both with ClassCastException.
      return new UploadReversionBinding((LinearLayout) rootView, (LinearLayout) rootView, backButton, coverPreview, tvChangeCover, coverButton, progressLayout, uploadProgress, cancelButton, etVideoTitle, tvTitleCount, etVideoDes, tvDesCount, labelRecycler, tvChangeContent, videoPreview, cardMinVideoMask, tvMinVideoLabel, defaultPreviewVideoLayout, uploadButton, previewButton, statusPrivate, statusPublic, submitButton);
    }
    // For example, if the layout lacked status_public, the first twenty lookups succeed, id holds
    // R.id.status_public and the message ends with id/status_public; submit_button is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
