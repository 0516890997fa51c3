/*
 * Wraps the artist_item_flow_icon layout, a FrameLayout root holding one ImageView iv_icon.
 * inflate builds the tree and hands it to bind, which finds that child and returns the binding, or
 * throws a NullPointerException naming iv_icon.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_item_flow_icon. */
public final class ItemFlowIconBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivIcon;

  private ItemFlowIconBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout params from one and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_item_flow_icon, parent, false);
    // parent must be non-null here. The layout was inflated unattached so that the method returns
    // it, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      android.widget.ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      return new ItemFlowIconBinding((android.widget.FrameLayout) rootView, ivIcon);
    }
    // id reaches this point only when the lookup above returned null, and it becomes the full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
