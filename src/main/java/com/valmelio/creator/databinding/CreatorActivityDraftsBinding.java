/*
 * Binds the drafts layout's LinearLayout root, its backView ImageView and its createSpecialView
 * TextView into final fields. inflate builds the tree, attaches it only when asked, and calls
 * bind, which looks up both IDs in order and throws NullPointerException naming the first one
 * missing.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_drafts (the drafts page: back and create-special).
 */
public final class CreatorActivityDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView createSpecialView;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private CreatorActivityDraftsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView createSpecialView) {
    this.rootView = rootView;
    this.backView = backView;
    this.createSpecialView = createSpecialView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.creator_activity_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityDraftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the failure path can turn it into a resource name.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.create_special_view;
      TextView createSpecialView = ViewBindings.findChildViewById(rootView, id);
      if (createSpecialView == null) {
        break missingId;
      }
      // The cast happens only after both views are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CreatorActivityDraftsBinding((LinearLayout) rootView, backView, createSpecialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
