/*
 * Binds the empty device-list layout, whose one required child is btnResearch. inflate inflates
 * without attaching, adds the root to parent only when asked, and hands it to bind, which checks
 * the child and wraps the LinearLayout root.
 */
package com.elrevex.dlnamodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.dlnamodule.R;

public final class DlnaEmptyLayoutForDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResearch;

  /**
   * Only bind calls this, after the child lookup succeeded.
   */
  private DlnaEmptyLayoutForDeviceListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResearch) {
    this.rootView = rootView;
    this.btnResearch = btnResearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaEmptyLayoutForDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaEmptyLayoutForDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlna_empty_layout_for_device_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaEmptyLayoutForDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnResearch is absent the break skips the return, and the exception below names this
      // id.
      id = R.id.btn_research;
      TextView btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast.
      return new DlnaEmptyLayoutForDeviceListBinding((LinearLayout) rootView, btnResearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
