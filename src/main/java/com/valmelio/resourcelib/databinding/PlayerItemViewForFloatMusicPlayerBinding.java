/*
 * Binds the floating music-player layout, a round cover image, a second image and a scrolling
 * title, to typed fields. Either inflate overload creates the tree from the layout resource and
 * delegates to bind. bind resolves the three children in a fixed order and builds the holder only
 * if all are present; otherwise it throws with the resource name of the first absent id.
 */
package com.valmelio.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MarqueeTextView;
import com.valmelio.resourcelib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlayerItemViewForFloatMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView menuCurrentPlayMusicCover;

  @NonNull
  public final ImageView menuMusicPlayCd;

  @NonNull
  public final MarqueeTextView tvFloatMusicName;

  private PlayerItemViewForFloatMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView menuCurrentPlayMusicCover, @NonNull ImageView menuMusicPlayCd,
      @NonNull MarqueeTextView tvFloatMusicName) {
    this.rootView = rootView;
    this.menuCurrentPlayMusicCover = menuCurrentPlayMusicCover;
    this.menuMusicPlayCd = menuMusicPlayCd;
    this.tvFloatMusicName = tvFloatMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemViewForFloatMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemViewForFloatMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params sized for that
    // parent; the manual addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_item_view_for_float_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemViewForFloatMusicPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block serves as one shared failure exit: every lookup writes its id first, so
    // whichever check breaks out leaves the matching id for the error below.
    missingId: {
      id = R.id.menu_current_play_music_cover;
      CircleImageView menuCurrentPlayMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (menuCurrentPlayMusicCover == null) {
        break missingId;
      }

      id = R.id.menu_music_play_cd;
      ImageView menuMusicPlayCd = ViewBindings.findChildViewById(rootView, id);
      if (menuMusicPlayCd == null) {
        break missingId;
      }

      id = R.id.tv_float_music_name;
      // The view stored under this id must actually be a MarqueeTextView, since the assignment
      // casts the found view to the declared type.
      MarqueeTextView tvFloatMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatMusicName == null) {
        break missingId;
      }

      // All three children were found, so the root is cast to ConstraintLayout and wrapped; a root
      // of another type throws ClassCastException here.
      return new PlayerItemViewForFloatMusicPlayerBinding((ConstraintLayout) rootView,
          menuCurrentPlayMusicCover, menuMusicPlayCd, tvFloatMusicName);
    }
    // The id is still set from the failed lookup, so its resource name tells exactly which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
