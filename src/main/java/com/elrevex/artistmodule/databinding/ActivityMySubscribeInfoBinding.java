/*
 * Holds the views of artist_activity_my_subscribe_info under a LinearLayout root: a back
 * ImageView, ivSubscribeIcon, a pay TextView, and three TextViews for status, expire time and
 * accumulated days. ivSubscribeIcon is a GrayConstraintLayout, not an ImageView. bind resolves the
 * six ids in field order and stops at the first absent one with a NullPointerException carrying
 * its resource name. inflate builds the tree and then goes through bind.
 */
package com.elrevex.artistmodule.databinding;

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
import com.elrevex.resourcelib.widget.GrayConstraintLayout;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_activity_my_subscribe_info. */
public final class ActivityMySubscribeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field is typed as GrayConstraintLayout, so a view of another class under iv_subscribe_icon
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final GrayConstraintLayout ivSubscribeIcon;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvAccumulateDays;

  @NonNull
  public final TextView btnPay;

  private ActivityMySubscribeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull GrayConstraintLayout ivSubscribeIcon, @NonNull TextView tvSubscribeStatus, @NonNull TextView tvExpireTime, @NonNull TextView tvAccumulateDays, @NonNull TextView btnPay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSubscribeIcon = ivSubscribeIcon;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvExpireTime = tvExpireTime;
    this.tvAccumulateDays = tvAccumulateDays;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscribeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscribeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.artist_activity_my_subscribe_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscribeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and falls through to the error path, with
    // id naming the lookup that returned null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_subscribe_icon;
      GrayConstraintLayout ivSubscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeIcon == null) {
        break missingId;
      }
      id = R.id.tv_subscribe_status;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }
      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }
      id = R.id.tv_accumulate_days;
      TextView tvAccumulateDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateDays == null) {
        break missingId;
      }
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      return new ActivityMySubscribeInfoBinding((LinearLayout) rootView, ivBack, ivSubscribeIcon, tvSubscribeStatus, tvExpireTime, tvAccumulateDays, btnPay);
    }
    // A root that is not a ViewGroup has no children to search, so the first lookup fails and
    // iv_back is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
