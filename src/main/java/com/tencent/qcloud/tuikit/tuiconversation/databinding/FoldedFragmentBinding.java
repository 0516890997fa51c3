/*
 * Binds the folded_fragment layout, a LinearLayout whose one named child is a
 * FoldedConversationLayout exposed as foldedConversationLayout. Callers either inflate the
 * resource through inflate, which then calls bind, or call bind on a view that is already
 * inflated. Both routes end in bind, which throws rather than return a binding with a null field.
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
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.FoldedConversationLayout;

public final class FoldedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FoldedConversationLayout foldedConversationLayout;

  private FoldedFragmentBinding(@NonNull LinearLayout rootView,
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
  public static FoldedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately with addView, so it requires a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.folded_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldedFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folded_conversation_layout;
      // The search is by id beneath rootView, so the result is whatever view carries
      // folded_conversation_layout; a null result leads to the NullPointerException below.
      FoldedConversationLayout foldedConversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldedConversationLayout == null) {
        break missingId;
      }

      return new FoldedFragmentBinding((LinearLayout) rootView, foldedConversationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
