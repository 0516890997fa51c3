/*
 * Gives typed access to the ten required views of the activity_upload_music layout: the back
 * image, cover and play images, a play container, current-time and total-time texts around a
 * SeekBar, title and description inputs, and a publish button. inflate produces the view tree and
 * passes it to bind, the only caller of the private constructor. bind resolves ids in field order.
 * On the first absent id it throws NullPointerException with that id's resource name instead of
 * returning a partial binding.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of activity_upload_music.xml.
 */
public final class ActivityUploadMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * layoutPlay and ivPlay are each looked up from the root, so finding ivPlay does not depend on
   * it being inside this container.
   */
  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Looked up as android.widget.SeekBar. A view with id s_bar of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SeekBar sBar;

  @NonNull
  public final TextView tvSumTime;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final Button btnPublish;

  private ActivityUploadMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull LinearLayout layoutPlay, @NonNull ImageView ivPlay, @NonNull TextView tvCurrentTime, @NonNull SeekBar sBar, @NonNull TextView tvSumTime, @NonNull EditText etTitle, @NonNull EditText etDescription, @NonNull Button btnPublish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.layoutPlay = layoutPlay;
    this.ivPlay = ivPlay;
    this.tvCurrentTime = tvCurrentTime;
    this.sBar = sBar;
    this.tvSumTime = tvSumTime;
    this.etTitle = etTitle;
    this.etDescription = etDescription;
    this.btnPublish = btnPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root itself. Attaching afterwards with addView
    // keeps that, but needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadMusicBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, and a break from the labeled block carries it to the
    // error path. For example, a missing et_title leaves id equal to R.id.et_title, and the
    // message ends in id/et_title.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.layout_play;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }
      id = R.id.s_bar;
      SeekBar sBar = ViewBindings.findChildViewById(rootView, id);
      if (sBar == null) {
        break missingId;
      }
      id = R.id.tv_sum_time;
      TextView tvSumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTime == null) {
        break missingId;
      }
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }
      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }
      return new ActivityUploadMusicBinding((LinearLayout) rootView, ivBack, ivCover, layoutPlay, ivPlay, tvCurrentTime, sBar, tvSumTime, etTitle, etDescription, btnPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
