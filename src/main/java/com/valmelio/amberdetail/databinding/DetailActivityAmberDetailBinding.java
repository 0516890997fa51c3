/*
 * Holds typed references to the views of the amber detail page layout: the root ConstraintLayout,
 * a video area with its controller, a title bar with back button and title, artwork and artist
 * texts, and a tab strip above a pager. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind directly on a root they already have. bind looks
 * up every view by id and fails before construction if any one is absent, so every field of a
 * built binding is non-null. All fields are final and set once.
 */
package com.valmelio.amberdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.amberdetail.R;

/** Binding for R.layout.detail_activity_amber_detail. */
public final class DetailActivityAmberDetailBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and reached only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  /**
   * The lookup's generic result is cast to AmberVideoController on assignment in bind, so a view
   * of another type under video_view throws ClassCastException there.
   */
  @NonNull
  public final com.valmelio.amberdetail.widget.video.AmberVideoController videoView;

  @NonNull
  public final android.widget.FrameLayout titleBar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvExhibition;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvArtistName;

  @NonNull
  public final android.widget.TextView tvArtistDesc;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout2 tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Private so that only bind, after confirming that each view exists, can build an instance; it
   * only stores the references.
   */
  private DetailActivityAmberDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout videoContainer, @NonNull com.valmelio.amberdetail.widget.video.AmberVideoController videoView, @NonNull android.widget.FrameLayout titleBar, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvInfo, @NonNull android.widget.TextView tvExhibition, @NonNull android.widget.TextView tvCount, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvArtistName, @NonNull android.widget.TextView tvArtistDesc, @NonNull com.flyco.tablayout.SlidingTabLayout2 tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvInfo = tvInfo;
    this.tvExhibition = tvExhibition;
    this.tvCount = tvCount;
    this.ivAvatar = ivAvatar;
    this.tvArtistName = tvArtistName;
    this.tvArtistDesc = tvArtistDesc;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActivityAmberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityAmberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, because inflating with attach set
    // returns the parent instead of the layout's root, which bind needs; passing parent still lets
    // the root's layout params be made for that parent.
    View root = inflater.inflate(R.layout.detail_activity_amber_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActivityAmberDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_container;
      android.widget.FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      id = R.id.video_view;
      com.valmelio.amberdetail.widget.video.AmberVideoController videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.title_bar;
      android.widget.FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.iv_back;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_info;
      android.widget.TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.tv_exhibition;
      android.widget.TextView tvExhibition = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibition == null) {
        break missingId;
      }
      id = R.id.tv_count;
      android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_artist_name;
      android.widget.TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }
      id = R.id.tv_artist_desc;
      android.widget.TextView tvArtistDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistDesc == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      com.flyco.tablayout.SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new DetailActivityAmberDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, videoContainer, videoView, titleBar, ivBack, tvTitle, tvInfo, tvExhibition, tvCount, ivAvatar, tvArtistName, tvArtistDesc, tabLayout, viewPager);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
