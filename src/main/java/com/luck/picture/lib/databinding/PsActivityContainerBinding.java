/*
 * Inflates or wraps the ps_activity_container layout and exposes its root RelativeLayout and its
 * fragment_container FrameLayout as typed fields. Callers either inflate, which builds the view
 * tree and then binds it, or call bind on a tree they already hold. Both paths end in bind, which
 * looks up the required child and throws if it is absent.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PsActivityContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout supportContainer;

  private PsActivityContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout supportContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.supportContainer = supportContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. attachToRoot is
    // false so that attaching depends only on attachToParent, and parent must be non-null when
    // that flag is true.
    View root = inflater.inflate(R.layout.ps_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsActivityContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // supportContainer is the root itself rather than a child, so it needs no lookup and always
      // refers to the same object as rootView.
      RelativeLayout supportContainer = (RelativeLayout) rootView;

      return new PsActivityContainerBinding((RelativeLayout) rootView, fragmentContainer,
          supportContainer);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
