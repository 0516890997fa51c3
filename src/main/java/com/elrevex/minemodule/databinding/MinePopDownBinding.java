/*
 * Holds typed references to the root LinearLayout and the two TextViews of mine_pop_down. It is
 * built through inflate or by passing an already inflated view to bind, which throws if either
 * TextView is missing.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_pop_down (the follow filter drop-down).
 */
public final class MinePopDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterOne;

  @NonNull
  public final TextView filterTwo;

  private MinePopDownBinding(@NonNull LinearLayout rootView, @NonNull TextView filterOne, @NonNull TextView filterTwo) {
    this.rootView = rootView;
    this.filterOne = filterOne;
    this.filterTwo = filterTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePopDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePopDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects. Attaching happens separately below.
    View root = inflater.inflate(R.layout.mine_pop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePopDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // filter_one is checked before filter_two, so when both ids are absent the exception names
      // filter_one.
      id = R.id.filter_one;
      TextView filterOne = ViewBindings.findChildViewById(rootView, id);
      if (filterOne == null) {
        break missingId;
      }
      id = R.id.filter_two;
      TextView filterTwo = ViewBindings.findChildViewById(rootView, id);
      if (filterTwo == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast even when both filters were found.
      return new MinePopDownBinding((LinearLayout) rootView, filterOne, filterTwo);
    }
    // The resource name, in package:type/entry form, is appended to the message so the missing id
    // can be read without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
