/*
 * Turns the dialog music-list row layout into a typed set of widget references. inflate builds the
 * row from its layout resource and passes the root to bind. bind looks up five required child
 * views by id and either wraps them, with the root, in a new instance or throws an error naming
 * the first id it could not find. Callers then reach the row's widgets through the public final
 * fields, and getRoot hands back the row itself.
 */
package com.valmelio.resourcelib.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.valmelio.resourcelib.R;

public final class PlayerItemViewForDialogMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvMusicArtist;

  @NonNull
  public final TextView tvMusicIndex;

  @NonNull
  public final TextView tvMusicName;

  private PlayerItemViewForDialogMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlay, @NonNull LottieAnimationView loadingView,
      @NonNull TextView tvMusicArtist, @NonNull TextView tvMusicIndex,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.loadingView = loadingView;
    this.tvMusicArtist = tvMusicArtist;
    this.tvMusicIndex = tvMusicIndex;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemViewForDialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemViewForDialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // the step below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.player_item_view_for_dialog_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemViewForDialogMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first id that
    // was not found. Lookups run in the order listed, so if both ic_play and tv_music_name are
    // absent, the message names ic_play.
    missingId: {
      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_music_artist;
      TextView tvMusicArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicArtist == null) {
        break missingId;
      }

      id = R.id.tv_music_index;
      TextView tvMusicIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicIndex == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not with the missing-view error.
      return new PlayerItemViewForDialogMusicListBinding((ConstraintLayout) rootView, icPlay,
          loadingView, tvMusicArtist, tvMusicIndex, tvMusicName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
