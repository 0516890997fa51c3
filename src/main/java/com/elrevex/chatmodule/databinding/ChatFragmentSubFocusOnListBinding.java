/*
 * Binds the chat_fragment_sub_focus_on_list layout to typed final fields: a sort button, a
 * total-count label, a filter background view and a RecyclerView inside a SmartRefreshLayout.
 * inflate builds the layout and passes it to bind, which looks up the five ids in order and gives
 * them to the private constructor. A missing id stops bind at that point and raises
 * NullPointerException with the resource name, so no instance exists with an unset field.
 */
package com.elrevex.chatmodule.databinding;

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

import com.elrevex.chatmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatFragmentSubFocusOnListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSort;

  /**
   * Held only as a plain View, with no widget-specific type.
   */
  @NonNull
  public final View filterBgView;

  @NonNull
  public final RecyclerView focusOnRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView tvTotalCount;

  private ChatFragmentSubFocusOnListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSort, @NonNull View filterBgView,
      @NonNull RecyclerView focusOnRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.filterBgView = filterBgView;
    this.focusOnRecyclerView = focusOnRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentSubFocusOnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds the root to parent only when asked, so bind always
   * receives the layout root. parent must be non-null in that case.
   */
  @NonNull
  public static ChatFragmentSubFocusOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_sub_focus_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentSubFocusOnListBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error path can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_sort;
      TextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.filter_bg_view;
      View filterBgView = ViewBindings.findChildViewById(rootView, id);
      if (filterBgView == null) {
        break missingId;
      }

      id = R.id.focus_on_recycler_view;
      RecyclerView focusOnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (focusOnRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups pass, and throws
      // ClassCastException if the root has another type.
      return new ChatFragmentSubFocusOnListBinding((ConstraintLayout) rootView, btnSort,
          filterBgView, focusOnRecyclerView, mSmartRefreshLayout, tvTotalCount);
    }
    // Example: if btn_sort and filter_bg_view exist but focus_on_recycler_view does not, the
    // message names focus_on_recycler_view, and the last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
