/*
 * Holds typed references to the views of the upload_video_reversion layout, looked up once so
 * callers read fields instead of searching the view tree. Both inflate overloads inflate
 * R.layout.upload_video_reversion and hand its root to bind. bind looks up 31 child ids in a fixed
 * order and passes them, with the root twice, to the private constructor. If any id is not found,
 * bind stops at that id and throws a NullPointerException naming it, so a binding exists only when
 * every view is present. The root must be a LinearLayout, because bind casts it to one.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.creator.widget.VideoPreviewController;
import com.valmelio.creator.R;

/**
 * View binding of upload_video_reversion.xml.
 */
public final class UploadVideoReversionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for this and rootLayout, so both fields
   * always name one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind passes the root view itself here, so unlike the fields below it is never
   * a descendant of rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * R.id.ll_back is the first id bind checks, so a layout without it fails with that name before
   * any other lookup runs.
   */
  @NonNull
  public final LinearLayout llBack;

  /**
   * The lookup under R.id.video_player is generic and unchecked, so a view of another class there
   * fails with ClassCastException on assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final VideoPreviewController videoPlayer;

  @NonNull
  public final ImageView ivPreviewCover;

  @NonNull
  public final TextView btnSelectCover;

  @NonNull
  public final TextView btnChangeCover;

  /**
   * etVideoTitle and etVideoDes are EditTexts. In bind's order each is followed by a TextView,
   * zjNumbercount and zjNumbercount1 respectively, found under separate ids.
   */
  @NonNull
  public final EditText etVideoTitle;

  @NonNull
  public final TextView zjNumbercount;

  @NonNull
  public final EditText etVideoDes;

  @NonNull
  public final TextView zjNumbercount1;

  @NonNull
  public final LinearLayout layoutLabelMenu;

  @NonNull
  public final TextView tvLabelMenu;

  /**
   * Typed as a plain View, so whatever widget sits under R.id.line_view passes; only its presence
   * is checked.
   */
  @NonNull
  public final View lineView;

  /**
   * An androidx RecyclerView; a list class of another kind under R.id.rv_label_menu would fail the
   * cast in bind.
   */
  @NonNull
  public final RecyclerView rvLabelMenu;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView btnPreviewOpen;

  @NonNull
  public final TextView btnPreviewClose;

  @NonNull
  public final TextView btnPriPublic;

  @NonNull
  public final TextView btnPriakrPublic;

  @NonNull
  public final TextView labelPrivate;

  @NonNull
  public final LinearLayout contentStatusLayout;

  /**
   * Bound as an EditText from R.id.tv_pwd, unlike the TextView fields around it.
   */
  @NonNull
  public final EditText tvPwd;

  /**
   * Typed as the platform android.widget.Switch, so the view under R.id.unlock_switch must be that
   * class or a subclass.
   */
  @NonNull
  public final Switch unlockSwitch;

  @NonNull
  public final TextView tvUnlockSet;

  @NonNull
  public final LinearLayout chooseUnlockSizeLayout;

  /**
   * passCountFirst to passCountThird are TextViews, while passCountTouch and editDefaultUnlockSize
   * after them are EditTexts.
   */
  @NonNull
  public final TextView passCountFirst;

  @NonNull
  public final TextView passCountSecond;

  @NonNull
  public final TextView passCountThird;

  @NonNull
  public final EditText passCountTouch;

  @NonNull
  public final EditText editDefaultUnlockSize;

  @NonNull
  public final ImageView icEditPassCount;

  /**
   * R.id.btn_upload is the last id bind checks; reaching it means all 30 earlier lookups
   * succeeded.
   */
  @NonNull
  public final Button btnUpload;

  private UploadVideoReversionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull LinearLayout llBack, @NonNull VideoPreviewController videoPlayer, @NonNull ImageView ivPreviewCover, @NonNull TextView btnSelectCover, @NonNull TextView btnChangeCover, @NonNull EditText etVideoTitle, @NonNull TextView zjNumbercount, @NonNull EditText etVideoDes, @NonNull TextView zjNumbercount1, @NonNull LinearLayout layoutLabelMenu, @NonNull TextView tvLabelMenu, @NonNull View lineView, @NonNull RecyclerView rvLabelMenu, @NonNull TextView tvSelectTime, @NonNull TextView btnPreviewOpen, @NonNull TextView btnPreviewClose, @NonNull TextView btnPriPublic, @NonNull TextView btnPriakrPublic, @NonNull TextView labelPrivate, @NonNull LinearLayout contentStatusLayout, @NonNull EditText tvPwd, @NonNull Switch unlockSwitch, @NonNull TextView tvUnlockSet, @NonNull LinearLayout chooseUnlockSizeLayout, @NonNull TextView passCountFirst, @NonNull TextView passCountSecond, @NonNull TextView passCountThird, @NonNull EditText passCountTouch, @NonNull EditText editDefaultUnlockSize, @NonNull ImageView icEditPassCount, @NonNull Button btnUpload) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llBack = llBack;
    this.videoPlayer = videoPlayer;
    this.ivPreviewCover = ivPreviewCover;
    this.btnSelectCover = btnSelectCover;
    this.btnChangeCover = btnChangeCover;
    this.etVideoTitle = etVideoTitle;
    this.zjNumbercount = zjNumbercount;
    this.etVideoDes = etVideoDes;
    this.zjNumbercount1 = zjNumbercount1;
    this.layoutLabelMenu = layoutLabelMenu;
    this.tvLabelMenu = tvLabelMenu;
    this.lineView = lineView;
    this.rvLabelMenu = rvLabelMenu;
    this.tvSelectTime = tvSelectTime;
    this.btnPreviewOpen = btnPreviewOpen;
    this.btnPreviewClose = btnPreviewClose;
    this.btnPriPublic = btnPriPublic;
    this.btnPriakrPublic = btnPriakrPublic;
    this.labelPrivate = labelPrivate;
    this.contentStatusLayout = contentStatusLayout;
    this.tvPwd = tvPwd;
    this.unlockSwitch = unlockSwitch;
    this.tvUnlockSet = tvUnlockSet;
    this.chooseUnlockSizeLayout = chooseUnlockSizeLayout;
    this.passCountFirst = passCountFirst;
    this.passCountSecond = passCountSecond;
    this.passCountThird = passCountThird;
    this.passCountTouch = passCountTouch;
    this.editDefaultUnlockSize = editDefaultUnlockSize;
    this.icEditPassCount = icEditPassCount;
    this.btnUpload = btnUpload;
  }

  /**
   * Returns the root narrowed to LinearLayout, where ViewBinding only promises a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so its layout_width and
   * layout_height attributes are not applied until it is added somewhere with params.
   */
  @NonNull
  public static UploadVideoReversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadVideoReversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. parent only supplies layout params,
    // and inflate returns the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.upload_video_reversion, parent, false);
    // parent is dereferenced on this path, so callers passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadVideoReversionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Every lookup breaks out of this block at the first null and skips the rest. For example, if
    // ll_back is found but video_player is not, id is R.id.video_player at the throw below.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      id = R.id.video_player;
      VideoPreviewController videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      id = R.id.iv_preview_cover;
      ImageView ivPreviewCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCover == null) {
        break missingId;
      }
      id = R.id.btn_select_cover;
      TextView btnSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCover == null) {
        break missingId;
      }
      id = R.id.btn_change_cover;
      TextView btnChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCover == null) {
        break missingId;
      }
      id = R.id.et_video_title;
      EditText etVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVideoTitle == null) {
        break missingId;
      }
      id = R.id.zj_numbercount;
      TextView zjNumbercount = ViewBindings.findChildViewById(rootView, id);
      if (zjNumbercount == null) {
        break missingId;
      }
      id = R.id.et_video_des;
      EditText etVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDes == null) {
        break missingId;
      }
      id = R.id.zj_numbercount1;
      TextView zjNumbercount1 = ViewBindings.findChildViewById(rootView, id);
      if (zjNumbercount1 == null) {
        break missingId;
      }
      id = R.id.layout_label_menu;
      LinearLayout layoutLabelMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelMenu == null) {
        break missingId;
      }
      id = R.id.tv_label_menu;
      TextView tvLabelMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMenu == null) {
        break missingId;
      }
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      id = R.id.rv_label_menu;
      RecyclerView rvLabelMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelMenu == null) {
        break missingId;
      }
      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }
      id = R.id.btn_preview_open;
      TextView btnPreviewOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewOpen == null) {
        break missingId;
      }
      id = R.id.btn_preview_close;
      TextView btnPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewClose == null) {
        break missingId;
      }
      id = R.id.btn_pri_public;
      TextView btnPriPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnPriPublic == null) {
        break missingId;
      }
      id = R.id.btn_priakr_public;
      TextView btnPriakrPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnPriakrPublic == null) {
        break missingId;
      }
      id = R.id.label_private;
      TextView labelPrivate = ViewBindings.findChildViewById(rootView, id);
      if (labelPrivate == null) {
        break missingId;
      }
      id = R.id.content_status_layout;
      LinearLayout contentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusLayout == null) {
        break missingId;
      }
      id = R.id.tv_pwd;
      EditText tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }
      id = R.id.unlock_switch;
      Switch unlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unlockSwitch == null) {
        break missingId;
      }
      id = R.id.tv_unlock_set;
      TextView tvUnlockSet = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSet == null) {
        break missingId;
      }
      id = R.id.choose_unlock_size_layout;
      LinearLayout chooseUnlockSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseUnlockSizeLayout == null) {
        break missingId;
      }
      id = R.id.pass_count_first;
      TextView passCountFirst = ViewBindings.findChildViewById(rootView, id);
      if (passCountFirst == null) {
        break missingId;
      }
      id = R.id.pass_count_second;
      TextView passCountSecond = ViewBindings.findChildViewById(rootView, id);
      if (passCountSecond == null) {
        break missingId;
      }
      id = R.id.pass_count_third;
      TextView passCountThird = ViewBindings.findChildViewById(rootView, id);
      if (passCountThird == null) {
        break missingId;
      }
      id = R.id.pass_count_touch;
      EditText passCountTouch = ViewBindings.findChildViewById(rootView, id);
      if (passCountTouch == null) {
        break missingId;
      }
      id = R.id.edit_default_unlock_size;
      EditText editDefaultUnlockSize = ViewBindings.findChildViewById(rootView, id);
      if (editDefaultUnlockSize == null) {
        break missingId;
      }
      id = R.id.ic_edit_pass_count;
      ImageView icEditPassCount = ViewBindings.findChildViewById(rootView, id);
      if (icEditPassCount == null) {
        break missingId;
      }
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      // Both root arguments are the same view cast to LinearLayout; a root of another class throws
      // ClassCastException here, only after all 31 children were found.
      return new UploadVideoReversionBinding((LinearLayout) rootView, (LinearLayout) rootView, llBack, videoPlayer, ivPreviewCover, btnSelectCover, btnChangeCover, etVideoTitle, zjNumbercount, etVideoDes, zjNumbercount1, layoutLabelMenu, tvLabelMenu, lineView, rvLabelMenu, tvSelectTime, btnPreviewOpen, btnPreviewClose, btnPriPublic, btnPriakrPublic, labelPrivate, contentStatusLayout, tvPwd, unlockSwitch, tvUnlockSet, chooseUnlockSizeLayout, passCountFirst, passCountSecond, passCountThird, passCountTouch, editDefaultUnlockSize, icEditPassCount, btnUpload);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so no binding with a missing view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
