/*
 * Holds typed references to three child views of a small filter-menu row and to its
 * ConstraintLayout root. Inflation always goes through bind, which either resolves every view or
 * throws naming the first id it cannot find.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppItemViewForPassListFilterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btmLine;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvFilterResultCount;

  private AppItemViewForPassListFilterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmLine, @NonNull TextView tvFilterName,
      @NonNull TextView tvFilterResultCount) {
    this.rootView = rootView;
    this.btmLine = btmLine;
    this.tvFilterName = tvFilterName;
    this.tvFilterResultCount = tvFilterResultCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewForPassListFilterMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewForPassListFilterMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only on request, so bind always gets the
    // layout root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.app_item_view_for_pass_list_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewForPassListFilterMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btm_line, tv_filter_name, tv_filter_result_count. id is assigned
    // before each one, so a break leaves the first absent id in id.
    missingId: {
      id = R.id.btm_line;
      View btmLine = ViewBindings.findChildViewById(rootView, id);
      if (btmLine == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_filter_result_count;
      TextView tvFilterResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterResultCount == null) {
        break missingId;
      }

      return new AppItemViewForPassListFilterMenuBinding((ConstraintLayout) rootView, btmLine,
          tvFilterName, tvFilterResultCount);
    }
    // Converts the leftover id into its resource name for the message. If btm_line is present and
    // tv_filter_name is not, the message names tv_filter_name, and tv_filter_result_count is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
