/*
 * Inflates or wraps mine_activity_setting and binds its LinearLayout root to fourteen required
 * children: an ImageView, nine LinearLayouts and four TextViews. Both inflate overloads end in
 * bind, which resolves the children one by one in field order and builds the object only if none
 * is missing. The class only holds references; listeners and text are set by the caller on the
 * public fields. Every child must exist in the layout even if the caller later hides it.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The view with id constraint_info must be a LinearLayout, or bind fails with
   * ClassCastException. The same holds for every constraint field below.
   */
  @NonNull
  public final LinearLayout constraintInfo;

  @NonNull
  public final LinearLayout constraintAuthentication;

  /**
   * Each TextView here is looked up separately from the LinearLayout bound before it, so the
   * layout must provide both ids. The lookup searches the whole tree below the root, not just
   * inside that LinearLayout.
   */
  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final LinearLayout constraintWechatAccount;

  @NonNull
  public final TextView tvWechatAccount;

  @NonNull
  public final LinearLayout constraintAddress;

  @NonNull
  public final LinearLayout constraintBankCard;

  @NonNull
  public final LinearLayout constraintAlipay;

  @NonNull
  public final LinearLayout constraintSafe;

  @NonNull
  public final LinearLayout constraintUser;

  @NonNull
  public final LinearLayout constraintOwn;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView btnLogout;

  private MineActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout constraintInfo, @NonNull LinearLayout constraintAuthentication, @NonNull TextView tvAuthentication, @NonNull LinearLayout constraintWechatAccount, @NonNull TextView tvWechatAccount, @NonNull LinearLayout constraintAddress, @NonNull LinearLayout constraintBankCard, @NonNull LinearLayout constraintAlipay, @NonNull LinearLayout constraintSafe, @NonNull LinearLayout constraintUser, @NonNull LinearLayout constraintOwn, @NonNull TextView tvVersion, @NonNull TextView btnLogout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintInfo = constraintInfo;
    this.constraintAuthentication = constraintAuthentication;
    this.tvAuthentication = tvAuthentication;
    this.constraintWechatAccount = constraintWechatAccount;
    this.tvWechatAccount = tvWechatAccount;
    this.constraintAddress = constraintAddress;
    this.constraintBankCard = constraintBankCard;
    this.constraintAlipay = constraintAlipay;
    this.constraintSafe = constraintSafe;
    this.constraintUser = constraintUser;
    this.constraintOwn = constraintOwn;
    this.tvVersion = tvVersion;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups share one id variable, and each assigns it before searching, so a break
    // leaves it on the failed id. With btn_back through constraint_safe present and
    // constraint_user absent, ten lookups succeed and the eleventh breaks. The message then names
    // constraint_user, and constraint_own, tv_version and btn_logout are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.constraint_info;
      LinearLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }
      id = R.id.constraint_authentication;
      LinearLayout constraintAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (constraintAuthentication == null) {
        break missingId;
      }
      id = R.id.tv_authentication;
      TextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }
      id = R.id.constraint_wechat_account;
      LinearLayout constraintWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (constraintWechatAccount == null) {
        break missingId;
      }
      id = R.id.tv_wechat_account;
      TextView tvWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatAccount == null) {
        break missingId;
      }
      id = R.id.constraint_address;
      LinearLayout constraintAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintAddress == null) {
        break missingId;
      }
      id = R.id.constraint_bank_card;
      LinearLayout constraintBankCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintBankCard == null) {
        break missingId;
      }
      id = R.id.constraint_alipay;
      LinearLayout constraintAlipay = ViewBindings.findChildViewById(rootView, id);
      if (constraintAlipay == null) {
        break missingId;
      }
      id = R.id.constraint_safe;
      LinearLayout constraintSafe = ViewBindings.findChildViewById(rootView, id);
      if (constraintSafe == null) {
        break missingId;
      }
      id = R.id.constraint_user;
      LinearLayout constraintUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintUser == null) {
        break missingId;
      }
      id = R.id.constraint_own;
      LinearLayout constraintOwn = ViewBindings.findChildViewById(rootView, id);
      if (constraintOwn == null) {
        break missingId;
      }
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameter order. Several neighbouring
      // arguments share a type, so swapping two LinearLayouts would compile and bind the wrong
      // views.
      return new MineActivitySettingBinding((LinearLayout) rootView, btnBack, constraintInfo, constraintAuthentication, tvAuthentication, constraintWechatAccount, tvWechatAccount, constraintAddress, constraintBankCard, constraintAlipay, constraintSafe, constraintUser, constraintOwn, tvVersion, btnLogout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
