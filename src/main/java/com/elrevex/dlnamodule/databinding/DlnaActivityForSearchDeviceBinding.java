/*
 * Holds the inflated search-device layout and its four required child views, found by id once in
 * bind. Both inflate overloads end in bind, so every binding is built there, and a missing view
 * stops construction with an exception naming its id.
 */
package com.elrevex.dlnamodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.dlnamodule.R;

public final class DlnaActivityForSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout constraintTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FrameLayout statusLayout;

  /**
   * Private, so instances come only from bind.
   */
  private DlnaActivityForSearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull FrameLayout constraintTitle, @NonNull RecyclerView contentRecyclerView, @NonNull FrameLayout statusLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintTitle = constraintTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaActivityForSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaActivityForSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout parameters; it is
    // added by hand afterwards.
    View root = inflater.inflate(R.layout.dlna_activity_for_search_device, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, which the one-argument inflate avoids
      // by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaActivityForSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view for the
    // message below. The views are checked in the order listed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      FrameLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new DlnaActivityForSearchDeviceBinding((LinearLayout) rootView, btnBack, constraintTitle, contentRecyclerView, statusLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
