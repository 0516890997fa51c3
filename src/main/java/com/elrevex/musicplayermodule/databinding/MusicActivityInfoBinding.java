/*
 * Gives typed access to the five required views of music_activity_info under a LinearLayout root.
 * It is used either through inflate or through bind on a root inflated elsewhere. bind throws if
 * any of the five views is absent, so an instance always has all of them.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.musicplayermodule.R;
import com.elrevex.resourcelib.widget.FlowLayout;

public final class MusicActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayoutTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView titleBackBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private MusicActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayoutTag, @NonNull ImageView ivCover, @NonNull ImageView titleBackBtn, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowLayoutTag = flowLayoutTag;
    this.ivCover = ivCover;
    this.titleBackBtn = titleBackBtn;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.music_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block can name the first view
    // that was not found.
    missingId: {
      id = R.id.flow_layout_tag;
      FlowLayout flowLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This id comes from another package's R class, not this module's. The back button is
      // therefore matched by that package's id value.
      id = com.syrovio.amber.art_amber_app.R.id.title_back_btn;
      ImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means the inflated root must be one.
      return new MusicActivityInfoBinding((LinearLayout) rootView, flowLayoutTag, ivCover, titleBackBtn, tvName, tvTitle);
    }
    // This is reached only after a break. The message gives the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
