/*
 * Binds a screen whose root is a ConstraintLayout, collecting nineteen child views into final
 * fields: images, LinearLayout rows, TextViews and one Button. inflate creates
 * mine_activity_personal_info and passes its root to bind. bind looks up every child by ID in a
 * fixed order and stops at the first one that is absent. The private constructor is called only
 * after all nineteen lookups succeed, so no partly bound instance can exist.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a ConstraintLayout, so getRoot
   * returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBack;

  /**
   * layoutBg is declared as a TextView, so the layout_bg element must be a TextView or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final TextView layoutBg;

  @NonNull
  public final ImageView ivHead;

  /**
   * Row containers such as layoutNickname are LinearLayouts, held separately from the TextViews
   * that show their values.
   */
  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final TextView tvNicknameLabel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LinearLayout layoutSex;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final LinearLayout layoutBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextView tvProfileLabel;

  @NonNull
  public final TextView tvProfile;

  /**
   * tvIdNumber and tvPhone have no matching container fields, unlike the nickname, sex, birthday
   * and profile rows.
   */
  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout bindWxLayout;

  @NonNull
  public final TextView tvBindWeChat;

  /**
   * btnSave is a Button, which is a TextView subclass, and it is the last child bind checks.
   */
  @NonNull
  public final Button btnSave;

  /**
   * Parameters are taken in the same order bind resolves them. Swapping two of the same type, such
   * as two TextViews, would still compile but would bind the wrong views.
   */
  private MineActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivBack, @NonNull TextView layoutBg, @NonNull ImageView ivHead, @NonNull LinearLayout layoutNickname, @NonNull TextView tvNicknameLabel, @NonNull TextView tvNickname, @NonNull LinearLayout layoutSex, @NonNull TextView tvSex, @NonNull LinearLayout layoutBirthday, @NonNull TextView tvBirthday, @NonNull LinearLayout layoutProfile, @NonNull TextView tvProfileLabel, @NonNull TextView tvProfile, @NonNull TextView tvIdNumber, @NonNull TextView tvPhone, @NonNull LinearLayout bindWxLayout, @NonNull TextView tvBindWeChat, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBack = ivBack;
    this.layoutBg = layoutBg;
    this.ivHead = ivHead;
    this.layoutNickname = layoutNickname;
    this.tvNicknameLabel = tvNicknameLabel;
    this.tvNickname = tvNickname;
    this.layoutSex = layoutSex;
    this.tvSex = tvSex;
    this.layoutBirthday = layoutBirthday;
    this.tvBirthday = tvBirthday;
    this.layoutProfile = layoutProfile;
    this.tvProfileLabel = tvProfileLabel;
    this.tvProfile = tvProfile;
    this.tvIdNumber = tvIdNumber;
    this.tvPhone = tvPhone;
    this.bindWxLayout = bindWxLayout;
    this.tvBindWeChat = tvBindWeChat;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, and attaching waits for the addView
    // below. That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // With nineteen lookups, id is reassigned before each one, so a break always reports the last
    // ID tried. For instance, if tv_phone is missing, binding fails after fifteen successful
    // lookups and the message names tv_phone.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.layout_bg;
      // If a layout_bg view exists but is not a TextView, this assignment throws
      // ClassCastException before the null check runs.
      TextView layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }
      id = R.id.layout_nickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }
      id = R.id.tv_nickname_label;
      TextView tvNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLabel == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.layout_sex;
      LinearLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }
      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }
      id = R.id.layout_birthday;
      LinearLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }
      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      id = R.id.tv_profile_label;
      TextView tvProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLabel == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }
      id = R.id.bind_wx_layout;
      LinearLayout bindWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindWxLayout == null) {
        break missingId;
      }
      id = R.id.tv_bind_we_chat;
      TextView tvBindWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWeChat == null) {
        break missingId;
      }
      id = R.id.btn_save;
      // Reaching this lookup means all eighteen earlier children were found.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // The ConstraintLayout cast throws ClassCastException if the layout's root is some other
      // ViewGroup.
      return new MineActivityPersonalInfoBinding((ConstraintLayout) rootView, ivBg, ivBack, layoutBg, ivHead, layoutNickname, tvNicknameLabel, tvNickname, layoutSex, tvSex, layoutBirthday, tvBirthday, layoutProfile, tvProfileLabel, tvProfile, tvIdNumber, tvPhone, bindWxLayout, tvBindWeChat, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, so adding it back may reveal a later missing one on
    // the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
