/*
 * Binds the conversation_fragment layout, a ConstraintLayout root holding a ConversationLayout, a
 * plain View named titleLine and a title TextView. inflate creates the tree and passes it to bind.
 * bind looks up conversation_layout, title_line and title_view in that order, throws
 * NullPointerException naming the first one absent, and otherwise returns an immutable holder.
 * rootLayout is the root itself.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this, after every view has passed its null check, so all public fields stay
   * non-null for the life of the binding.
   */
  private ConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull View titleLine, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.rootLayout = rootLayout;
    this.titleLine = titleLine;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root takes parent-matched layout params without being
    // added twice. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      // rootLayout is the root view cast, not a lookup, so it is the same object getRoot()
      // returns. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ConversationFragmentBinding((ConstraintLayout) rootView, conversationLayout,
          rootLayout, titleLine, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
