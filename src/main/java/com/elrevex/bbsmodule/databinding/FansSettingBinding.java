/*
 * Holds direct references to the fans-setting dialog layout's LinearLayout root and eight child
 * views, so callers skip repeated lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all eight are present. The first id that finds nothing is reported in a
 * NullPointerException, and the instance never changes once built.
 */
package com.elrevex.bbsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.bbsmodule.R;

/** Binding for R.layout.bbs_dialog_fans_setting_layout. */
public final class FansSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it; a layout whose root is
   * another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout headImgLayout;

  @NonNull
  public final ImageView headImgIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView guardView;

  @NonNull
  public final TextView openCommentTv;

  @NonNull
  public final TextView closeCommentTv;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private FansSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull FrameLayout headImgLayout, @NonNull ImageView headImgIv, @NonNull TextView nicknameTv, @NonNull TextView tagView, @NonNull TextView guardView, @NonNull TextView openCommentTv, @NonNull TextView closeCommentTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.headImgLayout = headImgLayout;
    this.headImgIv = headImgIv;
    this.nicknameTv = nicknameTv;
    this.tagView = tagView;
    this.guardView = guardView;
    this.openCommentTv = openCommentTv;
    this.closeCommentTv = closeCommentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, so a
    // caller that adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself, so the result is the layout's root rather
    // than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_dialog_fans_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }
      id = R.id.head_img_layout;
      FrameLayout headImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (headImgLayout == null) {
        break missingId;
      }
      id = R.id.head_img_iv;
      ImageView headImgIv = ViewBindings.findChildViewById(rootView, id);
      if (headImgIv == null) {
        break missingId;
      }
      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }
      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }
      id = R.id.guard_view;
      TextView guardView = ViewBindings.findChildViewById(rootView, id);
      if (guardView == null) {
        break missingId;
      }
      id = R.id.open_comment_tv;
      TextView openCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (openCommentTv == null) {
        break missingId;
      }
      id = R.id.close_comment_tv;
      TextView closeCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (closeCommentTv == null) {
        break missingId;
      }
      return new FansSettingBinding((LinearLayout) rootView, closeIv, headImgLayout, headImgIv, nicknameTv, tagView, guardView, openCommentTv, closeCommentTv);
    }
    // Turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
