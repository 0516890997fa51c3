/*
 * Binds the common share dialog layout to its close image, a nested ConstraintLayout, a list, a
 * margin line, a share image with its Group, a share row and a title text. inflate builds the tree
 * and forwards its root to bind; bind also accepts a root inflated elsewhere. bind resolves the
 * eight children in a fixed order and creates the holder only when each was found.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

/**
 * Every public field is non-null after a successful bind, including the Group helper.
 */
public final class BusinessDialogCommonShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A nested ConstraintLayout inside the root, found by the id constraint.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View marginLine;

  @NonNull
  public final ImageView shareImg;

  /**
   * In a ConstraintLayout, a Group is a helper whose visibility is applied to the views it
   * references, so callers can show or hide the share image set with one call.
   */
  @NonNull
  public final Group shareImgGroup;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareTitle;

  private BusinessDialogCommonShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout constraint,
      @NonNull RecyclerView mRecyclerView, @NonNull View marginLine, @NonNull ImageView shareImg,
      @NonNull Group shareImgGroup, @NonNull LinearLayout shareLayout,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.constraint = constraint;
    this.mRecyclerView = mRecyclerView;
    this.marginLine = marginLine;
    this.shareImg = shareImg;
    this.shareImgGroup = shareImgGroup;
    this.shareLayout = shareLayout;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, with attach false, so the returned view is
    // the layout root and not parent.
    View root = inflater.inflate(R.layout.business_dialog_common_share_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogCommonShareLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The search stops at the first missing id in the order closeBtn, constraint, mRecyclerView,
    // marginLine, shareImg, shareImgGroup, shareLayout, share_title; with shareImgGroup missing,
    // the final four lookups are never made.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.marginLine;
      View marginLine = ViewBindings.findChildViewById(rootView, id);
      if (marginLine == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareImgGroup;
      // The Group is a view in the hierarchy, so findChildViewById finds it by id like any other
      // child.
      Group shareImgGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareImgGroup == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_title;
      // This id uses an underscore, unlike the camel-cased ids above; the field is still named
      // shareTitle.
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new BusinessDialogCommonShareLayoutBinding((ConstraintLayout) rootView, closeBtn,
          constraint, mRecyclerView, marginLine, shareImg, shareImgGroup, shareLayout, shareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the single missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
