/*
 * Binds the chat screen's layout, a LinearLayout root, to final typed fields. The root holds
 * btnBack (an ImageView), titleView and btnMore text views, a pull-to-refresh RecyclerView, and
 * btmSendLayout with editMessage and btnPosted. inflate builds the tree without attaching it, adds
 * it to the parent only when asked, and passes it to bind. bind resolves all eight children by ID
 * in a fixed order and stops at the first absent one. Only when every lookup succeeds does it
 * build the binding.
 */
package com.elrevex.bbsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrevex.bbsmodule.R;

/** Binding for R.layout.bbs_activity_chat. */
public final class BbsActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout btmSendLayout;

  /**
   * Typed as TextView, so the lookup accepts any TextView subclass found under edit_message.
   */
  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView btnPosted;

  private BbsActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView titleView, @NonNull TextView btnMore, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout btmSendLayout, @NonNull TextView editMessage, @NonNull TextView btnPosted) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleView = titleView;
    this.btnMore = btnMore;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.btmSendLayout = btmSendLayout;
    this.editMessage = editMessage;
    this.btnPosted = btnPosted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no container to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so addView below is the only attach step. A true attachToParent with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.bbs_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If btn_back is found but btm_send_layout is not, the break
    // leaves id at btm_send_layout, and the edit_message and btn_posted lookups are skipped.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.btm_send_layout;
      LinearLayout btmSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmSendLayout == null) {
        break missingId;
      }
      id = R.id.edit_message;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }
      id = R.id.btn_posted;
      TextView btnPosted = ViewBindings.findChildViewById(rootView, id);
      if (btnPosted == null) {
        break missingId;
      }
      // The root is cast without a check. A root other than LinearLayout throws ClassCastException
      // after all eight lookups pass.
      return new BbsActivityChatBinding((LinearLayout) rootView, btnBack, titleView, btnMore, refreshLayout, recyclerView, btmSendLayout, editMessage, btnPosted);
    }
    // The error text uses the resource entry name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
