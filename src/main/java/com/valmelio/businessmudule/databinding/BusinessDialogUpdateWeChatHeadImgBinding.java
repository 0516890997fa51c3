/*
 * Binds the business_dialog_update_we_chat_head_img layout: a ConstraintLayout root holding one
 * LinearLayout, one EditText, four ImageViews and three TextViews. inflate builds the view tree
 * and hands it to bind, and bind resolves all nine children by id before calling the private
 * constructor. Lookups run in alphabetical order of id name. That order decides which view is
 * reported when several are absent. The layout has both iv_tip and tv_tip; these are separate ids,
 * held in separate fields.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogUpdateWeChatHeadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout constraintWx;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTip;

  private BusinessDialogUpdateWeChatHeadImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintWx, @NonNull EditText etNickname,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCamera, @NonNull ImageView ivTip,
      @NonNull ImageView ivWx, @NonNull TextView tvIn, @NonNull TextView tvJump,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.constraintWx = constraintWx;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivTip = ivTip;
    this.ivWx = ivWx;
    this.tvIn = tvIn;
    this.tvJump = tvJump;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogUpdateWeChatHeadImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogUpdateWeChatHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs.
    // Attaching is then done by hand. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.business_dialog_update_we_chat_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogUpdateWeChatHeadImgBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup. When a lookup returns null, the break
    // skips the constructor and the code below reports that id. For example, if the first five
    // views resolve but iv_wx does not, the message names iv_wx.
    missingId: {
      id = R.id.constraint_wx;
      LinearLayout constraintWx = ViewBindings.findChildViewById(rootView, id);
      if (constraintWx == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Different id from iv_tip above; it is looked up last because of alphabetical order.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new BusinessDialogUpdateWeChatHeadImgBinding((ConstraintLayout) rootView, constraintWx,
          etNickname, ivAvatar, ivCamera, ivTip, ivWx, tvIn, tvJump, tvTip);
    }
    // getResourceName turns the int id into a name such as its package, type and entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
