/*
 * Binds the artist_empty_creator_home_page_top layout: a FrameLayout root holding one TextView,
 * tv_empty_content. inflate creates the tree and hands it to bind. bind can also be called on an
 * existing tree and fails at once if that TextView is absent.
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

/** Binding for R.layout.artist_empty_creator_home_page_top. */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Found under the root by tv_empty_content and non-null whenever a binding exists.
   */
  @NonNull
  public final android.widget.TextView tvEmptyContent;

  private EmptyViewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvEmptyContent) {
    this.rootView = rootView;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by a manual addView keeps the returned view the FrameLayout.
    // Passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.artist_empty_creator_home_page_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup is made. The root itself is not examined, because findChildViewById
      // searches only its descendants.
      id = R.id.tv_empty_content;
      android.widget.TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }
      return new EmptyViewBinding((android.widget.FrameLayout) rootView, tvEmptyContent);
    }
    // With a single lookup this path can only report tv_empty_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
