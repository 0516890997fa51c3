/*
 * Binds the pop menu tree: a FrameLayout root holding a ScrollView, a RelativeLayout, a
 * FrameLayout, two LinearLayouts and two RecyclerViews. inflate builds the tree from its layout
 * and passes it to bind, which resolves seven child ids in a fixed order and creates the binding
 * only when every one is present. All fields are final and non-null afterwards, so one binding
 * stays tied to the one tree it was bound to.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatMinimalistPopMenuLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionArea;

  /**
   * Only the view is bound; its adapter and layout manager have to be set by the caller.
   */
  @NonNull
  public final RecyclerView chatPopMenuActionView;

  @NonNull
  public final RelativeLayout dialogContentLayout;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final LinearLayout moreBtn;

  /**
   * A second, independent RecyclerView that also needs its own adapter and layout manager from the
   * caller.
   */
  @NonNull
  public final RecyclerView recentFaces;

  @NonNull
  public final ScrollView scrollContainer;

  private ChatMinimalistPopMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionArea, @NonNull RecyclerView chatPopMenuActionView,
      @NonNull RelativeLayout dialogContentLayout, @NonNull FrameLayout messageFrame,
      @NonNull LinearLayout moreBtn, @NonNull RecyclerView recentFaces,
      @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.actionArea = actionArea;
    this.chatPopMenuActionView = chatPopMenuActionView;
    this.dialogContentLayout = dialogContentLayout;
    this.messageFrame = messageFrame;
    this.moreBtn = moreBtn;
    this.recentFaces = recentFaces;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built from any container and the
    // caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here instead of by the inflater so the view handed to bind is the inflated
    // FrameLayout; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_minimalist_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistPopMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so the error names the first missing view. Example: action_area
    // resolves but chat_pop_menu_action_view does not; the block breaks with id at
    // R.id.chat_pop_menu_action_view and the five later ids are never searched.
    missingId: {
      id = R.id.action_area;
      // The found view is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      LinearLayout actionArea = ViewBindings.findChildViewById(rootView, id);
      if (actionArea == null) {
        break missingId;
      }

      id = R.id.chat_pop_menu_action_view;
      RecyclerView chatPopMenuActionView = ViewBindings.findChildViewById(rootView, id);
      if (chatPopMenuActionView == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      RelativeLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.message_frame;
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.recent_faces;
      RecyclerView recentFaces = ViewBindings.findChildViewById(rootView, id);
      if (recentFaces == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast comes last and throws
      // ClassCastException if the root is not a FrameLayout.
      return new ChatMinimalistPopMenuLayoutBinding((FrameLayout) rootView, actionArea,
          chatPopMenuActionView, dialogContentLayout, messageFrame, moreBtn, recentFaces,
          scrollContainer);
    }
    // Throwing here means a caller never receives a binding with unresolved views; the message
    // carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
