/*
 * Binds the dynamic detail page layout: a title area with back and delete icons, a
 * SmartRefreshLayout, a comment RecyclerView, a comment input, a send button, a bottom layout and
 * a tv_cant_comment text view. The inflate overloads inflate the layout and pass the root to bind.
 * bind runs nine child lookups in a fixed order and throws with the first missing id's resource
 * name; otherwise it returns a binding whose root is the inflated ConstraintLayout. Unlike some of
 * the other item bindings, none of the fields here is the root itself.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class BbsActivityDynamicDetailPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btmLayout;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView btnTitleDel;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final EditText inputComment;

  /**
   * The refresh container type comes from the scwang SmartRefreshLayout library, so the layout
   * must use that class under this id.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvCantComment;

  private BbsActivityDynamicDetailPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btmLayout, @NonNull AppCompatButton btnSend,
      @NonNull ImageView btnTitleDel, @NonNull RecyclerView commentRecyclerView,
      @NonNull ConstraintLayout constraintTitle, @NonNull EditText inputComment,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvCantComment) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.btnSend = btnSend;
    this.btnTitleDel = btnTitleDel;
    this.commentRecyclerView = commentRecyclerView;
    this.constraintTitle = constraintTitle;
    this.inputComment = inputComment;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvCantComment = tvCantComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsActivityDynamicDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsActivityDynamicDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after an unattached inflate; attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.bbs_activity_dynamic_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsActivityDynamicDetailPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path below, leaving id set to the view that was not
    // found, so the message always names one specific view.
    missingId: {
      id = R.id.btm_layout;
      ConstraintLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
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

      // Ids are matched exactly as declared, including the camel-case names mSmartRefreshLayout
      // and titleBackBtn.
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

      id = R.id.tv_cant_comment;
      TextView tvCantComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCantComment == null) {
        break missingId;
      }

      // All nine children were found; the root must still be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new BbsActivityDynamicDetailPageBinding((ConstraintLayout) rootView, btmLayout, btnSend,
          btnTitleDel, commentRecyclerView, constraintTitle, inputComment, mSmartRefreshLayout,
          titleBackBtn, tvCantComment);
    }
    // Converts the numeric id to its resource name for the message; for example, a layout lacking
    // tv_cant_comment fails after eight successful lookups and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
