/*
 * Binds the searching device-list layout, whose one required child is icTvNotFound. The root is
 * inflated unattached, added to parent when attachToParent is true, then checked and wrapped in
 * bind.
 */
package com.elrevex.dlnamodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.dlnamodule.R;

public final class DlnaSearchingLayoutForDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icTvNotFound;

  /**
   * Reached only from bind, so both fields are never null.
   */
  private DlnaSearchingLayoutForDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icTvNotFound) {
    this.rootView = rootView;
    this.icTvNotFound = icTvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaSearchingLayoutForDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaSearchingLayoutForDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlna_searching_layout_for_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaSearchingLayoutForDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_tv_not_found;
      // findChildViewById searches the root's children, and a null result sends control to the
      // exception naming this id.
      ImageView icTvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (icTvNotFound == null) {
        break missingId;
      }

      return new DlnaSearchingLayoutForDeviceListBinding((LinearLayout) rootView, icTvNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller catching lookup errors must catch
    // that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
