/*
 * Binds the bottom list dialog layout, exposing its header row, title and message texts, cancel
 * text and RecyclerView, with a LinearLayout as root. Callers get an instance only through inflate
 * or bind; inflate builds and optionally attaches the tree, and bind resolves the five children by
 * id, stopping at the first missing one. The binding keeps references only and adds no behavior.
 */
package com.valmelio.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.resourcelib.R;

public final class DialogCommonBtmListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast requires the layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loAlertHeader;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvAlertCancel;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertTitle;

  private DialogCommonBtmListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loAlertHeader, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvAlertCancel, @NonNull TextView tvAlertMsg, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.loAlertHeader = loAlertHeader;
    this.mRecyclerView = mRecyclerView;
    this.tvAlertCancel = tvAlertCancel;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBtmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBtmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout params;
    // attachToParent true with a null parent throws on the addView call.
    View root = inflater.inflate(R.layout.dialog_common_btm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBtmListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go loAlertHeader, mRecyclerView, tvAlertCancel, tvAlertMsg, tvAlertTitle; e.g. if
    // tvAlertMsg is absent, the first three succeed and the exception names tvAlertMsg's resource.
    missingId: {
      id = R.id.loAlertHeader;
      LinearLayout loAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (loAlertHeader == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAlertCancel;
      TextView tvAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCancel == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // Every child passed here was checked non-null above, which the constructor's NonNull
      // parameters rely on.
      return new DialogCommonBtmListBinding((LinearLayout) rootView, loAlertHeader, mRecyclerView,
          tvAlertCancel, tvAlertMsg, tvAlertTitle);
    }
    // Only reached via a break, so id always holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
