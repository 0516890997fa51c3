/*
 * Wraps the smaller row of mine_widget_sub_item_team_layout, a LinearLayout holding an avatar, a
 * nickname and one integral text. inflate creates the tree and optionally attaches it. bind then
 * resolves the three children by ID in order. It either builds the holder or throws
 * NullPointerException naming the first ID it could not find.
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

public final class MineWidgetSubItemTeamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvIntegral;

  private MineWidgetSubItemTeamLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWidgetSubItemTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWidgetSubItemTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null. When it is true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.mine_widget_sub_item_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWidgetSubItemTeamLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only descendants of rootView, so views with the same IDs elsewhere in
      // the window, such as in a team row, are not picked up.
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
      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }
      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException
      // after all three lookups succeed.
      return new MineWidgetSubItemTeamLayoutBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
