/*
 * Binds the sub-list fragment's layout. inflate builds the tree, and bind finds four required
 * children under the root by id, in the order video layout, player, refresh layout, list. If a
 * child is missing, bind throws with that child's resource name. If the root is not a
 * LinearLayout, its cast fails.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elrevex.ambermodule.AutoPlayerController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrevex.ambermodule.R;

/** Binding for R.layout.fragment_sub_amber_list. */
public final class FragmentSubAmberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * The field is typed as AutoPlayerController, so the view with id R.id.player must be that class
   * or a subclass; otherwise the typed assignment in bind fails at runtime.
   */
  @NonNull
  public final AutoPlayerController player;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSubAmberListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout videoLayout, @NonNull AutoPlayerController player, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
    this.player = player;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubAmberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubAmberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when asked, and
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_sub_amber_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubAmberListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still set to the missing view's id, and the
    // throw below names that id.
    missingId: {
      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      id = R.id.player;
      AutoPlayerController player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentSubAmberListBinding((LinearLayout) rootView, videoLayout, player, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
