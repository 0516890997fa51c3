/*
 * Wraps the offline-album dialog layout in a view-binding holder: a LinearLayout root with a
 * bottom layout, a RecyclerView, a SmartRefreshLayout and a cancel text view. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id and either
 * builds the holder or throws, naming the first child it could not find. The holder only keeps
 * final references into the inflated tree and never changes after construction.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MusicDialogOfflineAlbumLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the root typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView tvAlertCancel;

  private MusicDialogOfflineAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btmLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TextView tvAlertCancel) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvAlertCancel = tvAlertCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDialogOfflineAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDialogOfflineAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.music_dialog_offline_album_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDialogOfflineAlbumLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id; a missing
    // SmartRefreshLayout, for example, leaves id at R.id.mSmartRefreshLayout for the message
    // below.
    missingId: {
      id = R.id.btm_layout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAlertCancel;
      TextView tvAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new MusicDialogOfflineAlbumLayoutBinding((LinearLayout) rootView, btmLayout,
          mRecyclerView, mSmartRefreshLayout, tvAlertCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
