/*
 * Binds mine_dialog_choose_referee_layout: inflate creates the views, and bind finds btn_cancel
 * and tv_sure as TextViews and recycler_view as an androidx RecyclerView under the root, then
 * stores them with the root. The RecyclerView is only located here, and no adapter is set on it. A
 * missing child makes bind throw NullPointerException.
 */
package com.elrevex.minemodule.databinding;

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
import com.elrevex.minemodule.R;

public final class MineDialogChooseRefereeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final RecyclerView recyclerView;

  private MineDialogChooseRefereeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView tvSure, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvSure = tvSure;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogChooseRefereeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogChooseRefereeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the explicit addView below attaches; parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.mine_dialog_choose_referee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogChooseRefereeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      // If the view with this id is not a RecyclerView, the generic lookup's cast makes this
      // assignment throw ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new MineDialogChooseRefereeLayoutBinding((LinearLayout) rootView, btnCancel, tvSure, recyclerView);
    }
    // Only reached by a break; id then holds whichever of the three ids was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
