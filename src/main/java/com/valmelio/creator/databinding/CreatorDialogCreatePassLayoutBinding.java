/*
 * Resolves the 19 named children of creator_dialog_create_pass_layout into final fields of one
 * object. They are two EditTexts with their count TextViews, a RecyclerView of tags, two option
 * rows with check images, cover and AI images, two progress widgets, status texts, and the preview
 * and create TextViews. inflate builds the tree and passes the root to bind, which looks up each
 * id in a fixed order and builds the binding only if every lookup succeeds. A missing view ends
 * binding with a NullPointerException naming that id. A view of the wrong class ends it with a
 * ClassCastException.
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
import com.elrevex.creator.widget.VideoUploadProgressView;
import com.valmelio.creator.widget.UploadProgressView;

import com.valmelio.creator.R;

/**
 * Binds creator_dialog_create_pass_layout (the create/edit pass panel: title, introduction, tags and the cover (upload or AI)).
 */
public final class CreatorDialogCreatePassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvPassnameNum;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final TextView tvIntroNum;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Typed as LinearLayout, so the layout must declare a LinearLayout or a subclass under
   * ll_upload_option; the same holds for ll_ai_option and cl_ai.
   */
  @NonNull
  public final LinearLayout llUploadOption;

  @NonNull
  public final ImageView ivUploadCheck;

  @NonNull
  public final LinearLayout llAiOption;

  @NonNull
  public final ImageView ivAiCheck;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout clAi;

  @NonNull
  public final ImageView ivAiImage;

  @NonNull
  public final TextView tvAiEdit;

  /**
   * pbUpload and progressUpload come from two different widget classes in two packages. The layout
   * must use exactly those classes, or subclasses, under pb_upload and progress_upload, or the
   * assignment in bind throws.
   */
  @NonNull
  public final VideoUploadProgressView pbUpload;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final UploadProgressView progressUpload;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView btnCreate;

  /**
   * The twenty parameters follow field order, and bind passes its views in the same order. Adding
   * a view means changing the field, this constructor and the call in bind together.
   */
  private CreatorDialogCreatePassLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle, @NonNull TextView tvPassnameNum, @NonNull EditText etIntro, @NonNull TextView tvIntroNum, @NonNull RecyclerView rvTag, @NonNull LinearLayout llUploadOption, @NonNull ImageView ivUploadCheck, @NonNull LinearLayout llAiOption, @NonNull ImageView ivAiCheck, @NonNull ImageView ivCover, @NonNull LinearLayout clAi, @NonNull ImageView ivAiImage, @NonNull TextView tvAiEdit, @NonNull VideoUploadProgressView pbUpload, @NonNull TextView tvState, @NonNull TextView tvUploadStatus, @NonNull UploadProgressView progressUpload, @NonNull TextView btnPreview, @NonNull TextView btnCreate) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.tvPassnameNum = tvPassnameNum;
    this.etIntro = etIntro;
    this.tvIntroNum = tvIntroNum;
    this.rvTag = rvTag;
    this.llUploadOption = llUploadOption;
    this.ivUploadCheck = ivUploadCheck;
    this.llAiOption = llAiOption;
    this.ivAiCheck = ivAiCheck;
    this.ivCover = ivCover;
    this.clAi = clAi;
    this.ivAiImage = ivAiImage;
    this.tvAiEdit = tvAiEdit;
    this.pbUpload = pbUpload;
    this.tvState = tvState;
    this.tvUploadStatus = tvUploadStatus;
    this.progressUpload = progressUpload;
    this.btnPreview = btnPreview;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogCreatePassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters are not resolved against a
    // container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogCreatePassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns this layout's own root rather than parent. addView then
    // attaches it only on request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.creator_dialog_create_pass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogCreatePassLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being checked; a break leaves it set to the first id that failed.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      // Every step has the same shape: set id, look the view up, break on null. Steps run top to
      // bottom, so this count label is checked only after et_title was found.
      id = R.id.tv_passname_num;
      TextView tvPassnameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassnameNum == null) {
        break missingId;
      }
      id = R.id.et_intro;
      EditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }
      id = R.id.tv_intro_num;
      TextView tvIntroNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroNum == null) {
        break missingId;
      }
      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }
      id = R.id.ll_upload_option;
      LinearLayout llUploadOption = ViewBindings.findChildViewById(rootView, id);
      if (llUploadOption == null) {
        break missingId;
      }
      id = R.id.iv_upload_check;
      ImageView ivUploadCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCheck == null) {
        break missingId;
      }
      id = R.id.ll_ai_option;
      LinearLayout llAiOption = ViewBindings.findChildViewById(rootView, id);
      if (llAiOption == null) {
        break missingId;
      }
      id = R.id.iv_ai_check;
      ImageView ivAiCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCheck == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      // Declared as a LinearLayout. A different view class under cl_ai throws ClassCastException
      // on this assignment, before the null check runs.
      id = R.id.cl_ai;
      LinearLayout clAi = ViewBindings.findChildViewById(rootView, id);
      if (clAi == null) {
        break missingId;
      }
      id = R.id.iv_ai_image;
      ImageView ivAiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAiImage == null) {
        break missingId;
      }
      id = R.id.tv_ai_edit;
      TextView tvAiEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAiEdit == null) {
        break missingId;
      }
      // This lookup and the one at progress_upload use the same generic call. The target class
      // comes only from the declared variable type.
      id = R.id.pb_upload;
      VideoUploadProgressView pbUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbUpload == null) {
        break missingId;
      }
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }
      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }
      id = R.id.progress_upload;
      UploadProgressView progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }
      id = R.id.btn_preview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }
      // Final lookup; reaching the return means all 19 views were found.
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }
      // The arguments must match the constructor's parameter order. Two TextViews or two
      // ImageViews passed in swapped positions would still compile, but the fields would point to
      // the wrong views.
      return new CreatorDialogCreatePassLayoutBinding((LinearLayout) rootView, etTitle, tvPassnameNum, etIntro, tvIntroNum, rvTag, llUploadOption, ivUploadCheck, llAiOption, ivAiCheck, ivCover, clAi, ivAiImage, tvAiEdit, pbUpload, tvState, tvUploadStatus, progressUpload, btnPreview, btnCreate);
    }
    // Example: if et_title is present but tv_passname_num is missing, the second step breaks with
    // id set to R.id.tv_passname_num. Nothing after it is checked, so any later missing view is
    // reported only once that one is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
