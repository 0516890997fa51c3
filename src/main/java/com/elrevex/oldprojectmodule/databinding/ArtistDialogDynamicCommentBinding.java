/*
 * Binds the artist_dialog_dynamic_comment layout, exposing a plain background View, a close
 * ImageView, a title TextView, a RecyclerView and a SmartRefreshLayout. Each inflate overload
 * creates the root without letting the inflater attach it, adds it to the parent only on request,
 * and hands it to bind. bind finds the five children in a fixed order and either builds the holder
 * or throws NullPointerException naming the first absent ID.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ArtistDialogDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries btm_input_bg in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View btmInputBg;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Only bind calls this, once all five lookups have returned non-null views.
   */
  private ArtistDialogDynamicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmInputBg, @NonNull ImageView btnClose,
      @NonNull RecyclerView commentRecyclerView, @NonNull TextView dialogTitle,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.btmInputBg = btmInputBg;
    this.btnClose = btnClose;
    this.commentRecyclerView = commentRecyclerView;
    this.dialogTitle = dialogTitle;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached inflate; the returned root has no parent until the caller adds it.
   */
  @NonNull
  public static ArtistDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching through the inflater would return the
    // parent, not this root.
    View root = inflater.inflate(R.layout.artist_dialog_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogDynamicCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The fixed order decides which ID is reported when several are missing. With both btn_close
    // and dialog_title absent, the block stops at btn_close, and only that name appears in the
    // message.
    missingId: {
      id = R.id.btm_input_bg;
      View btmInputBg = ViewBindings.findChildViewById(rootView, id);
      if (btmInputBg == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This is the same R.id constant the activity detail binding looks up, but the search stays
      // inside this root, so the two layouts do not interfere.
      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      return new ArtistDialogDynamicCommentBinding((ConstraintLayout) rootView, btmInputBg, btnClose,
          commentRecyclerView, dialogTitle, mSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
