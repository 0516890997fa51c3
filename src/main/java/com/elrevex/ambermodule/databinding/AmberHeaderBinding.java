/*
 * Binds amber_header, whose ConstraintLayout root holds a recommendation title text and a Group.
 * bind looks up both by ID, title first, and throws a NullPointerException naming the first
 * missing one; otherwise it returns a binding with both set.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.ambermodule.R;

/** Binding for R.layout.amber_header. */
public final class AmberHeaderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView tvRecommendTitle;

  /**
   * A ConstraintLayout Group is itself a view with an ID, so it is found like any other child;
   * changing its visibility applies to the views it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupRecommend;

  /**
   * Private; bind is the only caller.
   */
  private AmberHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView tvRecommendTitle, @NonNull androidx.constraintlayout.widget.Group groupRecommend) {
    this.rootView = rootView;
    this.tvRecommendTitle = tvRecommendTitle;
    this.groupRecommend = groupRecommend;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the ConstraintLayout root, not the parent, reaches bind; the
   * root is added to parent afterwards only if attachToParent is true.
   */
  @NonNull
  public static AmberHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amber_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmberHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_recommend_title;
      android.widget.TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }
      id = R.id.group_recommend;
      androidx.constraintlayout.widget.Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout; a different root type fails here with a
      // ClassCastException.
      return new AmberHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvRecommendTitle, groupRecommend);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
