/*
 * Binds the views of the chat_fragment_coterie_circle layout (a title bar, a refreshable scrolling
 * list and a bottom send area) to one object of typed final references. Callers either call
 * inflate, which builds the layout and passes it to bind, or call bind directly on a view tree
 * they already hold. Both routes end in the private constructor, so every public field is assigned
 * once and is non-null. If any of the ten required ids cannot be found below the root, bind throws
 * instead of returning a partial binding.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.ScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatFragmentCoterieCircleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btmSendLayout;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ConstraintLayout btnSend;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout constraintTitleBg;

  @NonNull
  public final ScrollRecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ChatFragmentCoterieCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btmSendLayout, @NonNull ImageView btnMore,
      @NonNull ConstraintLayout btnSend, @NonNull ConstraintLayout constraintTitle,
      @NonNull ConstraintLayout constraintTitleBg, @NonNull ScrollRecyclerView contentRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btmSendLayout = btmSendLayout;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.constraintTitle = constraintTitle;
    this.constraintTitleBg = constraintTitleBg;
    this.contentRecyclerView = contentRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ChatFragmentCoterieCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the root by hand. This way bind always
   * receives the layout root itself, not the parent that LayoutInflater returns when it attaches.
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ChatFragmentCoterieCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_coterie_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing. The root
   * must be a ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ChatFragmentCoterieCircleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. Because
    // id is reassigned before each lookup, after a break it still holds the id that failed.
    missingId: {
      id = R.id.btm_send_layout;
      ConstraintLayout btmSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmSendLayout == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ConstraintLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.constraint_title_bg;
      ConstraintLayout constraintTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleBg == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      ScrollRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_smart_refresh_layout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets the constructor
      // take them as @NonNull.
      return new ChatFragmentCoterieCircleBinding((ConstraintLayout) rootView, btmSendLayout,
          btnMore, btnSend, constraintTitle, constraintTitleBg, contentRecyclerView,
          mSmartRefreshLayout, titleBackBtn, tvSend, tvTitle);
    }
    // Example: if btn_more is absent, id holds R.id.btn_more. The message then ends with its full
    // resource name, in the form package:id/btn_more, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
