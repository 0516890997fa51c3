/*
 * Wraps the root of the chat_head_view_search_coterie layout, which binds no child views, so the
 * binding offers only getRoot(). Both inflate overloads build the tree and pass it to bind, which
 * only checks and casts the root.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevex.chatmodule.R;

public final class ChatHeadViewSearchCoterieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChatHeadViewSearchCoterieBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeadViewSearchCoterieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeadViewSearchCoterieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_head_view_search_coterie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeadViewSearchCoterieBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since with no child lookups nothing else would touch rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ChatHeadViewSearchCoterieBinding((ConstraintLayout) rootView);
  }
}
