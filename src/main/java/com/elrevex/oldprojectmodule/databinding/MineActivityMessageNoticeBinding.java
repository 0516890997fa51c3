/*
 * Binds the message-notice screen's layout to six typed views: two RecyclerViews, a
 * SmartRefreshLayout and three title-bar views. inflate creates the tree and passes its root to
 * bind. bind finds each view by id and either builds the binding or throws, naming the first id it
 * could not find.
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

/**
 * The root is kept private and is exposed only through getRoot; the six child views are public
 * final fields.
 */
public final class MineActivityMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final ImageView titleBackBtn;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleNameTv;

  /**
   * Stores the views as given; bind is the only caller and never passes null.
   */
  private MineActivityMessageNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull RecyclerView messageRecyclerView, @NonNull ImageView titleBackBtn,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.messageRecyclerView = messageRecyclerView;
    this.titleBackBtn = titleBackBtn;
    this.titleLayout = titleLayout;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back and can be bound;
    // when attaching is wanted, the view is added on the next line instead.
    View root = inflater.inflate(R.layout.mine_activity_message_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMessageNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each null check jumps out of this labeled block; only a complete set of views reaches the
    // return inside it.
    missingId: {
      // The assignment to id comes before the lookup so that the exception can name whichever view
      // failed.
      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      ImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineActivityMessageNoticeBinding((ConstraintLayout) rootView, filterRecyclerView,
          mSmartRefreshLayout, messageRecyclerView, titleBackBtn, titleLayout, titleNameTv);
    }
    // Only reached after a break; id still holds the failed lookup, which the resources turn into
    // a name such as ...:id/titleNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
