/*
 * Binds the views of the chat_head_view_coterie_chat layout to typed fields, so callers avoid
 * repeated id lookups. Each inflate overload builds the view tree and hands it to bind. bind looks
 * up ten child views by id in a fixed order and calls the private constructor only after all ten
 * are found, so every public field of a returned binding is non-null. Instances hold only final
 * references and never change after construction.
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

public final class ChatHeadViewCoterieChatBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot(); bind casts whatever view it receives
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final ConstraintLayout fcLayout;

  @NonNull
  public final ImageView icNotice;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CardView imgCardView;

  @NonNull
  public final ImageView imgForCoterie;

  @NonNull
  public final TextView tvNameCoterie;

  @NonNull
  public final TextView tvNoticeName;

  @NonNull
  public final TextView tvNoticeStatus;

  @NonNull
  public final TextView tvPersonCount;

  /**
   * Private so that only bind, after checking each view, can create an instance.
   */
  private ChatHeadViewCoterieChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coverView, @NonNull ConstraintLayout fcLayout, @NonNull ImageView icNotice,
      @NonNull ImageView imgBg, @NonNull CardView imgCardView, @NonNull ImageView imgForCoterie,
      @NonNull TextView tvNameCoterie, @NonNull TextView tvNoticeName,
      @NonNull TextView tvNoticeStatus, @NonNull TextView tvPersonCount) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.fcLayout = fcLayout;
    this.icNotice = icNotice;
    this.imgBg = imgBg;
    this.imgCardView = imgCardView;
    this.imgForCoterie = imgForCoterie;
    this.tvNameCoterie = tvNameCoterie;
    this.tvNoticeName = tvNoticeName;
    this.tvNoticeStatus = tvNoticeStatus;
    this.tvPersonCount = tvPersonCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeadViewCoterieChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeadViewCoterieChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for that
    // container; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.chat_head_view_coterie_chat, parent, false);
    // With attachToParent true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeadViewCoterieChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.fc_layout;
      ConstraintLayout fcLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcLayout == null) {
        break missingId;
      }

      id = R.id.ic_notice;
      ImageView icNotice = ViewBindings.findChildViewById(rootView, id);
      if (icNotice == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_card_view;
      CardView imgCardView = ViewBindings.findChildViewById(rootView, id);
      if (imgCardView == null) {
        break missingId;
      }

      id = R.id.img_for_coterie;
      ImageView imgForCoterie = ViewBindings.findChildViewById(rootView, id);
      if (imgForCoterie == null) {
        break missingId;
      }

      id = R.id.tv_name_coterie;
      TextView tvNameCoterie = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCoterie == null) {
        break missingId;
      }

      id = R.id.tv_notice_name;
      TextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
        break missingId;
      }

      id = R.id.tv_notice_status;
      TextView tvNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeStatus == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout, even
      // if every child was found.
      return new ChatHeadViewCoterieChatBinding((ConstraintLayout) rootView, coverView, fcLayout,
          icNotice, imgBg, imgCardView, imgForCoterie, tvNameCoterie, tvNoticeName, tvNoticeStatus,
          tvPersonCount);
    }
    // id still holds the lookup that failed, because each step assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
