/*
 * Wraps one team row built on a LinearLayout root, holding an avatar, a nickname, a member count,
 * two integral texts, an arrow, a divider, a child container and a "more" text. inflate builds the
 * tree from mine_widget_item_team_layout and hands its root to bind. bind resolves the nine
 * children in a fixed order and stops at the first one that is absent.
 * MineWidgetSubItemTeamLayoutBinding uses the same iv_avatar and tv_nickname IDs. Each lookup
 * searches only below the root it is given, so each binding finds the copies inside its own tree.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineWidgetItemTeamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvIntegralToParent;

  @NonNull
  public final TextView tvIntegralFromMember;

  /**
   * Typed as TextView, not ImageView, both here and in bind, so the layout's iv_arrow must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivArrow;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llChildren;

  @NonNull
  public final TextView tvMore;

  private MineWidgetItemTeamLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvMemberCount, @NonNull TextView tvIntegralToParent, @NonNull TextView tvIntegralFromMember, @NonNull TextView ivArrow, @NonNull View divider, @NonNull LinearLayout llChildren, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvMemberCount = tvMemberCount;
    this.tvIntegralToParent = tvIntegralToParent;
    this.tvIntegralFromMember = tvIntegralFromMember;
    this.ivArrow = ivArrow;
    this.divider = divider;
    this.llChildren = llChildren;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWidgetItemTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWidgetItemTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. With attachToParent true a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.mine_widget_item_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWidgetItemTeamLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each failure breaks out at once. If several IDs are absent,
      // only the earliest is reported, for example iv_avatar before tv_more.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }
      id = R.id.tv_integral_to_parent;
      TextView tvIntegralToParent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralToParent == null) {
        break missingId;
      }
      id = R.id.tv_integral_from_member;
      TextView tvIntegralFromMember = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFromMember == null) {
        break missingId;
      }
      id = R.id.iv_arrow;
      TextView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.ll_children;
      LinearLayout llChildren = ViewBindings.findChildViewById(rootView, id);
      if (llChildren == null) {
        break missingId;
      }
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after every child is found. A root of another type
      // therefore fails with ClassCastException, not with the missing-view error.
      return new MineWidgetItemTeamLayoutBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvMemberCount, tvIntegralToParent, tvIntegralFromMember, ivArrow, divider, llChildren, tvMore);
    }
    // id still names the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
