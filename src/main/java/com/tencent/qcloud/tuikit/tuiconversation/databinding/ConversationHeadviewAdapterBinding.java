/*
 * Binds the conversation_headview_adapter layout, a ConstraintLayout root wrapping a single
 * RecyclerView. inflate builds the tree and passes it to bind, which checks that
 * head_recycler_view exists and wraps it with the root in an immutable holder. The RecyclerView's
 * adapter and layout manager are not set here and are left to callers.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class ConversationHeadviewAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView headRecyclerView;

  private ConversationHeadviewAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView headRecyclerView) {
    this.rootView = rootView;
    this.headRecyclerView = headRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeadviewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeadviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root parent-matched layout params.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.conversation_headview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeadviewAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_recycler_view;
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing RecyclerView is reported before a wrong
      // root type would raise ClassCastException.
      return new ConversationHeadviewAdapterBinding((ConstraintLayout) rootView, headRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
