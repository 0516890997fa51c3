/*
 * Binds the refresh-header layout, a LinearLayout root holding one ImageView, so callers get the
 * icon as a typed field. inflate creates the view from the layout resource and calls bind, which
 * checks for the single required child and throws naming it if absent.
 */
package com.valmelio.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.resourcelib.R;

public final class WidgetRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIco;

  private WidgetRefreshHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerIco) {
    this.rootView = rootView;
    this.headerIco = headerIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params here; attaching happens just below,
    // and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block still works the same way: a missing headerIco breaks out with id
    // set, and the code after the block reports it.
    missingId: {
      id = R.id.headerIco;
      ImageView headerIco = ViewBindings.findChildViewById(rootView, id);
      if (headerIco == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the other bindings' ConstraintLayout roots, or
      // this cast throws.
      return new WidgetRefreshHeaderLayoutBinding((LinearLayout) rootView, headerIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
