/*
 * Binds the views of the chat_dialog_fans_setting_layout resource to typed public fields, so
 * callers can reach thirteen child views without repeated lookups. A caller either passes a
 * LayoutInflater to inflate, which builds the hierarchy and hands its root to bind, or passes an
 * existing root straight to bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. Only when all thirteen resolve
 * does it build the instance, and the final fields cannot be reassigned afterwards.
 */
package com.elrevex.chatmodule.databinding;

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

import com.elrevex.chatmodule.R;

public final class ChatDialogFansSettingLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot; bind casts the root
   * view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCloseComment;

  @NonNull
  public final TextView btnOpenComment;

  @NonNull
  public final ImageView icTypePass;

  @NonNull
  public final ImageView icTypeSubscribe;

  @NonNull
  public final ConstraintLayout msgNotificationLayout;

  @NonNull
  public final View settingBgView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userHeadImg;

  @NonNull
  public final CardView userHeadImgCard;

  @NonNull
  public final LinearLayout userTagLayout;

  /**
   * Private so instances come only from bind, which has already checked that every child argument
   * was found.
   */
  private ChatDialogFansSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnCloseComment,
      @NonNull TextView btnOpenComment, @NonNull ImageView icTypePass,
      @NonNull ImageView icTypeSubscribe, @NonNull ConstraintLayout msgNotificationLayout,
      @NonNull View settingBgView, @NonNull View titleLine, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull ImageView userHeadImg,
      @NonNull CardView userHeadImgCard, @NonNull LinearLayout userTagLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseComment = btnCloseComment;
    this.btnOpenComment = btnOpenComment;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
    this.msgNotificationLayout = msgNotificationLayout;
    this.settingBgView = settingBgView;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.userHeadImg = userHeadImg;
    this.userHeadImgCard = userHeadImgCard;
    this.userTagLayout = userTagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, and nothing is
   * attached, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ChatDialogFansSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogFansSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, while the parent can still supply layout params; attaching is done by hand below
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.chat_dialog_fans_setting_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogFansSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; reaching the
    // return inside means every id resolved.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the declared local type sets the cast, so a view of another type under this id fails
      // with ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_comment;
      TextView btnCloseComment = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseComment == null) {
        break missingId;
      }

      id = R.id.btn_open_comment;
      TextView btnOpenComment = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenComment == null) {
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

      id = R.id.msg_notification_layout;
      ConstraintLayout msgNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNotificationLayout == null) {
        break missingId;
      }

      id = R.id.setting_bg_view;
      View settingBgView = ViewBindings.findChildViewById(rootView, id);
      if (settingBgView == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      ImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.user_head_img_card;
      CardView userHeadImgCard = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImgCard == null) {
        break missingId;
      }

      id = R.id.user_tag_layout;
      LinearLayout userTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTagLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException even though all children were found.
      return new ChatDialogFansSettingLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnCloseComment, btnOpenComment, icTypePass, icTypeSubscribe, msgNotificationLayout,
          settingBgView, titleLine, tvTitle, tvUserName, userHeadImg, userHeadImgCard,
          userTagLayout);
    }
    // If, for example, btn_close and btn_close_comment resolve but btn_open_comment does not, id
    // still holds R.id.btn_open_comment when the break runs, so its full resource name goes into
    // the message and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
