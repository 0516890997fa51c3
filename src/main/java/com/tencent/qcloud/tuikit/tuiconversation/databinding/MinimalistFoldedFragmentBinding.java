/*
 * Wraps the minimalist_folded_fragment layout, a LinearLayout root holding one
 * FoldedConversationLayout, and exposes that child as a final field. inflate creates the tree and
 * calls bind, which finds that single child or throws a NullPointerException naming its id.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.FoldedConversationLayout;

public final class MinimalistFoldedFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FoldedConversationLayout foldedConversationLayout;

  /**
   * Private, so instances come only from bind with the child already confirmed non-null.
   */
  private MinimalistFoldedFragmentBinding(
      @NonNull LinearLayout rootView,
      @NonNull FoldedConversationLayout foldedConversationLayout) {
    this.rootView = rootView;
    this.foldedConversationLayout = foldedConversationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistFoldedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistFoldedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.minimalist_folded_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistFoldedFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.folded_conversation_layout;
      // The assignment casts the found view, so one of another class with this id throws
      // ClassCastException rather than taking the null branch.
      FoldedConversationLayout foldedConversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldedConversationLayout == null) {
        break missingId;
      }

      return new MinimalistFoldedFragmentBinding((LinearLayout) rootView, foldedConversationLayout);
    }
    // Reached only by break; with a single lookup, id is always R.id.folded_conversation_layout
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
