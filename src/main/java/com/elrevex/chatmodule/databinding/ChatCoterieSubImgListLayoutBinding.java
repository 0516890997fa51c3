/*
 * Binds the chat_coterie_sub_img_list_layout layout: a card, an image view and a text overlay
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind, which finds
 * the three children in order. If any is missing it throws a NullPointerException naming that id;
 * otherwise it stores all three through the private constructor.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatCoterieSubImgListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CardView found under card_only_img; it is the first lookup, so its absence is reported before
   * the others.
   */
  @NonNull
  public final CardView cardOnlyImg;

  @NonNull
  public final ImageView itemActionImg;

  /**
   * Found under more_img_cover and typed as TextView, so any text it shows is set by the caller,
   * not by the binding.
   */
  @NonNull
  public final TextView moreImgCover;

  /**
   * Assigns fields without checks; only bind calls it, after every lookup has succeeded.
   */
  private ChatCoterieSubImgListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOnlyImg, @NonNull ImageView itemActionImg,
      @NonNull TextView moreImgCover) {
    this.rootView = rootView;
    this.cardOnlyImg = cardOnlyImg;
    this.itemActionImg = itemActionImg;
    this.moreImgCover = moreImgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCoterieSubImgListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCoterieSubImgListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout's own root; attaching, when
    // requested, happens afterward through addView.
    View root = inflater.inflate(R.layout.chat_coterie_sub_img_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in a row. For example, with card_only_img and item_action_img present but
   * more_img_cover absent, id holds R.id.more_img_cover at the break and the exception names it.
   */
  @NonNull
  public static ChatCoterieSubImgListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.card_only_img;
      CardView cardOnlyImg = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlyImg == null) {
        break missingId;
      }

      id = R.id.item_action_img;
      ImageView itemActionImg = ViewBindings.findChildViewById(rootView, id);
      if (itemActionImg == null) {
        break missingId;
      }

      id = R.id.more_img_cover;
      TextView moreImgCover = ViewBindings.findChildViewById(rootView, id);
      if (moreImgCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type fails here with a
      // ClassCastException rather than a missing-view error.
      return new ChatCoterieSubImgListLayoutBinding((ConstraintLayout) rootView, cardOnlyImg,
          itemActionImg, moreImgCover);
    }
    // Converts the last id tried into its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
