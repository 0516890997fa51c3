/*
 * Binds the creator_pass_bbs layout, even though the class name differs from it. inflate builds
 * the tree and passes the root to bind. bind resolves fourteen children by id in a fixed order,
 * including two RecyclerViews and a SmartRefreshLayout, and builds the binding only when every one
 * exists. A missing child stops bind with a NullPointerException naming its id. The root
 * LinearLayout is stored in two fields, rootView and rootLayout.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valmelio.creator.R;

/**
 * View binding of creator_pass_bbs.xml.
 */
public final class PassBBSBinding implements ViewBinding {
  /**
   * This is the inflated root, which bind casts to LinearLayout and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same root object as rootView, so it needs no lookup and can never be missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBigScreen;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvRoomStatus;

  @NonNull
  public final TextView btnSendMore;

  @NonNull
  public final LinearLayout topChatContainer;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final LinearLayout btnExpend;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final ImageView ivExpend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final TextView btnSendText;

  @NonNull
  public final TextView btnSendImg;

  @NonNull
  public final TextView btnShareCard;

  /**
   * The constructor is private. Its only caller is bind, after all fourteen lookups have
   * succeeded.
   */
  private PassBBSBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView tvBigScreen, @NonNull TextView btnCopy, @NonNull TextView tvRoomStatus, @NonNull TextView btnSendMore, @NonNull LinearLayout topChatContainer, @NonNull RecyclerView topRecyclerView, @NonNull LinearLayout btnExpend, @NonNull TextView tvExpend, @NonNull ImageView ivExpend, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView chatRecyclerView, @NonNull TextView btnSendText, @NonNull TextView btnSendImg, @NonNull TextView btnShareCard) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvBigScreen = tvBigScreen;
    this.btnCopy = btnCopy;
    this.tvRoomStatus = tvRoomStatus;
    this.btnSendMore = btnSendMore;
    this.topChatContainer = topChatContainer;
    this.topRecyclerView = topRecyclerView;
    this.btnExpend = btnExpend;
    this.tvExpend = tvExpend;
    this.ivExpend = ivExpend;
    this.refreshLayout = refreshLayout;
    this.chatRecyclerView = chatRecyclerView;
    this.btnSendText = btnSendText;
    this.btnSendImg = btnSendImg;
    this.btnShareCard = btnShareCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassBBSBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassBBSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.creator_pass_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassBBSBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it names the view that was not found.
    int id;
    // Breaks stop at the first missing view in this order. If both btn_copy and btn_share_card
    // were absent, the message would name only btn_copy.
    missingId: {
      id = R.id.tv_big_screen;
      TextView tvBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBigScreen == null) {
        break missingId;
      }
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }
      id = R.id.tv_room_status;
      TextView tvRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomStatus == null) {
        break missingId;
      }
      id = R.id.btn_send_more;
      TextView btnSendMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMore == null) {
        break missingId;
      }
      id = R.id.top_chat_container;
      LinearLayout topChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (topChatContainer == null) {
        break missingId;
      }
      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }
      id = R.id.btn_expend;
      // The generic lookup is cast to LinearLayout at this assignment. A btn_expend that is some
      // other widget therefore throws ClassCastException rather than the missing-view error.
      LinearLayout btnExpend = ViewBindings.findChildViewById(rootView, id);
      if (btnExpend == null) {
        break missingId;
      }
      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }
      id = R.id.iv_expend;
      ImageView ivExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivExpend == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }
      id = R.id.btn_send_text;
      TextView btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }
      id = R.id.btn_send_img;
      TextView btnSendImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImg == null) {
        break missingId;
      }
      id = R.id.btn_share_card;
      TextView btnShareCard = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCard == null) {
        break missingId;
      }
      // The root is passed twice, for rootView and rootLayout. The cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new PassBBSBinding((LinearLayout) rootView, (LinearLayout) rootView, tvBigScreen, btnCopy, tvRoomStatus, btnSendMore, topChatContainer, topRecyclerView, btnExpend, tvExpend, ivExpend, refreshLayout, chatRecyclerView, btnSendText, btnSendImg, btnShareCard);
    }
    // Reached only through a break. getResourceName turns the integer id into its qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
