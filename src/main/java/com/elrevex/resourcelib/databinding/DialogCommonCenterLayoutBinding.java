/*
 * Wraps one layout resource so its ConstraintLayout root and three TextViews are reachable as
 * final fields. Both inflate overloads finish in bind, which requires all three children and
 * throws NullPointerException naming the first one missing.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_common_center_layout. */
public final class DialogCommonCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView sureView;

  @NonNull
  public final TextView titleView;

  private DialogCommonCenterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelView, @NonNull TextView sureView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.sureView = sureView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for LayoutParams and is not attached by the
    // inflater, so the root is what bind receives. addView runs afterwards when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is cancel_view, sure_view, then title_view, and id is set before each
    // search. A break therefore leaves id on the first absent view, e.g. R.id.sure_view when only
    // that one is missing.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }
      id = R.id.sure_view;
      TextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast fails with ClassCastException for a root of any other type.
      return new DialogCommonCenterLayoutBinding((ConstraintLayout) rootView, cancelView, sureView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
