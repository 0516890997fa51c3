/*
 * Wraps the view tree of the app_activity_drag_sort_pass layout in an object whose public fields
 * point at its required children. Both inflate overloads funnel into bind. bind looks up the ids
 * in a fixed order and builds the binding only when every one was found; otherwise it throws a
 * NullPointerException naming the first id that was not found. The root stays private and is
 * reached through getRoot.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppActivityDragSortPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ConstraintLayout titleLayout;

  private AppActivityDragSortPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave,
      @NonNull RecyclerView contentRecyclerView, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.contentRecyclerView = contentRecyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDragSortPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached, and the caller must
    // place it, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDragSortPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that attaching happens once, through addView below, and
    // inflate always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.app_activity_drag_sort_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDragSortPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_cancel, btn_save, content_recycler_view, title_layout. If
    // several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new AppActivityDragSortPassBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          contentRecyclerView, titleLayout);
    }
    // getResourceName turns the int id into its full resource name, so a missing save button gives
    // a message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
