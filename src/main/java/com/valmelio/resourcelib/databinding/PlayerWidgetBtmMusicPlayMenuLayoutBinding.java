/*
 * Wraps the bottom music-play menu layout in typed references to its five children: an inner
 * ConstraintLayout, two image buttons, a Banner and a SimpleCircleProgressView. inflate creates
 * the view tree from the layout resource, optionally adds it to a parent, then calls bind. bind
 * fetches each child by id in declaration order and returns a new instance once all five are
 * found. If any is absent, it throws a NullPointerException carrying that id's resource name. The
 * root stays private and is exposed only through getRoot.
 */
package com.valmelio.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.resourcelib.R;
import com.valmelio.resourcelib.widget.SimpleCircleProgressView;
import com.youth.banner.Banner;

public final class PlayerWidgetBtmMusicPlayMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animMusicMenuLayout;

  @NonNull
  public final ImageView menuBtnMusicList;

  @NonNull
  public final ImageView menuIcPlay;

  @NonNull
  public final Banner menuMusicContentRecyclerView;

  @NonNull
  public final SimpleCircleProgressView menuProgressView;

  private PlayerWidgetBtmMusicPlayMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animMusicMenuLayout, @NonNull ImageView menuBtnMusicList,
      @NonNull ImageView menuIcPlay, @NonNull Banner menuMusicContentRecyclerView,
      @NonNull SimpleCircleProgressView menuProgressView) {
    this.rootView = rootView;
    this.animMusicMenuLayout = animMusicMenuLayout;
    this.menuBtnMusicList = menuBtnMusicList;
    this.menuIcPlay = menuIcPlay;
    this.menuMusicContentRecyclerView = menuMusicContentRecyclerView;
    this.menuProgressView = menuProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerWidgetBtmMusicPlayMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerWidgetBtmMusicPlayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching inside inflate gives the root params matching the
    // parent's type; addView below does the attaching, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_widget_btm_music_play_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerWidgetBtmMusicPlayMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup jumps past the return to the error code after this block, with id still
    // set to the view that was sought.
    missingId: {
      // This nested ConstraintLayout is looked up as a child by id; it is a separate view from
      // rootView, which is the layout's own root.
      id = R.id.anim_music_menu_layout;
      ConstraintLayout animMusicMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (animMusicMenuLayout == null) {
        break missingId;
      }

      id = R.id.menu_btn_music_list;
      ImageView menuBtnMusicList = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnMusicList == null) {
        break missingId;
      }

      id = R.id.menu_ic_play;
      ImageView menuIcPlay = ViewBindings.findChildViewById(rootView, id);
      if (menuIcPlay == null) {
        break missingId;
      }

      id = R.id.menu_music_content_recycler_view;
      // Whatever view carries this id is cast to Banner on assignment, so a different widget type
      // under the same id throws ClassCastException rather than reporting a missing view.
      Banner menuMusicContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuMusicContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_progress_view;
      SimpleCircleProgressView menuProgressView = ViewBindings.findChildViewById(rootView, id);
      if (menuProgressView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView itself must be a ConstraintLayout
      // for this cast to pass.
      return new PlayerWidgetBtmMusicPlayMenuLayoutBinding((ConstraintLayout) rootView,
          animMusicMenuLayout, menuBtnMusicList, menuIcPlay, menuMusicContentRecyclerView,
          menuProgressView);
    }
    // Converts the stored numeric id into a readable resource name so the exception says which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
