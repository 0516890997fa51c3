/*
 * Gives typed access to the auction home header's sixteen views: cover, duration, declaration
 * area, name, info button, artist, collect, price, bid count, leader area with avatar and
 * nickname, markup range, deposit rate and rules. inflate builds the layout, attaches it only on
 * request, and hands the root to bind. bind looks up the fifteen children in the order of the
 * fields and stops at the first one absent. It reports that one by resource name in a
 * NullPointerException, so fixing one missing id can reveal the next. The root must be a
 * LinearLayout.
 */
package com.elrevex.auctionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.auctionmodule.R;

/** Binding for R.layout.auction_home_header. */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.LinearLayout declarationLayout;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView infoButton;

  @NonNull
  public final android.widget.TextView artistText;

  @NonNull
  public final android.widget.TextView collectText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView bidCountText;

  @NonNull
  public final android.widget.LinearLayout leaderLayout;

  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.TextView nicknameText;

  @NonNull
  public final android.widget.TextView markupRangeText;

  @NonNull
  public final android.widget.TextView depositRateText;

  @NonNull
  public final android.widget.TextView rulesText;

  /**
   * Private, so a HeaderBinding exists only once bind has found all fifteen children; every public
   * field is then non-null.
   */
  private HeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView coverImage, @NonNull android.widget.TextView durationText, @NonNull android.widget.LinearLayout declarationLayout, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView infoButton, @NonNull android.widget.TextView artistText, @NonNull android.widget.TextView collectText, @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView bidCountText, @NonNull android.widget.LinearLayout leaderLayout, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.TextView nicknameText, @NonNull android.widget.TextView markupRangeText, @NonNull android.widget.TextView depositRateText, @NonNull android.widget.TextView rulesText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.declarationLayout = declarationLayout;
    this.nameText = nameText;
    this.infoButton = infoButton;
    this.artistText = artistText;
    this.collectText = collectText;
    this.priceText = priceText;
    this.bidCountText = bidCountText;
    this.leaderLayout = leaderLayout;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.markupRangeText = markupRangeText;
    this.depositRateText = depositRateText;
    this.rulesText = rulesText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's XML layout params are dropped, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned root the layout's own root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.auction_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // A break from this labelled block jumps past the return to the throw at the end.
    missingId: {
      id = R.id.cover_image;
      // findChildViewById searches the root's descendants but never the root itself, and gives
      // null when the root is not a ViewGroup.
      android.widget.ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.duration_text;
      android.widget.TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.declaration_layout;
      // Looked up as a LinearLayout; a view with this id of another class fails when assigned.
      android.widget.LinearLayout declarationLayout = ViewBindings.findChildViewById(rootView, id);
      if (declarationLayout == null) {
        break missingId;
      }
      id = R.id.name_text;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // The info button is a TextView here, so any view class with a click listener, not only
      // Button, fits this field.
      id = R.id.info_button;
      android.widget.TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.artist_text;
      android.widget.TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }
      id = R.id.collect_text;
      android.widget.TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }
      id = R.id.price_text;
      android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.bid_count_text;
      android.widget.TextView bidCountText = ViewBindings.findChildViewById(rootView, id);
      if (bidCountText == null) {
        break missingId;
      }
      id = R.id.leader_layout;
      // The leader area is a LinearLayout, like the declaration area; changing either one's class
      // in the layout means changing its field type too.
      android.widget.LinearLayout leaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderLayout == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      android.widget.ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.nickname_text;
      android.widget.TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }
      id = R.id.markup_range_text;
      android.widget.TextView markupRangeText = ViewBindings.findChildViewById(rootView, id);
      if (markupRangeText == null) {
        break missingId;
      }
      id = R.id.deposit_rate_text;
      android.widget.TextView depositRateText = ViewBindings.findChildViewById(rootView, id);
      if (depositRateText == null) {
        break missingId;
      }
      id = R.id.rules_text;
      // The last lookup; passing it means all fifteen were found.
      android.widget.TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only now, after every child lookup has passed.
      return new HeaderBinding((android.widget.LinearLayout) rootView, coverImage, durationText, declarationLayout, nameText, infoButton, artistText, collectText, priceText, bidCountText, leaderLayout, avatarImage, nicknameText, markupRangeText, depositRateText, rulesText);
    }
    // Reached only through a break: e.g. a layout lacking deposit_rate_text but holding every
    // earlier view reports deposit_rate_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
