/*
 * Gives typed access to the views of one share-card layout: two text views, three image views and
 * two plain views under a ConstraintLayout root. Both inflate methods build the tree and pass its
 * root to bind. bind checks each required child by ID before calling the private constructor, so
 * every field is non-null once an instance exists.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessAppShareCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final View btmBgCoverView;

  /**
   * This is the same object that getRoot returns, since bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout cardBg;

  @NonNull
  public final ImageView cardBgImg;

  @NonNull
  public final ImageView cardSpecialImg;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView personName;

  @NonNull
  public final View wxCardLayout;

  private BusinessAppShareCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumName, @NonNull View btmBgCoverView,
      @NonNull ConstraintLayout cardBg, @NonNull ImageView cardBgImg,
      @NonNull ImageView cardSpecialImg, @NonNull ImageView headImg,
      @NonNull TextView personName, @NonNull View wxCardLayout) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.btmBgCoverView = btmBgCoverView;
    this.cardBg = cardBg;
    this.cardBgImg = cardBgImg;
    this.cardSpecialImg = cardSpecialImg;
    this.headImg = headImg;
    this.personName = personName;
    this.wxCardLayout = wxCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAppShareCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAppShareCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is left to addView below, so the
    // inflated view, not the parent, reaches bind. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.business_app_share_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAppShareCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before testing the result, so a break leaves id naming the
    // first required view that was not found.
    missingId: {
      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.btm_bg_cover_view;
      View btmBgCoverView = ViewBindings.findChildViewById(rootView, id);
      if (btmBgCoverView == null) {
        break missingId;
      }

      // This cast runs before the last five lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if later children are also missing.
      ConstraintLayout cardBg = (ConstraintLayout) rootView;

      id = R.id.card_bg_img;
      ImageView cardBgImg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgImg == null) {
        break missingId;
      }

      id = R.id.card_special_img;
      ImageView cardSpecialImg = ViewBindings.findChildViewById(rootView, id);
      if (cardSpecialImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.wx_card_layout;
      View wxCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxCardLayout == null) {
        break missingId;
      }

      return new BusinessAppShareCardLayoutBinding((ConstraintLayout) rootView, albumName,
          btmBgCoverView, cardBg, cardBgImg, cardSpecialImg, headImg, personName, wxCardLayout);
    }
    // Turns the numeric ID into its resource name for the message. If head_img and person_name are
    // both absent, only head_img is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
