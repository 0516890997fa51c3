/*
 * Collects the eight named children of creator_activity_work_audit, two ImageViews and six
 * TextViews, behind one object. inflate creates the views from the layout and delegates to bind.
 * bind walks the ids from back_view to create_special_view in order and needs every one to be
 * present. The fields are final and set once, so a binding always refers to the tree it was built
 * from; a new inflation needs a new binding.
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
 * Binds creator_activity_work_audit (the work-audit page: the submitted album and its actions).
 */
public final class CreatorActivityWorkAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView refreshView;

  @NonNull
  public final TextView copyrightView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView createSpecialView;

  /**
   * Private, so instances come only from inflate or bind, which pass only non-null views.
   */
  private CreatorActivityWorkAuditBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView refreshView, @NonNull TextView copyrightView, @NonNull ImageView ivCover, @NonNull TextView nameText, @NonNull TextView profileText, @NonNull TextView timeText, @NonNull TextView createSpecialView) {
    this.rootView = rootView;
    this.backView = backView;
    this.refreshView = refreshView;
    this.copyrightView = copyrightView;
    this.ivCover = ivCover;
    this.nameText = nameText;
    this.profileText = profileText;
    this.timeText = timeText;
    this.createSpecialView = createSpecialView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityWorkAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityWorkAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. When attachToParent is true, the root is added afterwards
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.creator_activity_work_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityWorkAuditBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break is the only path to the exception. Completing every
    // lookup returns from inside the block.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.refresh_view;
      TextView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      id = R.id.copyright_view;
      TextView copyrightView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightView == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      // Last lookup; reaching it means the seven earlier views were all found.
      id = R.id.create_special_view;
      TextView createSpecialView = ViewBindings.findChildViewById(rootView, id);
      if (createSpecialView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout to match getRoot's return type. A layout with another
      // root type fails here with ClassCastException.
      return new CreatorActivityWorkAuditBinding((LinearLayout) rootView, backView, refreshView, copyrightView, ivCover, nameText, profileText, timeText, createSpecialView);
    }
    // Example: a layout lacking time_text breaks at that step with id set to R.id.time_text, so
    // the message is "Missing required view with ID: " followed by package:id/time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
