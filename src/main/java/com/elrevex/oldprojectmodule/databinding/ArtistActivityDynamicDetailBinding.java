/*
 * Wraps the view tree of the artist_activity_dynamic_detail layout in one object whose public
 * final fields point at thirteen child views, so callers reach them without repeated findViewById
 * calls. Both inflate overloads inflate the layout, optionally attach it to a parent, and then
 * pass the root to bind. bind resolves every child and calls the private constructor. If the
 * layout lacks any of these IDs, bind throws instead of returning a partly filled binding, so
 * every field can be read without null checks once an instance exists.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ArtistActivityDynamicDetailBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot; it is the very view handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btmImgLove;

  @NonNull
  public final ConstraintLayout btmLayout;

  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView btnTitleDel;

  @NonNull
  public final ImageView btnTitleShare;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvLoveCount;

  /**
   * Private, so bind is the only place an instance is built; bind has already checked every
   * argument for null before calling it.
   */
  private ArtistActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btmImgLove, @NonNull ConstraintLayout btmLayout,
      @NonNull LinearLayout btnLove, @NonNull ImageView btnReport, @NonNull AppCompatButton btnSend,
      @NonNull ImageView btnTitleDel, @NonNull ImageView btnTitleShare,
      @NonNull RecyclerView commentRecyclerView, @NonNull ConstraintLayout constraintTitle,
      @NonNull EditText inputComment, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvLoveCount) {
    this.rootView = rootView;
    this.btmImgLove = btmImgLove;
    this.btmLayout = btmLayout;
    this.btnLove = btnLove;
    this.btnReport = btnReport;
    this.btnSend = btnSend;
    this.btnTitleDel = btnTitleDel;
    this.btnTitleShare = btnTitleShare;
    this.commentRecyclerView = commentRecyclerView;
    this.constraintTitle = constraintTitle;
    this.inputComment = inputComment;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvLoveCount = tvLoveCount;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout_ attributes go unused until the caller places the view somewhere.
   */
  @NonNull
  public static ArtistActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching stays false here
    // because inflating with attach true returns the parent rather than the new root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.artist_activity_dynamic_detail, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Every failed lookup breaks out past the return while id still holds the ID being searched.
    // For example, if btn_send is absent, the four earlier lookups succeed, id is R.id.btn_send,
    // and the eight later lookups never run.
    missingId: {
      id = R.id.btm_img_love;
      // findChildViewById searches the root's children, not the root itself. Its generic result is
      // cast to the variable's type at this assignment, so a child with this ID but an
      // incompatible class throws ClassCastException rather than being reported as missing.
      ImageView btmImgLove = ViewBindings.findChildViewById(rootView, id);
      if (btmImgLove == null) {
        break missingId;
      }

      id = R.id.btm_layout;
      ConstraintLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.btn_love;
      LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_title_del;
      ImageView btnTitleDel = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleDel == null) {
        break missingId;
      }

      id = R.id.btn_title_share;
      ImageView btnTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleShare == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.input_comment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws ClassCastException here,
      // after all child lookups have passed.
      return new ArtistActivityDynamicDetailBinding((ConstraintLayout) rootView, btmImgLove,
          btmLayout, btnLove, btnReport, btnSend, btnTitleDel, btnTitleShare, commentRecyclerView,
          constraintTitle, inputComment, mSmartRefreshLayout, titleBackBtn, tvLoveCount);
    }
    // getResourceName turns the int back into a full resource name, so a missing btn_send yields a
    // message ending in id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
