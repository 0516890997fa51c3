/*
 * Wraps the app_item_view_for_block_chain_detail layout, whose ConstraintLayout root holds a
 * CircleImageView, three TextViews and three plain Views. Either inflate overload creates the tree
 * and passes the root to bind, and bind can also be called on a tree that already exists. bind
 * looks up the seven children in a fixed order and stops at the first one not found. In that case
 * it throws a NullPointerException naming that view's resource, so a binding that bind returns
 * always has every field set.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppItemViewForBlockChainDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The found view is assigned to this type, so the layout must declare a CircleImageView for this
   * ID; any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final CircleImageView itemHeadImg;

  /**
   * Typed only as View, so only View methods are available through this field without a cast; the
   * same holds for the two vertical line fields.
   */
  @NonNull
  public final View itemPointView;

  @NonNull
  public final TextView itemTvStatus;

  @NonNull
  public final TextView itemTvTimeLabel;

  @NonNull
  public final TextView itemTvUserName;

  @NonNull
  public final View itemVerticalBtmLine;

  @NonNull
  public final View itemVerticalTopLine;

  private AppItemViewForBlockChainDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemHeadImg, @NonNull View itemPointView,
      @NonNull TextView itemTvStatus, @NonNull TextView itemTvTimeLabel,
      @NonNull TextView itemTvUserName, @NonNull View itemVerticalBtmLine,
      @NonNull View itemVerticalTopLine) {
    this.rootView = rootView;
    this.itemHeadImg = itemHeadImg;
    this.itemPointView = itemPointView;
    this.itemTvStatus = itemTvStatus;
    this.itemTvTimeLabel = itemTvTimeLabel;
    this.itemTvUserName = itemTvUserName;
    this.itemVerticalBtmLine = itemVerticalBtmLine;
    this.itemVerticalTopLine = itemVerticalTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewForBlockChainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewForBlockChainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the separate addView keeps the inflater from
    // returning the parent in place of this layout's root.
    View root = inflater.inflate(R.layout.app_item_view_for_block_chain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewForBlockChainDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after an early break, it identifies the failing view.
    int id;
    // Labeled block: a break jumps past the return to the exception code, which is the only way
    // out of the block other than the successful return.
    missingId: {
      id = R.id.item_head_img;
      CircleImageView itemHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadImg == null) {
        break missingId;
      }

      id = R.id.item_point_view;
      View itemPointView = ViewBindings.findChildViewById(rootView, id);
      if (itemPointView == null) {
        break missingId;
      }

      id = R.id.item_tv_status;
      TextView itemTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTvStatus == null) {
        break missingId;
      }

      id = R.id.item_tv_time_label;
      TextView itemTvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTimeLabel == null) {
        break missingId;
      }

      id = R.id.item_tv_user_name;
      TextView itemTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvUserName == null) {
        break missingId;
      }

      id = R.id.item_vertical_btm_line;
      View itemVerticalBtmLine = ViewBindings.findChildViewById(rootView, id);
      if (itemVerticalBtmLine == null) {
        break missingId;
      }

      id = R.id.item_vertical_top_line;
      View itemVerticalTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemVerticalTopLine == null) {
        break missingId;
      }

      // This cast is reached only after all seven children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the NullPointerException below.
      return new AppItemViewForBlockChainDetailBinding((ConstraintLayout) rootView, itemHeadImg,
          itemPointView, itemTvStatus, itemTvTimeLabel, itemTvUserName, itemVerticalBtmLine,
          itemVerticalTopLine);
    }
    // Example: if item_tv_status is missing, id equals R.id.item_tv_status here, the message ends
    // with its id/item_tv_status name, and item_tv_time_label and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
