/*
 * Inflates or wraps mine_activity_speed_score and binds its LinearLayout root to an ImageView, a
 * TextView, a SmartRefreshLayout and a RecyclerView. bind is the only way to reach the private
 * constructor, and it confirms all four children first. The public fields are therefore never null
 * on a returned binding.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineActivitySpeedScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * refereeButton is typed as TextView, so the view with id referee_button may be any TextView
   * subclass but not another view type.
   */
  @NonNull
  public final TextView refereeButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MineActivitySpeedScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView refereeButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refereeButton = refereeButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySpeedScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySpeedScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_speed_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySpeedScoreBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from the labeled block skips the return and falls through to the exception. id
    // still holds the failing lookup, so if referee_button is missing the message names it and the
    // last two lookups do not run.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.referee_button;
      TextView refereeButton = ViewBindings.findChildViewById(rootView, id);
      if (refereeButton == null) {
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
      return new MineActivitySpeedScoreBinding((LinearLayout) rootView, backButton, refereeButton, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
