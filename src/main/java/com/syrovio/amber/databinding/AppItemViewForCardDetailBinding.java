/*
 * Binds the app_item_view_for_card_detail layout, whose root is a RotationCardView. inflate builds
 * the tree and passes the root to bind, which finds three children by ID and reuses the root as
 * rotationView. getRoot and rotationView therefore return the same object. A missing child makes
 * bind throw a NullPointerException naming that child's ID.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.syrovio.amber.art_amber_app.widget.RotationCardView;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class AppItemViewForCardDetailBinding implements ViewBinding {
  /**
   * Typed as RotationCardView, so getRoot returns that type and callers can use its own methods
   * without a cast.
   */
  @NonNull
  private final RotationCardView rootView;

  @NonNull
  public final CardView itemCardBg;

  @NonNull
  public final RoundRectImageView itemCardImg;

  @NonNull
  public final TextView itemSsrText;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final RotationCardView rotationView;

  private AppItemViewForCardDetailBinding(@NonNull RotationCardView rootView,
      @NonNull CardView itemCardBg, @NonNull RoundRectImageView itemCardImg,
      @NonNull TextView itemSsrText, @NonNull RotationCardView rotationView) {
    this.rootView = rootView;
    this.itemCardBg = itemCardBg;
    this.itemCardImg = itemCardImg;
    this.itemSsrText = itemSsrText;
    this.rotationView = rotationView;
  }

  @Override
  @NonNull
  public RotationCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewForCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewForCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens through addView so that bind
    // receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.app_item_view_for_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewForCardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_card_bg;
      CardView itemCardBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCardBg == null) {
        break missingId;
      }

      id = R.id.item_card_img;
      RoundRectImageView itemCardImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCardImg == null) {
        break missingId;
      }

      id = R.id.item_ssr_text;
      TextView itemSsrText = ViewBindings.findChildViewById(rootView, id);
      if (itemSsrText == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot trigger the missing-ID path; a root of another type
      // throws ClassCastException here, after the three children were already found.
      RotationCardView rotationView = (RotationCardView) rootView;

      return new AppItemViewForCardDetailBinding((RotationCardView) rootView, itemCardBg,
          itemCardImg, itemSsrText, rotationView);
    }
    // id holds the last ID assigned before the break. Example: if item_card_img is missing, the
    // message names it and item_ssr_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
