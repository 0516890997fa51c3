/*
 * Wraps the mine_headview_top_line layout, which binds no child views. inflate builds the layout,
 * and bind only wraps its root as a ConstraintLayout for getRoot, so binding cannot fail on a
 * missing id.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevex.oldprojectmodule.R;

public final class MineHeadviewTopLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MineHeadviewTopLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeadviewTopLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeadviewTopLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_headview_top_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeadviewTopLineBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only null guard, and it reports the name rootView
    // instead of an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new MineHeadviewTopLineBinding((ConstraintLayout) rootView);
  }
}
