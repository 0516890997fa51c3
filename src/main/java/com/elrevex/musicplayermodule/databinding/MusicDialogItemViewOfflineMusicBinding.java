/*
 * Binds one row of the music_dialog_item_view_offline_music layout, exposing its play ImageView
 * and its index, music name and owner TextViews beside the ConstraintLayout root. inflate builds
 * the row from the layout resource and passes it to bind. bind checks all four children by id in
 * order and throws, naming the first absent one. Otherwise it returns a binding in which every
 * field is non-null.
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

public final class MusicDialogItemViewOfflineMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBtnPlay;

  @NonNull
  public final TextView tvItemIndex;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvOwnerName;

  private MusicDialogItemViewOfflineMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBtnPlay, @NonNull TextView tvItemIndex, @NonNull TextView tvMusicName,
      @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.itemBtnPlay = itemBtnPlay;
    this.tvItemIndex = tvItemIndex;
    this.tvMusicName = tvMusicName;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDialogItemViewOfflineMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDialogItemViewOfflineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it. With
    // false, the parent only supplies layout params and the caller attaches the row later.
    View root = inflater.inflate(R.layout.music_dialog_item_view_offline_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDialogItemViewOfflineMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A null lookup breaks out with id set to the view just searched for, which skips the
    // constructor.
    missingId: {
      id = R.id.item_btn_play;
      ImageView itemBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnPlay == null) {
        break missingId;
      }

      id = R.id.tv_item_index;
      TextView tvItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIndex == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout.
      return new MusicDialogItemViewOfflineMusicBinding((ConstraintLayout) rootView, itemBtnPlay,
          tvItemIndex, tvMusicName, tvOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
