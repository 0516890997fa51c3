/*
 * Keeps the two views of the brand widget item layout, an AnimLayout and a title text view, under
 * a ConstraintLayout root. inflate inflates the layout detached, attaches it to the parent if
 * asked, and hands the root to bind. bind looks up the AnimLayout first, then the title, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.elrevex.brandmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.brandmodule.widget.AnimLayout;

import com.elrevex.brandmodule.R;

/** Binding for R.layout.brand_widget_item_activity_view. */
public final class BrandWidgetItemActivityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimLayout animLayout;

  @NonNull
  public final TextView titleView;

  private BrandWidgetItemActivityViewBinding(@NonNull ConstraintLayout rootView, @NonNull AnimLayout animLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandWidgetItemActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandWidgetItemActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout parameters be built for that parent,
    // while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.brand_widget_item_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandWidgetItemActivityViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below names the missing view.
    int id;
    missingId: {
      id = R.id.anim_layout;
      AnimLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new BrandWidgetItemActivityViewBinding((ConstraintLayout) rootView, animLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
