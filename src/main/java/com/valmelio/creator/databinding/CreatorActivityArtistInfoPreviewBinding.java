/*
 * Gives typed, non-null references to sixteen child views of the artist info preview layout and to
 * its LinearLayout root. Both inflate overloads build the view tree and end in bind, which looks
 * up each child by ID in a fixed order and passes the results to the private constructor. If any
 * lookup returns null, bind throws instead of returning a partly filled object, so every field of
 * a returned instance is set.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.resourcelib.widget.HotTagsView;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_artist_info_preview (the preview of an artist's entry: poster, head, name, description, tags and two sample works).
 */
public final class CreatorActivityArtistInfoPreviewBinding implements ViewBinding {
  /**
   * Same View object that bind received, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so it keeps pointing at
   * the view found during bind for the life of this instance.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvIntroduct2;

  /**
   * topTagsGroup and btmTagsGroup use separate IDs, so the layout must declare both HotTagsView
   * elements for bind to succeed.
   */
  @NonNull
  public final HotTagsView topTagsGroup;

  @NonNull
  public final HotTagsView btmTagsGroup;

  @NonNull
  public final ImageView ivWork1;

  @NonNull
  public final TextView tvWork1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final ImageView ivWork2;

  @NonNull
  public final TextView tvWork2;

  @NonNull
  public final TextView tvContent2;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments as given and
   * adds no checks of its own.
   */
  private CreatorActivityArtistInfoPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView iv0, @NonNull ImageView ivCover, @NonNull ImageView ivHeader, @NonNull TextView tvNameTop, @NonNull TextView tvName, @NonNull TextView tv2, @NonNull TextView tvIntroduct2, @NonNull HotTagsView topTagsGroup, @NonNull HotTagsView btmTagsGroup, @NonNull ImageView ivWork1, @NonNull TextView tvWork1, @NonNull TextView tvContent1, @NonNull ImageView ivWork2, @NonNull TextView tvWork2, @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.iv0 = iv0;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.tvNameTop = tvNameTop;
    this.tvName = tvName;
    this.tv2 = tv2;
    this.tvIntroduct2 = tvIntroduct2;
    this.topTagsGroup = topTagsGroup;
    this.btmTagsGroup = btmTagsGroup;
    this.ivWork1 = ivWork1;
    this.tvWork1 = tvWork1;
    this.tvContent1 = tvContent1;
    this.ivWork2 = ivWork2;
    this.tvWork2 = tvWork2;
    this.tvContent2 = tvContent2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the tree detached; without a parent, the root element's
   * layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static CreatorActivityArtistInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityArtistInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater only uses parent to
    // build fitting layout parameters; the real attach happens in the next step.
    View root = inflater.inflate(R.layout.creator_activity_artist_info_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityArtistInfoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one failure exit: each null lookup breaks out, and only the fully
    // successful path returns from inside it.
    missingId: {
      // id is set before each lookup so that after a break it names the missing view.
      // findChildViewById searches the descendants of rootView's children, not rootView itself,
      // and yields null if rootView is not a ViewGroup.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }
      id = R.id.tv_name_top;
      TextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }
      id = R.id.tv_introduct2;
      TextView tvIntroduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduct2 == null) {
        break missingId;
      }
      id = R.id.top_tags_group;
      HotTagsView topTagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (topTagsGroup == null) {
        break missingId;
      }
      id = R.id.btm_tags_group;
      HotTagsView btmTagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (btmTagsGroup == null) {
        break missingId;
      }
      id = R.id.iv_work1;
      ImageView ivWork1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWork1 == null) {
        break missingId;
      }
      id = R.id.tv_work1;
      TextView tvWork1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWork1 == null) {
        break missingId;
      }
      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }
      id = R.id.iv_work2;
      ImageView ivWork2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWork2 == null) {
        break missingId;
      }
      id = R.id.tv_work2;
      TextView tvWork2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWork2 == null) {
        break missingId;
      }
      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all sixteen lookups succeed; a root of another
      // ViewGroup type throws ClassCastException here.
      return new CreatorActivityArtistInfoPreviewBinding((LinearLayout) rootView, ivBack, iv0, ivCover, ivHeader, tvNameTop, tvName, tv2, tvIntroduct2, topTagsGroup, btmTagsGroup, ivWork1, tvWork1, tvContent1, ivWork2, tvWork2, tvContent2);
    }
    // Example: if iv_back and iv0 are found but iv_cover is not, id still holds R.id.iv_cover, and
    // getResourceName turns it into the package:id/iv_cover form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; lookups after it are never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
