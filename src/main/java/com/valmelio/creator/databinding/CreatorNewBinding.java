/*
 * Wraps a page layout made of a top bar with a title, a paged banner, a create control, a channel
 * strip with its list and an add control, a refresh container holding a second list, and an upload
 * control. inflate creates the tree and passes its root to bind. bind resolves the ten children by
 * id in order and throws on the first one missing. All fields are final and non-null once
 * constructed, and none carries adapters or listeners from this code.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of creator_new.xml.
 */
public final class CreatorNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * layoutTop and layoutChannel are the containers themselves. Their inner views are also bound as
   * separate fields, so changes to those containers also reach the inner views.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ViewPager2 is found but given no adapter here; it stays empty until the caller provides
   * one.
   */
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final TextView btnAddChannel;

  /**
   * Only the refresh container is bound. Pull and load listeners must be attached by the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAmber;

  @NonNull
  public final TextView btnUpload;

  /**
   * The order of arguments in bind must match these parameters. The two RecyclerView and several
   * TextView parameters could be swapped without a compile error.
   */
  private CreatorNewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutTop, @NonNull TextView tvTitle, @NonNull ViewPager2 banner, @NonNull TextView btnCreate, @NonNull LinearLayout layoutChannel, @NonNull RecyclerView rvChannel, @NonNull TextView btnAddChannel, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAmber, @NonNull TextView btnUpload) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tvTitle = tvTitle;
    this.banner = banner;
    this.btnCreate = btnCreate;
    this.layoutChannel = layoutChannel;
    this.rvChannel = rvChannel;
    this.btnAddChannel = btnAddChannel;
    this.refreshLayout = refreshLayout;
    this.rvAmber = rvAmber;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.creator_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. For example, a layout lacking rv_channel but holding everything
    // else fails with a message naming rv_channel.
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.banner;
      // If the banner id is on a view that is not a ViewPager2, the inferred cast throws
      // ClassCastException here.
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }
      id = R.id.layout_channel;
      LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }
      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }
      id = R.id.btn_add_channel;
      TextView btnAddChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChannel == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      // The SmartRefreshLayout type must match the view class declared under this id in the
      // layout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_amber;
      RecyclerView rvAmber = ViewBindings.findChildViewById(rootView, id);
      if (rvAmber == null) {
        break missingId;
      }
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast fails after all lookups succeed.
      return new CreatorNewBinding((FrameLayout) rootView, layoutTop, tvTitle, banner, btnCreate, layoutChannel, rvChannel, btnAddChannel, refreshLayout, rvAmber, btnUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
