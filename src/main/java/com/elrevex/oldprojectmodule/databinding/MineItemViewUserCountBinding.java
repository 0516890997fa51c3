/*
 * Binds the eleven views of the mine_item_view_user_count layout, a ConstraintLayout-rooted row,
 * to public final fields. The inflate overloads only create the hierarchy and optionally attach
 * it; all id resolution happens in bind. bind checks each child in field order and either returns
 * a complete holder or throws naming the first absent id. Once built, the holder's references
 * never change, so they stay tied to the hierarchy that was bound.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemViewUserCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with this id is accepted. Callers needing subclass methods
   * must cast.
   */
  @NonNull
  public final View itemBgView;

  @NonNull
  public final TextView itemCountLabel;

  @NonNull
  public final CircleImageView itemHeadView;

  /**
   * Also a plain View, so binding cannot fail on this id's widget type, only on its absence.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemPassBuyTime;

  @NonNull
  public final TextView itemPassLoginTime;

  @NonNull
  public final TextView itemPersonDevice;

  @NonNull
  public final TextView itemPersonName;

  @NonNull
  public final TextView itemTvCount;

  @NonNull
  public final TextView tvPassBuyTime;

  @NonNull
  public final TextView tvPassLoginTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MineItemViewUserCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBgView, @NonNull TextView itemCountLabel,
      @NonNull CircleImageView itemHeadView, @NonNull View itemLine,
      @NonNull TextView itemPassBuyTime, @NonNull TextView itemPassLoginTime,
      @NonNull TextView itemPersonDevice, @NonNull TextView itemPersonName,
      @NonNull TextView itemTvCount, @NonNull TextView tvPassBuyTime,
      @NonNull TextView tvPassLoginTime) {
    this.rootView = rootView;
    this.itemBgView = itemBgView;
    this.itemCountLabel = itemCountLabel;
    this.itemHeadView = itemHeadView;
    this.itemLine = itemLine;
    this.itemPassBuyTime = itemPassBuyTime;
    this.itemPassLoginTime = itemPassLoginTime;
    this.itemPersonDevice = itemPersonDevice;
    this.itemPersonName = itemPersonName;
    this.itemTvCount = itemTvCount;
    this.tvPassBuyTime = tvPassBuyTime;
    this.tvPassLoginTime = tvPassLoginTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemViewUserCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so getRoot() is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewUserCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind requires. Attaching is then
    // done by hand, and only when a non-null parent was given with attachToParent true.
    View root = inflater.inflate(R.layout.mine_item_view_user_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewUserCountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The eleven lookups stop at the first null. For example, with item_line absent,
    // item_pass_buy_time and every later id are never searched, and the message names item_line.
    missingId: {
      id = R.id.item_bg_view;
      View itemBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemBgView == null) {
        break missingId;
      }

      id = R.id.item_count_label;
      TextView itemCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemCountLabel == null) {
        break missingId;
      }

      id = R.id.item_head_view;
      // The generic result is cast to CircleImageView at this assignment. A view with this id of
      // another type throws ClassCastException instead of breaking out.
      CircleImageView itemHeadView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadView == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_pass_buy_time;
      TextView itemPassBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPassBuyTime == null) {
        break missingId;
      }

      id = R.id.item_pass_login_time;
      TextView itemPassLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPassLoginTime == null) {
        break missingId;
      }

      id = R.id.item_person_device;
      TextView itemPersonDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonDevice == null) {
        break missingId;
      }

      id = R.id.item_person_name;
      TextView itemPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonName == null) {
        break missingId;
      }

      id = R.id.item_tv_count;
      TextView itemTvCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCount == null) {
        break missingId;
      }

      id = R.id.tv_pass_buy_time;
      TextView tvPassBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPassBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_pass_login_time;
      TextView tvPassLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLoginTime == null) {
        break missingId;
      }

      // The root is cast without any id check. Only the children are tested for null, since bind
      // takes rootView as non-null.
      return new MineItemViewUserCountBinding((ConstraintLayout) rootView, itemBgView,
          itemCountLabel, itemHeadView, itemLine, itemPassBuyTime, itemPassLoginTime,
          itemPersonDevice, itemPersonName, itemTvCount, tvPassBuyTime, tvPassLoginTime);
    }
    // The message carries the resource name, not the integer, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
