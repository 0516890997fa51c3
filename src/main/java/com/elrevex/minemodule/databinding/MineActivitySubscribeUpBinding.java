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

/**
 * Binds mine_activity_subscribe_up (the subscription upgrade: Weibo binding, the application and the upgrade button).
 */
public final class MineActivitySubscribeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBindWeibo;

  @NonNull
  public final TextView tvWeiboStatus;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvUpgrade;

  private MineActivitySubscribeUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llBindWeibo, @NonNull TextView tvWeiboStatus, @NonNull TextView tvBindWx, @NonNull LinearLayout llApply, @NonNull TextView tvApplyStatus, @NonNull TextView tvAudit, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBindWeibo = llBindWeibo;
    this.tvWeiboStatus = tvWeiboStatus;
    this.tvBindWx = tvBindWx;
    this.llApply = llApply;
    this.tvApplyStatus = tvApplyStatus;
    this.tvAudit = tvAudit;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubscribeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubscribeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_subscribe_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubscribeUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ll_bind_weibo;
      LinearLayout llBindWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llBindWeibo == null) {
        break missingId;
      }
      id = R.id.tv_weibo_status;
      TextView tvWeiboStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiboStatus == null) {
        break missingId;
      }
      id = R.id.tv_bind_wx;
      TextView tvBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx == null) {
        break missingId;
      }
      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }
      id = R.id.tv_apply_status;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }
      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }
      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }
      return new MineActivitySubscribeUpBinding((LinearLayout) rootView, ivBack, llBindWeibo, tvWeiboStatus, tvBindWx, llApply, tvApplyStatus, tvAudit, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
