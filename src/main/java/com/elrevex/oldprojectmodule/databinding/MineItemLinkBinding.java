/*
 * Wraps the mine_item_link layout and caches an ImageView and three TextViews under a
 * ConstraintLayout root. inflate builds the layout and calls bind, which checks iv_img, tv_name,
 * tv_status and tv_sync_dynamic in that order and throws a NullPointerException naming the first
 * id not found. The root is stored twice: in the private rootView_ returned by getRoot and in the
 * public field rootView. Both hold the same object, so either can be used to reach the root.
 */
package com.elrevex.oldprojectmodule.databinding;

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

import com.elrevex.oldprojectmodule.R;

public final class MineItemLinkBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivImg;

  /**
   * Set by bind to the same cast root as rootView_, so it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSyncDynamic;

  private MineItemLinkBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvSyncDynamic) {
    this.rootView_ = rootView_;
    this.ivImg = ivImg;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSyncDynamic = tvSyncDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MineItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root. Attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root itself is taken here instead of being looked up, so no missing-id check is needed
      // for it. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sync_dynamic;
      TextView tvSyncDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncDynamic == null) {
        break missingId;
      }

      // The root is passed in both slots: the cast root for the private rootView_ and the local
      // rootView_ for the public rootView field.
      return new MineItemLinkBinding((ConstraintLayout) rootView, ivImg, rootView_, tvName,
          tvStatus, tvSyncDynamic);
    }
    // Only a failed lookup reaches this, and id still names that lookup. If tv_status is absent,
    // for example, the message carries the full resource name of tv_status, and tv_sync_dynamic is
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
