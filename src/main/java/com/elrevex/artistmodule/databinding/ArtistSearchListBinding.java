/*
 * Binds the artist_activity_search_list layout, whose views include two FlowLayout widgets from
 * the resource library next to standard Android views. inflate creates the tree from that layout
 * and delegates to bind, which finds the ten required descendants in declaration order. If all
 * exist, bind wraps them with the LinearLayout root; otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;
import com.elrevex.resourcelib.widget.FlowLayout;

/** Binding for R.layout.artist_activity_search_list. */
public final class ArtistSearchListBinding implements ViewBinding {
  /**
   * Not found by id: it is the view handed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout containerHistory;

  @NonNull
  public final FlowLayout flowHistory;

  @NonNull
  public final LinearLayout containerHot;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvNextPage;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final FlowLayout flowHotTags;

  /**
   * Only bind calls this, and its argument list must keep this exact order. Several neighbouring
   * parameters share a type (LinearLayout, TextView, ImageView, FlowLayout), so a swap between two
   * of them would compile unnoticed.
   */
  private ArtistSearchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etSearch, @NonNull TextView tvSearch, @NonNull LinearLayout containerHistory, @NonNull FlowLayout flowHistory, @NonNull LinearLayout containerHot, @NonNull TextView tvRefresh, @NonNull TextView tvNextPage, @NonNull ImageView ivNextPage, @NonNull FlowLayout flowHotTags) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.containerHistory = containerHistory;
    this.flowHistory = flowHistory;
    this.containerHot = containerHot;
    this.tvRefresh = tvRefresh;
    this.tvNextPage = tvNextPage;
    this.ivNextPage = ivNextPage;
    this.flowHotTags = flowHotTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_activity_search_list, parent, false);
    // attachToParent with a null parent fails at addView with NullPointerException; the inflation
    // above already ran with attach false, so the parent gains the child only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      // If two descendants share an id, the lookup returns the first one met while walking the
      // root's children in order, searching each child's subtree depth first.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }
      id = R.id.container_history;
      LinearLayout containerHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerHistory == null) {
        break missingId;
      }
      id = R.id.flow_history;
      FlowLayout flowHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowHistory == null) {
        break missingId;
      }
      id = R.id.container_hot;
      LinearLayout containerHot = ViewBindings.findChildViewById(rootView, id);
      if (containerHot == null) {
        break missingId;
      }
      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }
      id = R.id.tv_next_page;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }
      id = R.id.iv_next_page;
      ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) {
        break missingId;
      }
      id = R.id.flow_hot_tags;
      FlowLayout flowHotTags = ViewBindings.findChildViewById(rootView, id);
      if (flowHotTags == null) {
        break missingId;
      }
      return new ArtistSearchListBinding((LinearLayout) rootView, ivBack, etSearch, tvSearch, containerHistory, flowHistory, containerHot, tvRefresh, tvNextPage, ivNextPage, flowHotTags);
    }
    // Example: with flow_history missing, the first four lookups succeed and the fifth breaks with
    // id equal to R.id.flow_history. The thrown message then reads Missing required view with ID:
    // followed by that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
