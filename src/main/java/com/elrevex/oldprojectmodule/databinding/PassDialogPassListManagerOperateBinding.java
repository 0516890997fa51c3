/*
 * Binds the pass_dialog_pass_list_manager_operate layout, a menu of text buttons with their
 * separator views, to typed final fields. The inflate overloads build the view tree and hand its
 * root to bind. bind resolves thirteen child ids one after another and constructs the binding only
 * when all are present. Otherwise it stops at the first absent id and throws a
 * NullPointerException with its resource name, so callers can rely on every field being non-null.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * Holds no state beyond the view references; button pairs such as btnDelete and btnDeleteLine are
 * separate views, each found by its own id.
 */
public final class PassDialogPassListManagerOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCancelTop;

  /**
   * The *Line fields and topRadiusView are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View btnCancelTopLine;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final View btnDeleteLine;

  @NonNull
  public final TextView btnHide;

  @NonNull
  public final View btnHideLine;

  @NonNull
  public final TextView btnPublic;

  @NonNull
  public final View btnPublicLine;

  @NonNull
  public final TextView btnTop;

  @NonNull
  public final View btnTopLine;

  @NonNull
  public final LinearLayout contentMenuList;

  @NonNull
  public final View topRadiusView;

  private PassDialogPassListManagerOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnCancelTop, @NonNull View btnCancelTopLine,
      @NonNull TextView btnDelete, @NonNull View btnDeleteLine, @NonNull TextView btnHide,
      @NonNull View btnHideLine, @NonNull TextView btnPublic, @NonNull View btnPublicLine,
      @NonNull TextView btnTop, @NonNull View btnTopLine, @NonNull LinearLayout contentMenuList,
      @NonNull View topRadiusView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelTop = btnCancelTop;
    this.btnCancelTopLine = btnCancelTopLine;
    this.btnDelete = btnDelete;
    this.btnDeleteLine = btnDeleteLine;
    this.btnHide = btnHide;
    this.btnHideLine = btnHideLine;
    this.btnPublic = btnPublic;
    this.btnPublicLine = btnPublicLine;
    this.btnTop = btnTop;
    this.btnTopLine = btnTopLine;
    this.contentMenuList = contentMenuList;
    this.topRadiusView = topRadiusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PassDialogPassListManagerOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassDialogPassListManagerOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; the addView below does that when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pass_dialog_pass_list_manager_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassDialogPassListManagerOperateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id left in "id".
    int id;
    // Thirteen lookups run in declaration order: if btn_hide and top_radius_view are both absent,
    // the search stops at btn_hide and top_radius_view is never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_top;
      TextView btnCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTop == null) {
        break missingId;
      }

      id = R.id.btn_cancel_top_line;
      View btnCancelTopLine = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTopLine == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_line;
      View btnDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLine == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      TextView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btn_hide_line;
      View btnHideLine = ViewBindings.findChildViewById(rootView, id);
      if (btnHideLine == null) {
        break missingId;
      }

      id = R.id.btn_public;
      TextView btnPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnPublic == null) {
        break missingId;
      }

      id = R.id.btn_public_line;
      View btnPublicLine = ViewBindings.findChildViewById(rootView, id);
      if (btnPublicLine == null) {
        break missingId;
      }

      id = R.id.btn_top;
      TextView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.btn_top_line;
      View btnTopLine = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLine == null) {
        break missingId;
      }

      id = R.id.content_menu_list;
      LinearLayout contentMenuList = ViewBindings.findChildViewById(rootView, id);
      if (contentMenuList == null) {
        break missingId;
      }

      id = R.id.top_radius_view;
      View topRadiusView = ViewBindings.findChildViewById(rootView, id);
      if (topRadiusView == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new PassDialogPassListManagerOperateBinding((ConstraintLayout) rootView, btnCancel,
          btnCancelTop, btnCancelTopLine, btnDelete, btnDeleteLine, btnHide, btnHideLine, btnPublic,
          btnPublicLine, btnTop, btnTopLine, contentMenuList, topRadiusView);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
