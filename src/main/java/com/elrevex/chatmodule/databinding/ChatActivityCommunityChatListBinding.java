/*
 * Gives an activity typed, non-null references to the views of the community chat list layout.
 * inflate builds the layout and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves each required child in a fixed order and throws at the first
 * one missing, so an instance exists only when all seven views were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatActivityCommunityChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btmMenuLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * Its id comes from a separate resource library's R class, so the layout must include a view
   * carrying that library's id.
   */
  @NonNull
  public final FrameLayout musicPlayerMenuContainer;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  private ChatActivityCommunityChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btmMenuLayout, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView contentRecyclerView,
      @NonNull FrameLayout musicPlayerMenuContainer, @NonNull View titleLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btmMenuLayout = btmMenuLayout;
    this.btnBack = btnBack;
    this.constraintTitle = constraintTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.musicPlayerMenuContainer = musicPlayerMenuContainer;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params until the caller attaches it somewhere.
   */
  @NonNull
  public static ChatActivityCommunityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, so the parent still supplies
   * layout params while bind gets the finished tree. Passing attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static ChatActivityCommunityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity_community_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityCommunityChatListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id on the first missing view.
    // For example, if btn_back is absent, id is R.id.btn_back and the message names it, and the
    // later views are never searched.
    missingId: {
      id = R.id.btm_menu_layout;
      ConstraintLayout btmMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = com.valmelio.resourcelib.R.id.music_player_menu_container;
      FrameLayout musicPlayerMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerMenuContainer == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ChatActivityCommunityChatListBinding((ConstraintLayout) rootView, btmMenuLayout,
          btnBack, constraintTitle, contentRecyclerView, musicPlayerMenuContainer, titleLine,
          tvTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
