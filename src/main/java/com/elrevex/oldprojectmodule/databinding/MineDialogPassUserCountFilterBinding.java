/*
 * Binds the mine_dialog_pass_user_count_filter layout, whose root must be a ConstraintLayout
 * holding two TextViews with the IDs btn_filter_count and btn_filter_time. Either inflate overload
 * creates the root and hands it to bind. bind resolves both views once and stores them in final
 * fields, or throws naming the first ID it could not find.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineDialogPassUserCountFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFilterCount;

  @NonNull
  public final TextView btnFilterTime;

  private MineDialogPassUserCountFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFilterCount, @NonNull TextView btnFilterTime) {
    this.rootView = rootView;
    this.btnFilterCount = btnFilterCount;
    this.btnFilterTime = btnFilterTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogPassUserCountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogPassUserCountFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. An attachment the caller asks for is made by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_pass_user_count_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogPassUserCountFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If
    // btn_filter_count is absent, btn_filter_time is never searched.
    missingId: {
      id = R.id.btn_filter_count;
      TextView btnFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCount == null) {
        break missingId;
      }

      id = R.id.btn_filter_time;
      TextView btnFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new MineDialogPassUserCountFilterBinding((ConstraintLayout) rootView, btnFilterCount,
          btnFilterTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer, so it shows which of the two IDs
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
