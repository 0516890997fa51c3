/*
 * Exposes fourteen child views of the channel creation layout as final fields beside its
 * LinearLayout root, including two EditText inputs, two UploadProgressView widgets and a
 * RecyclerView. inflate builds the tree, optionally attaches it, and passes it to bind, which
 * looks up each ID in declaration order and feeds the results to the private constructor. A failed
 * lookup ends the sequence with a NullPointerException carrying the resource name, so no instance
 * is created with a missing view.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.widget.UploadProgressView;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_create_channel (the create/edit channel page: name, description, cover, labels).
 */
public final class CreatorActivityCreateChannelBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot, distinct from the rootLayout field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final TextView tvTopName;

  /**
   * Found by ID under rootView's children, so it is a descendant and cannot be the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText inputChannelName;

  @NonNull
  public final EditText inputChannelDes;

  @NonNull
  public final TextView tvIntroductionsWordNumber;

  @NonNull
  public final LinearLayout etUploadFileCover;

  @NonNull
  public final ImageView etUploadFilelogo;

  /**
   * posterProgress and uploadProgress share a type but have separate IDs, so the layout must
   * declare both for bind to succeed.
   */
  @NonNull
  public final UploadProgressView posterProgress;

  @NonNull
  public final TextView posterUploadMsg;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final UploadProgressView uploadProgress;

  /**
   * bind only locates the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTypeLabel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so every instance comes from bind with all fourteen views already found.
   */
  private CreatorActivityCreateChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackImg, @NonNull TextView tvTopName, @NonNull LinearLayout rootLayout, @NonNull EditText inputChannelName, @NonNull EditText inputChannelDes, @NonNull TextView tvIntroductionsWordNumber, @NonNull LinearLayout etUploadFileCover, @NonNull ImageView etUploadFilelogo, @NonNull UploadProgressView posterProgress, @NonNull TextView posterUploadMsg, @NonNull TextView tvUploadStatus, @NonNull UploadProgressView uploadProgress, @NonNull RecyclerView rvTypeLabel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.tvTopName = tvTopName;
    this.rootLayout = rootLayout;
    this.inputChannelName = inputChannelName;
    this.inputChannelDes = inputChannelDes;
    this.tvIntroductionsWordNumber = tvIntroductionsWordNumber;
    this.etUploadFileCover = etUploadFileCover;
    this.etUploadFilelogo = etUploadFilelogo;
    this.posterProgress = posterProgress;
    this.posterUploadMsg = posterUploadMsg;
    this.tvUploadStatus = tvUploadStatus;
    this.uploadProgress = uploadProgress;
    this.rvTypeLabel = rvTypeLabel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the tree comes back detached.
   */
  @NonNull
  public static CreatorActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only informs layout parameters; the attach, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.creator_activity_create_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityCreateChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; the first absent view in this order is the one named in the
      // exception.
      id = R.id.iv_back_img;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }
      id = R.id.tv_top_name;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.input_channel_name;
      EditText inputChannelName = ViewBindings.findChildViewById(rootView, id);
      if (inputChannelName == null) {
        break missingId;
      }
      id = R.id.input_channel_des;
      EditText inputChannelDes = ViewBindings.findChildViewById(rootView, id);
      if (inputChannelDes == null) {
        break missingId;
      }
      id = R.id.tv_introductions_word_number;
      TextView tvIntroductionsWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionsWordNumber == null) {
        break missingId;
      }
      // etUploadFileCover is bound as a LinearLayout and etUploadFilelogo as an ImageView; an
      // element of another type under either ID throws ClassCastException on assignment.
      id = R.id.et_upload_file_cover;
      LinearLayout etUploadFileCover = ViewBindings.findChildViewById(rootView, id);
      if (etUploadFileCover == null) {
        break missingId;
      }
      id = R.id.et_upload_filelogo;
      ImageView etUploadFilelogo = ViewBindings.findChildViewById(rootView, id);
      if (etUploadFilelogo == null) {
        break missingId;
      }
      id = R.id.poster_progress;
      UploadProgressView posterProgress = ViewBindings.findChildViewById(rootView, id);
      if (posterProgress == null) {
        break missingId;
      }
      id = R.id.poster_upload_msg;
      TextView posterUploadMsg = ViewBindings.findChildViewById(rootView, id);
      if (posterUploadMsg == null) {
        break missingId;
      }
      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }
      id = R.id.upload_progress;
      UploadProgressView uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }
      id = R.id.rv_type_label;
      RecyclerView rvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeLabel == null) {
        break missingId;
      }
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // The root cast runs only once all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CreatorActivityCreateChannelBinding((LinearLayout) rootView, ivBackImg, tvTopName, rootLayout, inputChannelName, inputChannelDes, tvIntroductionsWordNumber, etUploadFileCover, etUploadFilelogo, posterProgress, posterUploadMsg, tvUploadStatus, uploadProgress, rvTypeLabel, tvSubmit);
    }
    // Example: if only tv_submit is missing, the thirteen earlier lookups succeed, id ends as
    // R.id.tv_submit, and the message ends with the package:id/tv_submit name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing ID is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
