/*
 * Binds the creator_item_discuss_layout layout: its ConstraintLayout root, an ImageView, a
 * RecyclerView and seven TextViews. Both inflate methods end in bind, which can also be given a
 * view inflated elsewhere. bind looks up each id in turn and records it in a shared local before
 * searching. The first null result leaves the labeled block, and that id's resource name becomes a
 * NullPointerException message. A returned binding therefore has every field filled, as the
 * @NonNull marks promise.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorItemDiscussLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Only the view reference is held here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvZan;

  /**
   * Several parameters are TextViews, so swapping two of them in the call from bind would compile
   * yet wire the wrong views.
   */
  private CreatorItemDiscussLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView recycler, @NonNull TextView tvDelete,
      @NonNull TextView tvDiscuss, @NonNull TextView tvDuration, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull TextView tvUp, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recycler = recycler;
    this.tvDelete = tvDelete;
    this.tvDiscuss = tvDiscuss;
    this.tvDuration = tvDuration;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorItemDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorItemDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters, and attaching is done below. So parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.creator_item_discuss_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorItemDiscussLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id naming the view that was not
    // found. For example, if tv_up is absent, the seven earlier lookups succeed. The break fires
    // with id equal to R.id.tv_up, and tv_zan is never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new CreatorItemDiscussLayoutBinding((ConstraintLayout) rootView, ivAvatar, recycler,
          tvDelete, tvDiscuss, tvDuration, tvTag, tvTitle, tvUp, tvZan);
    }
    // getResourceName converts the int id into its full resource name, whose entry part matches
    // the layout id, so the message points straight at the XML element to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
