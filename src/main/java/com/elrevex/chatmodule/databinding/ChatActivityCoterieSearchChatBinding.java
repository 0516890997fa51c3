/*
 * Binds the coterie search chat layout: an input row with a cancel button and a divider line, a
 * result RecyclerView and a refresh container. inflate produces the root and passes it to bind.
 * bind looks up six children in order under that root and throws at the first one absent, naming
 * it by resource name. Every public field is therefore non-null on any instance returned.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatActivityCoterieSearchChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ConstraintLayout inputLayoutView;

  @NonNull
  public final EditText inputView;

  /**
   * Refresh container type from the SmartRefreshLayout library; where it sits relative to the list
   * is set by the layout, not by this class.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final View searchLine;

  private ChatActivityCoterieSearchChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull RecyclerView contentRecyclerView,
      @NonNull ConstraintLayout inputLayoutView, @NonNull EditText inputView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull View searchLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentRecyclerView = contentRecyclerView;
    this.inputLayoutView = inputLayoutView;
    this.inputView = inputView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.searchLine = searchLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityCoterieSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; otherwise the parent only lends
   * layout params during inflation.
   */
  @NonNull
  public static ChatActivityCoterieSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity_coterie_search_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityCoterieSearchChatBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves it on the missing view. For example,
    // if input_view is absent, btn_cancel, content_recycler_view and input_layout_view were found,
    // the message names input_view, and the last two lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.input_layout_view;
      ConstraintLayout inputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutView == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.search_line;
      View searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      // Casting the root assumes bind got a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChatActivityCoterieSearchChatBinding((ConstraintLayout) rootView, btnCancel,
          contentRecyclerView, inputLayoutView, inputView, mSmartRefreshLayout, searchLine);
    }
    // Only reached through a break; converts the numeric id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
