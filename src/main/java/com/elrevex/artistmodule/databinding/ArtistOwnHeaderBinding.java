/*
 * Binds the artist_own_header layout: either inflate overload creates the tree and calls bind, and
 * bind resolves eight required descendants in a fixed order before building the binding through
 * the private constructor. The first id that cannot be found ends the lookups and turns into a
 * NullPointerException naming it, so callers either get every field non-null or no binding at all.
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

/** Binding for R.layout.artist_own_header. */
public final class ArtistOwnHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final cn.jzvd.JzvdStd videoPlayer;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvFollow;

  @NonNull
  public final android.widget.TextView tvProfile;

  @NonNull
  public final android.widget.TextView communityTitle;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpCommunity;

  /**
   * Declared as plain View, so bind accepts whatever view class sits under community_footer;
   * callers need a cast to use subclass methods.
   */
  @NonNull
  public final android.view.View communityFooter;

  private ArtistOwnHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivBackground, @NonNull cn.jzvd.JzvdStd videoPlayer, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvFollow, @NonNull android.widget.TextView tvProfile, @NonNull android.widget.TextView communityTitle, @NonNull androidx.viewpager2.widget.ViewPager2 vpCommunity, @NonNull android.view.View communityFooter) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.videoPlayer = videoPlayer;
    this.tvName = tvName;
    this.tvFollow = tvFollow;
    this.tvProfile = tvProfile;
    this.communityTitle = communityTitle;
    this.vpCommunity = vpCommunity;
    this.communityFooter = communityFooter;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistOwnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create LayoutParams for the root, so the layout_
    // attributes on the layout's root element are ignored; a parent added later supplies default
    // params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistOwnHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_own_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistOwnHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself; if rootView is not a ViewGroup it returns null, and iv_background, the first id,
      // is the one reported.
      id = R.id.iv_background;
      android.widget.ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.video_player;
      cn.jzvd.JzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_follow;
      android.widget.TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      android.widget.TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.community_title;
      android.widget.TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }
      id = R.id.vp_community;
      // The lookup's result type is taken from this variable and checked only by the cast at this
      // assignment, so a view of another class under vp_community throws ClassCastException here
      // rather than taking the missing-view path.
      androidx.viewpager2.widget.ViewPager2 vpCommunity = ViewBindings.findChildViewById(rootView, id);
      if (vpCommunity == null) {
        break missingId;
      }
      id = R.id.community_footer;
      android.view.View communityFooter = ViewBindings.findChildViewById(rootView, id);
      if (communityFooter == null) {
        break missingId;
      }
      // The root itself is cast to LinearLayout; a tree whose root is another class throws
      // ClassCastException even when all eight lookups succeeded.
      return new ArtistOwnHeaderBinding((android.widget.LinearLayout) rootView, ivBackground, videoPlayer, tvName, tvFollow, tvProfile, communityTitle, vpCommunity, communityFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
