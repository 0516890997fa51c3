/*
 * Binds the chat_fragment_coterie_chat layout: a title bar with a back button and a search
 * background view, and a RecyclerView inside a SmartRefreshLayout. inflate creates the tree and
 * passes its root to bind, which resolves the five child ids in a fixed order and throws on the
 * first one that is missing. The private constructor stores the results, and getRoot returns the
 * root as a ConstraintLayout.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatFragmentCoterieChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final View inputSearchBgView;

  /**
   * Found by the same id name as in the chat list layout; since each binding searches only its own
   * root, the two do not conflict.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  /**
   * Only bind calls this, after checking each view; nothing is validated again here.
   */
  private ChatFragmentCoterieChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatRecyclerView, @NonNull ConstraintLayout constraintTitle,
      @NonNull View inputSearchBgView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull AppCompatImageView titleBackBtn) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.constraintTitle = constraintTitle;
    this.inputSearchBgView = inputSearchBgView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentCoterieChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentCoterieChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.chat_fragment_coterie_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentCoterieChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here is chat_recycler_view, constraint_title, input_search_bg_view,
    // mSmartRefreshLayout, titleBackBtn, which decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.input_search_bg_view;
      View inputSearchBgView = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchBgView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-ConstraintLayout root fails with
      // ClassCastException after all five lookups succeed.
      return new ChatFragmentCoterieChatBinding((ConstraintLayout) rootView, chatRecyclerView,
          constraintTitle, inputSearchBgView, mSmartRefreshLayout, titleBackBtn);
    }
    // If only titleBackBtn is missing, id still holds R.id.titleBackBtn from the last lookup, and
    // its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
