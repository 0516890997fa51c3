/*
 * Binds the channel_empty_header layout, whose LinearLayout root holds a single required TextView
 * with id btn_upload. inflate builds the tree and calls bind. bind returns the binding, or throws
 * NullPointerException naming btn_upload when that view is absent.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of channel_empty_header.xml.
 */
public final class ChannelEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass, Button included, satisfies the lookup.
   */
  @NonNull
  public final TextView btnUpload;

  private ChannelEmptyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpload) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelEmptyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block keeps the same shape as in the other bindings. A
    // null result breaks out with id already set for the error message.
    missingId: {
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      return new ChannelEmptyHeaderBinding((LinearLayout) rootView, btnUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
