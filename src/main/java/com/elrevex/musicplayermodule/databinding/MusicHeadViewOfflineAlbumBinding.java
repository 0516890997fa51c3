/*
 * Wraps the offline-album header layout in a view-binding holder. The root is a ConstraintLayout
 * with a background view, a download-count label and value, a round owner avatar and an owner
 * name. inflate inflates the layout without attaching it, adds it to the parent on request, and
 * hands the root to bind. bind finds the five children in a fixed order and either builds the
 * holder or throws, naming the first one absent. The holder keeps final references only, so it
 * changes nothing after construction.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class MusicHeadViewOfflineAlbumBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemBg;

  @NonNull
  public final TextView labelDownloadCount;

  @NonNull
  public final CircleImageView ownerHeadImg;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * Private, so the only way to build one is through bind after all five lookups succeed.
   */
  private MusicHeadViewOfflineAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBg, @NonNull TextView labelDownloadCount,
      @NonNull CircleImageView ownerHeadImg, @NonNull TextView tvDownloadCount,
      @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.labelDownloadCount = labelDownloadCount;
    this.ownerHeadImg = ownerHeadImg;
    this.tvDownloadCount = tvDownloadCount;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHeadViewOfflineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHeadViewOfflineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root even when a parent
    // is given for layout params.
    View root = inflater.inflate(R.layout.music_head_view_offline_album, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHeadViewOfflineAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, and id is set before each, so a layout missing both
    // tv_download_count and tv_owner_name reports only R.id.tv_download_count.
    missingId: {
      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.label_download_count;
      TextView labelDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (labelDownloadCount == null) {
        break missingId;
      }

      id = R.id.owner_head_img;
      // The lookup is typed as CircleImageView, so the child with this id is expected to be that
      // view type.
      CircleImageView ownerHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ownerHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new MusicHeadViewOfflineAlbumBinding((ConstraintLayout) rootView, itemBg,
          labelDownloadCount, ownerHeadImg, tvDownloadCount, tvOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
