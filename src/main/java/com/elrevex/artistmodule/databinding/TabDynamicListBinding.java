/*
 * Gives typed access to eight views of the dynamic-list tab layout. Its FrameLayout root holds a
 * top region, a title bar, a SmartRefreshLayout with a list, and a back control. Two of the views
 * are touch-aware classes from the resourcelib pull package. bind requires each child to be of its
 * declared type or a subclass. inflate produces the tree, and bind resolves the eight IDs in
 * order, failing with a NullPointerException that names the first one missing.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_tab_dynamic_list. */
public final class TabDynamicListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout topLayout;

  /**
   * Typed as TouchConstraintLayout, so the layout must declare that class under top_touch or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.elrevex.resourcelib.pull.TouchConstraintLayout topTouch;

  /**
   * Declared as a plain View, so any view class under title_background is accepted.
   */
  @NonNull
  public final android.view.View titleBackground;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  @NonNull
  public final android.widget.ImageView btnSearch;

  /**
   * Found by ID as a child here, unlike TabArtistItemBinding, where the refresh layout is the root
   * itself.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Typed as TouchRecyclerView. bind only locates it and does not check where it sits relative to
   * refreshLayout.
   */
  @NonNull
  public final com.elrevex.resourcelib.pull.TouchRecyclerView touchRecyclerView;

  /**
   * Declared as a FrameLayout, so click handling must be set on this container; bind sets none.
   */
  @NonNull
  public final android.widget.FrameLayout btnClickBack;

  private TabDynamicListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout topLayout, @NonNull com.elrevex.resourcelib.pull.TouchConstraintLayout topTouch, @NonNull android.view.View titleBackground, @NonNull android.widget.LinearLayout titleLayout, @NonNull android.widget.ImageView btnSearch, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull com.elrevex.resourcelib.pull.TouchRecyclerView touchRecyclerView, @NonNull android.widget.FrameLayout btnClickBack) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.topTouch = topTouch;
    this.titleBackground = titleBackground;
    this.titleLayout = titleLayout;
    this.btnSearch = btnSearch;
    this.refreshLayout = refreshLayout;
    this.touchRecyclerView = touchRecyclerView;
    this.btnClickBack = btnClickBack;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens through addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_tab_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDynamicListBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error message can name it.
    int id;
    missingId: {
      id = R.id.top_layout;
      android.widget.FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.top_touch;
      com.elrevex.resourcelib.pull.TouchConstraintLayout topTouch = ViewBindings.findChildViewById(rootView, id);
      if (topTouch == null) {
        break missingId;
      }
      id = R.id.title_background;
      // Because the field is a plain View, this lookup can only fail when the view is absent,
      // never on its type.
      android.view.View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }
      id = R.id.title_layout;
      android.widget.LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      id = R.id.btn_search;
      android.widget.ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.touch_recycler_view;
      com.elrevex.resourcelib.pull.TouchRecyclerView touchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (touchRecyclerView == null) {
        break missingId;
      }
      id = R.id.btn_click_back;
      android.widget.FrameLayout btnClickBack = ViewBindings.findChildViewById(rootView, id);
      if (btnClickBack == null) {
        break missingId;
      }
      // The root is cast to FrameLayout; all eight children are non-null at this point.
      return new TabDynamicListBinding((android.widget.FrameLayout) rootView, topLayout, topTouch, titleBackground, titleLayout, btnSearch, refreshLayout, touchRecyclerView, btnClickBack);
    }
    // For example, if btn_click_back is absent, seven lookups succeed and the message names
    // btn_click_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
