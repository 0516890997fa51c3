/*
 * Gives typed access to twelve views of a header layout under a LinearLayout root: images, text
 * labels and three LinearLayout blocks. bind resolves the twelve by id in declaration order and
 * stores them in final fields. It stops at the first absent view with a NullPointerException
 * carrying that view's resource name. Both inflate overloads go through bind, so a binding from
 * either path carries the same non-null guarantees.
 */
package com.valmelio.creator.databinding;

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
import com.valmelio.creator.R;

/**
 * View binding of sealed_home_header.xml.
 */
public final class SealedHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * One of three LinearLayout fields, with layoutSubscribe and layoutWorks. Every field is looked
   * up from the root, so views inside these blocks are never reached through them.
   */
  @NonNull
  public final LinearLayout layoutPersonalInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvProfile;

  /**
   * tvSealedCount and tvCollectCount are plain TextViews. This class sets no text, so any count
   * shown comes from the layout or from code that writes to these fields.
   */
  @NonNull
  public final TextView tvSealedCount;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final LinearLayout layoutSubscribe;

  @NonNull
  public final TextView tvCopyrightBalance;

  @NonNull
  public final LinearLayout layoutWorks;

  @NonNull
  public final TextView tvUpload;

  /**
   * Parameters mirror the field order. Many adjacent ones share a type, so swapping two TextView
   * or ImageView arguments in bind would still compile but silently bind the wrong view.
   */
  private SealedHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground, @NonNull LinearLayout layoutPersonalInfo, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvAccountId, @NonNull TextView tvProfile, @NonNull TextView tvSealedCount, @NonNull TextView tvCollectCount, @NonNull LinearLayout layoutSubscribe, @NonNull TextView tvCopyrightBalance, @NonNull LinearLayout layoutWorks, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layoutPersonalInfo = layoutPersonalInfo;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvAccountId = tvAccountId;
    this.tvProfile = tvProfile;
    this.tvSealedCount = tvSealedCount;
    this.tvCollectCount = tvCollectCount;
    this.layoutSubscribe = layoutSubscribe;
    this.tvCopyrightBalance = tvCopyrightBalance;
    this.layoutWorks = layoutWorks;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SealedHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the header comes back unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealedHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; bind depends on that, since
    // it casts this view to LinearLayout.
    View root = inflater.inflate(R.layout.sealed_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealedHomeHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error code after the block can still read the id
    // of the failed lookup.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.layout_personal_info;
      LinearLayout layoutPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalInfo == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.tv_sealed_count;
      TextView tvSealedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSealedCount == null) {
        break missingId;
      }
      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }
      id = R.id.layout_subscribe;
      LinearLayout layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribe == null) {
        break missingId;
      }
      id = R.id.tv_copyright_balance;
      TextView tvCopyrightBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightBalance == null) {
        break missingId;
      }
      id = R.id.layout_works;
      LinearLayout layoutWorks = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorks == null) {
        break missingId;
      }
      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }
      // The root itself is never looked up by id, only cast, so only the twelve children can
      // trigger the missing-view error.
      return new SealedHomeHeaderBinding((LinearLayout) rootView, ivBackground, layoutPersonalInfo, ivAvatar, tvNickname, tvAccountId, tvProfile, tvSealedCount, tvCollectCount, layoutSubscribe, tvCopyrightBalance, layoutWorks, tvUpload);
    }
    // Reached only by a break. For example, if tv_nickname were absent, id holds R.id.tv_nickname
    // and the message names it, while later views such as tv_upload are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
