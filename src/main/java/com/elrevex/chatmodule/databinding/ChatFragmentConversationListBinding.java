/*
 * Binds the chat_fragment_conversation_list layout, whose header has a back area, a search icon, a
 * title and a divider over a TouchRecyclerView inside a TouchConstraintLayout. inflate creates the
 * tree and hands its root to bind; bind resolves the seven child ids in order and throws on the
 * first one that is missing. The constructor stores the results, and getRoot returns the root as a
 * ConstraintLayout. Unlike the chat list binding, there is no rootLayout field here.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.valmelio.businessmudule.widget.pull.TouchConstraintLayout;
import com.valmelio.businessmudule.widget.pull.TouchRecyclerView;

public final class ChatFragmentConversationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClickBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TouchConstraintLayout chatListLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleView;

  /**
   * Here top_layout is a FrameLayout, while the chat list layout uses the same id for a
   * ConstraintLayout; the field type follows this layout, so code shared across both screens
   * cannot assume one class.
   */
  @NonNull
  public final FrameLayout topLayout;

  /**
   * The class comes from the business module's pull widgets; a plain RecyclerView under this id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final TouchRecyclerView touchRecyclerView;

  /**
   * Takes only views that bind has already checked for null.
   */
  private ChatFragmentConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClickBack, @NonNull ImageView btnSearch,
      @NonNull TouchConstraintLayout chatListLayout, @NonNull View titleLine,
      @NonNull TextView titleView, @NonNull FrameLayout topLayout,
      @NonNull TouchRecyclerView touchRecyclerView) {
    this.rootView = rootView;
    this.btnClickBack = btnClickBack;
    this.btnSearch = btnSearch;
    this.chatListLayout = chatListLayout;
    this.titleLine = titleLine;
    this.titleView = titleView;
    this.topLayout = topLayout;
    this.touchRecyclerView = touchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent, because attachment is handled by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.chat_fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentConversationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both btn_click_back and btn_search are missing, only btn_click_back is reported, since it
    // is checked first.
    missingId: {
      id = R.id.btn_click_back;
      ConstraintLayout btnClickBack = ViewBindings.findChildViewById(rootView, id);
      if (btnClickBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chat_list_layout;
      TouchConstraintLayout chatListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatListLayout == null) {
        break missingId;
      }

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

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.touch_recycler_view;
      TouchRecyclerView touchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (touchRecyclerView == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ChatFragmentConversationListBinding((ConstraintLayout) rootView, btnClickBack,
          btnSearch, chatListLayout, titleLine, titleView, topLayout, touchRecyclerView);
    }
    // For example, a layout lacking touch_recycler_view passes the first six checks and reports
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
