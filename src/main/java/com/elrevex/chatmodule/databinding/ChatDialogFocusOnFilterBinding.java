/*
 * Binds the chat_dialog_focus_on_filter layout to its ConstraintLayout root and two TextView
 * fields. inflate builds the hierarchy detached, attaches it by hand when asked, and passes the
 * root to bind. bind resolves both ids in order and either returns the instance or throws naming
 * the first id it could not find.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatDialogFocusOnFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFilterDynamicTime;

  @NonNull
  public final TextView btnFilterVisitCount;

  private ChatDialogFocusOnFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFilterDynamicTime, @NonNull TextView btnFilterVisitCount) {
    this.rootView = rootView;
    this.btnFilterDynamicTime = btnFilterDynamicTime;
    this.btnFilterVisitCount = btnFilterVisitCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogFocusOnFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogFocusOnFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use it for layout params while
    // returning the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.chat_dialog_focus_on_filter, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogFocusOnFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block early; with btn_filter_dynamic_time present but
    // btn_filter_visit_count absent, id ends as R.id.btn_filter_visit_count and that name is
    // thrown.
    missingId: {
      id = R.id.btn_filter_dynamic_time;
      TextView btnFilterDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterDynamicTime == null) {
        break missingId;
      }

      id = R.id.btn_filter_visit_count;
      TextView btnFilterVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterVisitCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ChatDialogFocusOnFilterBinding((ConstraintLayout) rootView, btnFilterDynamicTime,
          btnFilterVisitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
