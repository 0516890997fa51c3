/*
 * Binds the artist_dialog_report_dynamic layout, exposing its close ImageView, a TextView field
 * named btnCommit, a RecyclerView and a title TextView. Both inflate overloads lead into bind,
 * which looks up the four children in turn and throws NullPointerException naming the first absent
 * one. Any constructed instance therefore has every field set.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class ArtistDialogReportDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as TextView, so a Button in the layout also fits, since Button extends TextView.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RecyclerView reportTypeRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private ArtistDialogReportDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnCommit,
      @NonNull RecyclerView reportTypeRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCommit = btnCommit;
    this.reportTypeRecyclerView = reportTypeRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDialogReportDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which skips both LayoutParams generation and attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogReportDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_dialog_report_dynamic, parent, false);
    // The caller must supply a parent when asking to attach; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogReportDynamicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // For example, a layout with btn_close and btn_commit but no report_type_recycler_view fails
    // on the third lookup, and tv_title is never searched for.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.report_type_recycler_view;
      RecyclerView reportTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ArtistDialogReportDynamicBinding((ConstraintLayout) rootView, btnClose, btnCommit,
          reportTypeRecyclerView, tvTitle);
    }
    // Converts the int ID back to its resource name so the message is readable, for example ending
    // in id/report_type_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
