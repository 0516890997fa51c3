/*
 * Maps the mine_activity_publish_private_dynamic layout to typed view fields, following the same
 * path: inflate creates the root, bind resolves each required child by id and throws if one is
 * absent, and the private constructor stores the results. Unlike the other lookups, the rootLayout
 * field is the root view itself, taken by a cast instead of a search. As a result, rootView and
 * rootLayout refer to the same object.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineActivityPublishPrivateDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBindWeibo;

  @NonNull
  public final ImageView btnChooseImg;

  @NonNull
  public final ImageView btnChooseVideo;

  @NonNull
  public final ConstraintLayout btnMenuLayout;

  @NonNull
  public final AppCompatCheckBox btnOpenPreview;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * The same object as rootView, so changes made through either field affect the single root
   * layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvTitle;

  private MineActivityPublishPrivateDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBindWeibo, @NonNull ImageView btnChooseImg,
      @NonNull ImageView btnChooseVideo, @NonNull ConstraintLayout btnMenuLayout,
      @NonNull AppCompatCheckBox btnOpenPreview, @NonNull TextView btnPublish,
      @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView contentRecyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBindWeibo = btnBindWeibo;
    this.btnChooseImg = btnChooseImg;
    this.btnChooseVideo = btnChooseVideo;
    this.btnMenuLayout = btnMenuLayout;
    this.btnOpenPreview = btnOpenPreview;
    this.btnPublish = btnPublish;
    this.constraintTitle = constraintTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.rootLayout = rootLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPublishPrivateDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPublishPrivateDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the call returns the inflated root and not the parent; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.mine_activity_publish_private_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root that has every listed id below it; a root of another type
   * fails at the casts with a ClassCastException.
   */
  @NonNull
  public static MineActivityPublishPrivateDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.btn_bind_weibo;
      TextView btnBindWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnBindWeibo == null) {
        break missingId;
      }

      id = R.id.btn_choose_img;
      ImageView btnChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseImg == null) {
        break missingId;
      }

      id = R.id.btn_choose_video;
      ImageView btnChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseVideo == null) {
        break missingId;
      }

      id = R.id.btn_menu_layout;
      ConstraintLayout btnMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_open_preview;
      AppCompatCheckBox btnOpenPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPreview == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // The root view itself is used directly rather than looked up among its children, so it has
      // no null check and no id is recorded for it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once through rootLayout, after
      // all child lookups have passed.
      return new MineActivityPublishPrivateDynamicBinding((ConstraintLayout) rootView, btnBindWeibo,
          btnChooseImg, btnChooseVideo, btnMenuLayout, btnOpenPreview, btnPublish, constraintTitle,
          contentRecyclerView, rootLayout, titleBackBtn, tvTitle);
    }
    // id still holds the last id tried, so the message names exactly the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
