/*
 * Binds the layout_upload_image_footer layout, made of text views, edit fields, a publish-time row
 * and a label RecyclerView. inflate builds the tree and passes its root to bind. bind resolves
 * fourteen children by id in a fixed order and constructs the binding only when all are present.
 * The first missing child ends the search with a NullPointerException naming its id. All fields
 * are final and are set once in the private constructor.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of layout_upload_image_footer.xml.
 */
public final class LayoutUploadImageFooterBinding implements ViewBinding {
  /**
   * This is the inflated top-level view, which bind casts to LinearLayout. It is not looked up by
   * id, so it never causes the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllVisible;

  @NonNull
  public final EditText etVisibleCount;

  @NonNull
  public final TextView btnSureVisibleCount;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final TextView tvProfileCount;

  @NonNull
  public final TextView tvLock1;

  @NonNull
  public final TextView tvLock3;

  @NonNull
  public final TextView tvLock5;

  /**
   * This field is declared as EditText even though it shares the tv prefix with the TextView
   * fields around it, and the same is true of tvLockEdit. The views with ids tv_lock6 and
   * tv_lock_edit must be EditTexts, or bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText tvLock6;

  @NonNull
  public final EditText tvLockEdit;

  @NonNull
  public final LinearLayout layoutPublishTime;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final RecyclerView rvLabel;

  /**
   * The constructor is private, so every instance goes through bind and holds fourteen non-null
   * children plus the root.
   */
  private LayoutUploadImageFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllVisible, @NonNull EditText etVisibleCount, @NonNull TextView btnSureVisibleCount, @NonNull EditText etTitle, @NonNull EditText etProfile, @NonNull TextView tvProfileCount, @NonNull TextView tvLock1, @NonNull TextView tvLock3, @NonNull TextView tvLock5, @NonNull EditText tvLock6, @NonNull EditText tvLockEdit, @NonNull LinearLayout layoutPublishTime, @NonNull TextView tvPublishTime, @NonNull RecyclerView rvLabel) {
    this.rootView = rootView;
    this.tvAllVisible = tvAllVisible;
    this.etVisibleCount = etVisibleCount;
    this.btnSureVisibleCount = btnSureVisibleCount;
    this.etTitle = etTitle;
    this.etProfile = etProfile;
    this.tvProfileCount = tvProfileCount;
    this.tvLock1 = tvLock1;
    this.tvLock3 = tvLock3;
    this.tvLock5 = tvLock5;
    this.tvLock6 = tvLock6;
    this.tvLockEdit = tvLockEdit;
    this.layoutPublishTime = layoutPublishTime;
    this.tvPublishTime = tvPublishTime;
    this.rvLabel = rvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadImageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadImageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout's root. Attaching is done with addView afterwards, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.layout_upload_image_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadImageFooterBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that the code after the block can name the view that was
    // missing.
    int id;
    // Lookups run in the order below and stop at the first null. If both et_title and rv_label
    // were absent, only et_title would be reported.
    missingId: {
      id = R.id.tv_all_visible;
      TextView tvAllVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVisible == null) {
        break missingId;
      }
      id = R.id.et_visible_count;
      EditText etVisibleCount = ViewBindings.findChildViewById(rootView, id);
      if (etVisibleCount == null) {
        break missingId;
      }
      id = R.id.btn_sure_visible_count;
      TextView btnSureVisibleCount = ViewBindings.findChildViewById(rootView, id);
      if (btnSureVisibleCount == null) {
        break missingId;
      }
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.et_profile;
      EditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }
      id = R.id.tv_profile_count;
      TextView tvProfileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCount == null) {
        break missingId;
      }
      id = R.id.tv_lock1;
      TextView tvLock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLock1 == null) {
        break missingId;
      }
      id = R.id.tv_lock3;
      TextView tvLock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLock3 == null) {
        break missingId;
      }
      id = R.id.tv_lock5;
      TextView tvLock5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLock5 == null) {
        break missingId;
      }
      id = R.id.tv_lock6;
      // The lookup result is checked against EditText at this assignment, because the generic
      // return type is inferred from the variable.
      EditText tvLock6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLock6 == null) {
        break missingId;
      }
      id = R.id.tv_lock_edit;
      EditText tvLockEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvLockEdit == null) {
        break missingId;
      }
      id = R.id.layout_publish_time;
      LinearLayout layoutPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishTime == null) {
        break missingId;
      }
      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }
      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }
      return new LayoutUploadImageFooterBinding((LinearLayout) rootView, tvAllVisible, etVisibleCount, btnSureVisibleCount, etTitle, etProfile, tvProfileCount, tvLock1, tvLock3, tvLock5, tvLock6, tvLockEdit, layoutPublishTime, tvPublishTime, rvLabel);
    }
    // Reached only through a break. The resource name is resolved from the root's Resources, so
    // the message shows the id's name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
