/*
 * Binds the music_item_special_work layout, a ConstraintLayout root with an ImageView, iv_player,
 * and five TextViews that use the same IDs as those bound by MusicItemSpecialBinding. Since the
 * sixth view differs, binding the other layout's root with this class fails at iv_player. inflate
 * builds the view tree and calls bind, which requires all six views and throws with the resource
 * name of the first one missing.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

public final class MusicItemSpecialWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTry;

  private MusicItemSpecialWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayer, @NonNull TextView tvBuy, @NonNull TextView tvNum,
      @NonNull TextView tvProfile, @NonNull TextView tvTitle, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.tvBuy = tvBuy;
    this.tvNum = tvNum;
    this.tvProfile = tvProfile;
    this.tvTitle = tvTitle;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemSpecialWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemSpecialWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is not attached during inflation.
    View root = inflater.inflate(R.layout.music_item_special_work, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemSpecialWorkBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.iv_player;
      // For example, if iv_player is absent, the very first check breaks, id holds R.id.iv_player,
      // and none of the five TextViews are searched.
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another class throws
      // ClassCastException here.
      return new MusicItemSpecialWorkBinding((ConstraintLayout) rootView, ivPlayer, tvBuy, tvNum,
          tvProfile, tvTitle, tvTry);
    }
    // Resolves the ID to a name like com.elrevex.musicplayermodule:id/tv_try so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Any single missing view fails the bind; no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
