/*
 * Binds the activity_upload_image layout: a back image, an image-count text, a save button and an
 * image RecyclerView found by id, plus the LinearLayout root exposed twice. inflate creates the
 * tree and hands it to bind. bind checks the four ids in order and throws an exception naming the
 * first one it cannot find.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of activity_upload_image.xml.
 */
public final class ActivityUploadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvImg;

  /**
   * bind passes the cast root for both rootView and this field, with no lookup. This field and
   * getRoot therefore always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityUploadImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvImgCount, @NonNull Button btnSave, @NonNull RecyclerView rvImg, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvImgCount = tvImgCount;
    this.btnSave = btnSave;
    this.rvImg = rvImg;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root, not the parent. A true
    // attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_img_count;
      TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount == null) {
        break missingId;
      }
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for rootLayout. A root that is not a
      // LinearLayout fails here with ClassCastException, after all four lookups have succeeded.
      return new ActivityUploadImageBinding((LinearLayout) rootView, ivBack, tvImgCount, btnSave, rvImg, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
