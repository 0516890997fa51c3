/*
 * Binds the creator_activity_upload_pass_dynamic layout: an upload button, a title bar with back
 * button and title text, and a NestedScrollView and RecyclerView for content. inflate creates the
 * tree and passes its root to bind, which resolves each child by id before constructing the
 * binding. The layout root is exposed twice: privately through getRoot, and as the public rootView
 * field. Both refer to the same object.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorActivityUploadPassDynamicBinding implements ViewBinding {
  /**
   * Named with a trailing underscore because the public field rootView below is taken by a view of
   * that name; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RecyclerView imgRecyclerView;

  /**
   * Set from the cast root in bind, not from an id lookup, so it is the same object as rootView_
   * and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvTitle;

  private CreatorActivityUploadPassDynamicBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnUpload, @NonNull ConstraintLayout constraintTitle,
      @NonNull NestedScrollView contentScrollView, @NonNull RecyclerView imgRecyclerView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.btnUpload = btnUpload;
    this.constraintTitle = constraintTitle;
    this.contentScrollView = contentScrollView;
    this.imgRecyclerView = imgRecyclerView;
    this.rootView = rootView;
    this.titleBackBtn = titleBackBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CreatorActivityUploadPassDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityUploadPassDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still applies the parent's layout params and
    // returns the layout's own root; if attachToParent is true, parent has to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.creator_activity_upload_pass_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityUploadPassDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left at the first child that is not found, with id naming it; the root view is
    // not looked up at all, so it can never be the reported id.
    missingId: {
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the view lookups here search below the
      // root; a non-ConstraintLayout root throws ClassCastException here, before titleBackBtn is
      // looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The same root is passed twice, once cast inline for getRoot and once as the local
      // rootView_ for the public field.
      return new CreatorActivityUploadPassDynamicBinding((ConstraintLayout) rootView, btnUpload,
          constraintTitle, contentScrollView, imgRecyclerView, rootView_, titleBackBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
