/*
 * Binds the music_item_special layout, a ConstraintLayout root with a nested ConstraintLayout,
 * constraint_more, and five TextViews: tv_buy, tv_num, tv_profile, tv_title and tv_try. inflate
 * produces the view tree and hands it to bind. bind requires all six views by ID and throws with
 * the resource name of the first one missing, so each binding it returns holds six non-null views.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

public final class MusicItemSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMore;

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

  private MusicItemSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMore, @NonNull TextView tvBuy, @NonNull TextView tvNum,
      @NonNull TextView tvProfile, @NonNull TextView tvTitle, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.constraintMore = constraintMore;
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
  public static MusicItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached separately below.
    View root = inflater.inflate(R.layout.music_item_special, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemSpecialBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.constraint_more;
      // For example, if tv_num is absent, constraintMore and tvBuy are found, id becomes
      // R.id.tv_num, and the check breaks out before tv_profile, tv_title or tv_try is searched.
      ConstraintLayout constraintMore = ViewBindings.findChildViewById(rootView, id);
      if (constraintMore == null) {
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

      // The root is cast only after every lookup succeeds, so a root of another class throws
      // ClassCastException here.
      return new MusicItemSpecialBinding((ConstraintLayout) rootView, constraintMore, tvBuy, tvNum,
          tvProfile, tvTitle, tvTry);
    }
    // This line is reached only through a break, so id always holds a real ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
