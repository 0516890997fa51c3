/*
 * Binds the artist_head_view_detail_top layout: a LinearLayout root holding eleven views, among
 * them a Banner from the com.youth.banner library, a video FrameLayout, several TextViews and a
 * plain divider View. inflate creates the tree and passes it to bind, which looks each view up
 * once in a fixed order and stores it in a public final field, so callers read views directly
 * afterwards. A missing id stops binding at the first failure and throws NullPointerException
 * carrying that id's resource name; bind never returns a partly filled binding.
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

/** Binding for R.layout.artist_head_view_detail_top. */
public final class ArtistDetailTopHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout bannerArea;

  /**
   * Typed as the library Banner class; a view under the banner id of any other class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView followButton;

  @NonNull
  public final android.widget.TextView profileText;

  @NonNull
  public final android.widget.LinearLayout introContainer;

  @NonNull
  public final android.widget.TextView introTitleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView toggleText;

  /**
   * Declared as plain View, so whatever view class the layout uses for divider is accepted.
   */
  @NonNull
  public final android.view.View divider;

  private ArtistDetailTopHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout bannerArea, @NonNull com.youth.banner.Banner banner, @NonNull android.widget.FrameLayout videoContainer, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView followButton, @NonNull android.widget.TextView profileText, @NonNull android.widget.LinearLayout introContainer, @NonNull android.widget.TextView introTitleText, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.TextView toggleText, @NonNull android.view.View divider) {
    this.rootView = rootView;
    this.bannerArea = bannerArea;
    this.banner = banner;
    this.videoContainer = videoContainer;
    this.nameText = nameText;
    this.followButton = followButton;
    this.profileText = profileText;
    this.introContainer = introContainer;
    this.introTitleText = introTitleText;
    this.descriptionText = descriptionText;
    this.toggleText = toggleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attachment; the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static ArtistDetailTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailTopHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only consulted for layout params; passing false keeps the
    // returned value as the inflated LinearLayout rather than the parent, which is the view bind
    // has to search.
    View root = inflater.inflate(R.layout.artist_head_view_detail_top, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailTopHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is reassigned before every
    // lookup, the code after the block knows which id failed without any extra flag; for example,
    // if name_text is missing, the seven lookups after it are skipped and the message names
    // id/name_text.
    missingId: {
      id = R.id.banner_area;
      android.widget.FrameLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }
      id = R.id.banner;
      com.youth.banner.Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.video_container;
      android.widget.FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      id = R.id.name_text;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.follow_button;
      android.widget.TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }
      id = R.id.profile_text;
      android.widget.TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }
      id = R.id.intro_container;
      android.widget.LinearLayout introContainer = ViewBindings.findChildViewById(rootView, id);
      if (introContainer == null) {
        break missingId;
      }
      id = R.id.intro_title_text;
      android.widget.TextView introTitleText = ViewBindings.findChildViewById(rootView, id);
      if (introTitleText == null) {
        break missingId;
      }
      id = R.id.description_text;
      android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.toggle_text;
      android.widget.TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }
      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ArtistDetailTopHeaderBinding((android.widget.LinearLayout) rootView, bannerArea, banner, videoContainer, nameText, followButton, profileText, introContainer, introTitleText, descriptionText, toggleText, divider);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; it
    // throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
