/*
 * Turns a LinearLayout-rooted screen into a holder of three typed children: a back ImageView, a
 * SmartRefreshLayout and a RecyclerView. Call inflate to create mine_activity_my_subscribe and
 * bind it in one step, or call bind to wrap an existing root. All references are resolved once in
 * bind and kept in final fields. Views swapped into the hierarchy later are not reflected, because
 * the binding never searches again.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_my_subscribe (the creators the user subscribes to).
 */
public final class MineActivityMySubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MineActivityMySubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root whose own XML layout
    // params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_my_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMySubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, on a break, it identifies exactly the lookup that
    // failed. The code after the block runs only in that case, because success returns from inside
    // the block.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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
      // Reaching this line means all three lookups succeeded. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new MineActivityMySubscribeBinding((LinearLayout) rootView, backButton, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
