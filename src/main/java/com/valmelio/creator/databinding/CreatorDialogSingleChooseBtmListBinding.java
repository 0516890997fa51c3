/*
 * Binds a bottom-sheet style layout made of a title, a scrolling list and a cancel control.
 * inflate creates the view tree from the layout resource and forwards its root to bind. bind finds
 * each child by id in order, failing fast with the missing id's resource name. The binding only
 * locates the list: filling it is left to whoever holds the binding.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_dialog_single_choose_btm_list (the bottom single-choice list: title, the options and cancel).
 */
public final class CreatorDialogSingleChooseBtmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding sets no adapter or layout manager on this list. The caller must supply both, or
   * the RecyclerView lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnCancel;

  private CreatorDialogSingleChooseBtmListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogSingleChooseBtmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogSingleChooseBtmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the view is added by
    // hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.creator_dialog_single_choose_btm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogSingleChooseBtmListBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants but not the root itself, so a root that
    // carried one of these ids would not satisfy the lookup.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      // If recycler_view resolves to a view of another class, the inferred cast throws
      // ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      // Requires the inflated root to be a LinearLayout.
      return new CreatorDialogSingleChooseBtmListBinding((LinearLayout) rootView, tvTitle, recyclerView, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
