/*
 * Inflates or wraps the app_share_card_layout layout and exposes eight typed fields alongside its
 * ConstraintLayout root. One of them, cardBg, is the root itself rather than a child found by id.
 * The inflate overloads feed the root to bind, which resolves the remaining seven ids in sequence
 * and either constructs the binding or throws, naming the first id that was not found.
 */
package com.elrevex.oldprojectmodule.databinding;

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

import com.elrevex.oldprojectmodule.R;

public final class AppShareCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumName;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View btmBgCoverView;

  /**
   * The same object as rootView, so cardBg and getRoot() always return one instance.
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

  /**
   * Parameters are assigned positionally from bind. The TextView pair and the three ImageViews can
   * be swapped without a compile error, so keep their order matched to the call.
   */
  private AppShareCardLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static AppShareCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShareCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so the returned root is the layout's top view;
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.app_share_card_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShareCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. A layout missing both album_name and head_img reports only
    // album_name, since that id is checked first.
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

      // No lookup and no id change: the root is reused as cardBg. This cast runs before the later
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException here, before
      // card_bg_img is checked.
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
      // Also a plain View, so no cast can fail for this id; only its absence stops the bind.
      View wxCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxCardLayout == null) {
        break missingId;
      }

      return new AppShareCardLayoutBinding((ConstraintLayout) rootView, albumName, btmBgCoverView,
          cardBg, cardBgImg, cardSpecialImg, headImg, personName, wxCardLayout);
    }
    // id is whichever lookup last failed; the cardBg step never touches it, so it cannot be the
    // source of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
