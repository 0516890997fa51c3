/*
 * Binds the mine_dialog_update_music layout, whose root must be a ConstraintLayout with six
 * required children: four of the views tested as ImageView or TextView by their declared types,
 * plus the rest below. Both inflate overloads produce the root and pass it to bind. bind looks up
 * each child once by ID, in a fixed order, and builds the object only when every view was found.
 * Otherwise it throws a NullPointerException naming the first ID that had no match, so callers
 * never see a partly filled binding.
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

public final class MineDialogUpdateMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private MineDialogUpdateMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivScan, @NonNull TextView tvSubTip,
      @NonNull TextView tvSubTitle, @NonNull ImageView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivScan = ivScan;
    this.tvSubTip = tvSubTip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogUpdateMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogUpdateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the inflated root itself. The addView
    // below attaches it when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.mine_dialog_update_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogUpdateMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the ID currently being searched, so breaking out leaves it set to the first
    // missing view. Example: if the first five are found but tv_url is absent, id is R.id.tv_url
    // and the error names tv_url.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_sub_tip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The found view is assigned to an ImageView, so a view with this ID of another type fails
      // with ClassCastException rather than a null.
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind was given any other
      // kind of view.
      return new MineDialogUpdateMusicBinding((ConstraintLayout) rootView, ivClose, ivScan, tvSubTip,
          tvSubTitle, tvTitle, tvUrl);
    }
    // getResourceName converts the numeric ID into its package:type/name string, making the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
