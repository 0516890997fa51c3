/*
 * Gives typed access to the views of the channel layout. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child by id and either wraps them all in one
 * binding or throws, naming the first id it could not find. The binding keeps no state beyond
 * these references, and getRoot returns the root that bind was given.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.ambermodule.R;

/** Binding for R.layout.channel. */
public final class ChannelBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The tabAll group has only a container and a label; unlike the three numbered tabs it has no up
   * and down images.
   */
  @NonNull
  public final android.widget.LinearLayout layoutTabAll;

  @NonNull
  public final android.widget.TextView tvTabAll;

  /**
   * Each numbered tab (first, second, third) is a container, a label, an up image and a down
   * image, and bind looks them up in that order.
   */
  @NonNull
  public final android.widget.LinearLayout layoutTabFirst;

  @NonNull
  public final android.widget.TextView tvTabFirst;

  /**
   * bind requires both images of each pair, so a layout that drops either one makes the whole bind
   * fail.
   */
  @NonNull
  public final android.widget.ImageView ivTabFirstUp;

  @NonNull
  public final android.widget.ImageView ivTabFirstDown;

  @NonNull
  public final android.widget.LinearLayout layoutTabSecond;

  @NonNull
  public final android.widget.TextView tvTabSecond;

  @NonNull
  public final android.widget.ImageView ivTabSecondUp;

  @NonNull
  public final android.widget.ImageView ivTabSecondDown;

  @NonNull
  public final android.widget.LinearLayout layoutTabThird;

  @NonNull
  public final android.widget.TextView tvTabThird;

  @NonNull
  public final android.widget.ImageView ivTabThirdUp;

  @NonNull
  public final android.widget.ImageView ivTabThirdDown;

  /**
   * The refresh wrapper and the list are the last two ids that bind checks, so a missing list is
   * reported only after every tab view has been found.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ChannelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout layoutTabAll, @NonNull android.widget.TextView tvTabAll, @NonNull android.widget.LinearLayout layoutTabFirst, @NonNull android.widget.TextView tvTabFirst, @NonNull android.widget.ImageView ivTabFirstUp, @NonNull android.widget.ImageView ivTabFirstDown, @NonNull android.widget.LinearLayout layoutTabSecond, @NonNull android.widget.TextView tvTabSecond, @NonNull android.widget.ImageView ivTabSecondUp, @NonNull android.widget.ImageView ivTabSecondDown, @NonNull android.widget.LinearLayout layoutTabThird, @NonNull android.widget.TextView tvTabThird, @NonNull android.widget.ImageView ivTabThirdUp, @NonNull android.widget.ImageView ivTabThirdDown, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTabAll = layoutTabAll;
    this.tvTabAll = tvTabAll;
    this.layoutTabFirst = layoutTabFirst;
    this.tvTabFirst = tvTabFirst;
    this.ivTabFirstUp = ivTabFirstUp;
    this.ivTabFirstDown = ivTabFirstDown;
    this.layoutTabSecond = layoutTabSecond;
    this.tvTabSecond = tvTabSecond;
    this.ivTabSecondUp = ivTabSecondUp;
    this.ivTabSecondDown = ivTabSecondDown;
    this.layoutTabThird = layoutTabThird;
    this.tvTabThird = tvTabThird;
    this.ivTabThirdUp = ivTabThirdUp;
    this.ivTabThirdDown = ivTabThirdDown;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Despite the annotation, parent must be non-null when attachToParent is true, because addView
   * is called on it.
   */
  @NonNull
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root and uses parent only to build
    // its layout params. Attaching is then done by hand, so bind always receives that root.
    View root = inflater.inflate(R.layout.channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The first null lookup breaks out of this labelled block. The block's last statement returns,
    // so control falls through past the block only after a break.
    missingId: {
      // Lookups run in field order. For example, if tv_tab_all is absent, id stays R.id.tv_tab_all
      // and the search stops before layout_tab_first.
      id = R.id.layout_tab_all;
      android.widget.LinearLayout layoutTabAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabAll == null) {
        break missingId;
      }
      id = R.id.tv_tab_all;
      android.widget.TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }
      id = R.id.layout_tab_first;
      android.widget.LinearLayout layoutTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabFirst == null) {
        break missingId;
      }
      id = R.id.tv_tab_first;
      android.widget.TextView tvTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFirst == null) {
        break missingId;
      }
      id = R.id.iv_tab_first_up;
      android.widget.ImageView ivTabFirstUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTabFirstUp == null) {
        break missingId;
      }
      id = R.id.iv_tab_first_down;
      android.widget.ImageView ivTabFirstDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTabFirstDown == null) {
        break missingId;
      }
      id = R.id.layout_tab_second;
      android.widget.LinearLayout layoutTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabSecond == null) {
        break missingId;
      }
      id = R.id.tv_tab_second;
      android.widget.TextView tvTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSecond == null) {
        break missingId;
      }
      id = R.id.iv_tab_second_up;
      android.widget.ImageView ivTabSecondUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSecondUp == null) {
        break missingId;
      }
      id = R.id.iv_tab_second_down;
      android.widget.ImageView ivTabSecondDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSecondDown == null) {
        break missingId;
      }
      id = R.id.layout_tab_third;
      android.widget.LinearLayout layoutTabThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabThird == null) {
        break missingId;
      }
      id = R.id.tv_tab_third;
      android.widget.TextView tvTabThird = ViewBindings.findChildViewById(rootView, id);
      if (tvTabThird == null) {
        break missingId;
      }
      id = R.id.iv_tab_third_up;
      android.widget.ImageView ivTabThirdUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTabThirdUp == null) {
        break missingId;
      }
      id = R.id.iv_tab_third_down;
      android.widget.ImageView ivTabThirdDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTabThirdDown == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ChannelBinding((android.widget.LinearLayout) rootView, layoutTabAll, tvTabAll, layoutTabFirst, tvTabFirst, ivTabFirstUp, ivTabFirstDown, layoutTabSecond, tvTabSecond, ivTabSecondUp, ivTabSecondDown, layoutTabThird, tvTabThird, ivTabThirdUp, ivTabThirdDown, refreshLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null field, so every public field is
    // non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
