/*
 * Binds one row of the album music list, with fields for the row's index, track name and artist
 * text. inflate builds the row from its layout, and bind collects the three TextViews or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.elrevex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.player.R;

public final class PlayerItemViewForAlbumMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object getRoot() returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvItemIndex;

  @NonNull
  public final TextView tvItemMusicArtist;

  @NonNull
  public final TextView tvItemMusicName;

  private PlayerItemViewForAlbumMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView tvItemIndex,
      @NonNull TextView tvItemMusicArtist, @NonNull TextView tvItemMusicName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvItemIndex = tvItemIndex;
    this.tvItemMusicArtist = tvItemMusicArtist;
    this.tvItemMusicName = tvItemMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemViewForAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemViewForAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row receive LayoutParams suited to the list container. The false
    // flag leaves attaching to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.player_item_view_for_album_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemViewForAlbumMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException before any child is checked. id is first assigned after this
      // point, and each break follows an assignment, so id is always set when the block is left
      // early.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_item_index;
      TextView tvItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_music_artist;
      TextView tvItemMusicArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMusicArtist == null) {
        break missingId;
      }

      id = R.id.tv_item_music_name;
      TextView tvItemMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMusicName == null) {
        break missingId;
      }

      return new PlayerItemViewForAlbumMusicListBinding((ConstraintLayout) rootView, itemLayout,
          tvItemIndex, tvItemMusicArtist, tvItemMusicName);
    }
    // Maps the missing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
