/*
 * Collects the root and fourteen child views of the editable share dialog layout into final
 * fields. Callers get an instance only through inflate or bind: both run bind's fourteen lookups,
 * and the private constructor is reached only after every lookup succeeds. The first failed lookup
 * aborts with a NullPointerException naming that ID, so a layout edit that drops or renames any of
 * these views fails the first time the dialog is bound rather than later on a null field.
 */
package com.elrevex.resourcelib.databinding;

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

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_share_editable_layout. */
public final class DialogShareEditableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by ID under the root, not the root itself; getRoot returns rootView, a different
   * view.
   */
  @NonNull
  public final ConstraintLayout cardBg;

  @NonNull
  public final ImageView albumImg;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView copyLinkBtn;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView circleSaveBtn;

  @NonNull
  public final TextView shareFriendBtn;

  @NonNull
  public final TextView shareFriendCircleBtn;

  /**
   * Arguments are positional and several share the type TextView or ImageView, so swapping two in
   * bind still compiles but wires each field to the wrong view; keep bind's call in this parameter
   * order.
   */
  private DialogShareEditableLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardBg, @NonNull ImageView albumImg, @NonNull TextView albumName, @NonNull ImageView headImg, @NonNull TextView personName, @NonNull TextView descText, @NonNull ImageView qrCodeImg, @NonNull ImageView closeBtn, @NonNull TextView copyLinkBtn, @NonNull TextView editBtn, @NonNull TextView saveBtn, @NonNull TextView circleSaveBtn, @NonNull TextView shareFriendBtn, @NonNull TextView shareFriendCircleBtn) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.albumImg = albumImg;
    this.albumName = albumName;
    this.headImg = headImg;
    this.personName = personName;
    this.descText = descText;
    this.qrCodeImg = qrCodeImg;
    this.closeBtn = closeBtn;
    this.copyLinkBtn = copyLinkBtn;
    this.editBtn = editBtn;
    this.saveBtn = saveBtn;
    this.circleSaveBtn = circleSaveBtn;
    this.shareFriendBtn = shareFriendBtn;
    this.shareFriendCircleBtn = shareFriendCircleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareEditableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-based layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareEditableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent; the
    // parent only supplies layout params, and attaching happens through addView when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_editable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareEditableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id left on the ID that failed;
    // if the first thirteen views resolve but share_friend_circle_btn does not, id is
    // R.id.share_friend_circle_btn at the break.
    missingId: {
      id = R.id.card_bg;
      ConstraintLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }
      id = R.id.album_img;
      ImageView albumImg = ViewBindings.findChildViewById(rootView, id);
      if (albumImg == null) {
        break missingId;
      }
      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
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
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }
      id = R.id.close_btn;
      // close_btn is typed ImageView, unlike the TextView buttons after it; the generic lookup
      // casts, so if the layout makes it another class this assignment throws ClassCastException.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.copy_link_btn;
      TextView copyLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkBtn == null) {
        break missingId;
      }
      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }
      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.circle_save_btn;
      TextView circleSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (circleSaveBtn == null) {
        break missingId;
      }
      id = R.id.share_friend_btn;
      TextView shareFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendBtn == null) {
        break missingId;
      }
      id = R.id.share_friend_circle_btn;
      TextView shareFriendCircleBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendCircleBtn == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout, after all fourteen
      // lookups have already passed.
      return new DialogShareEditableLayoutBinding((ConstraintLayout) rootView, cardBg, albumImg, albumName, headImg, personName, descText, qrCodeImg, closeBtn, copyLinkBtn, editBtn, saveBtn, circleSaveBtn, shareFriendBtn, shareFriendCircleBtn);
    }
    // getResourceName returns the qualified entry such as package:id/edit_btn, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
