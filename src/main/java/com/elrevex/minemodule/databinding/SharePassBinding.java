/*
 * Binds share_pass, a ConstraintLayout screen with two marketing images, a pass card LinearLayout,
 * an avatar, a nickname, an edit image, a pass title, a QR code image and a hint text. inflate
 * makes the tree, and bind resolves the nine children by ID from the root in declaration order.
 * The root is then cast to ConstraintLayout. Any lookup that returns null ends bind at once with a
 * NullPointerException naming that ID, so later IDs are not checked.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class SharePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * marketingImage and imgMarketing come from two distinct IDs, marketing_image and img_marketing,
   * and bind requires both.
   */
  @NonNull
  public final ImageView marketingImage;

  @NonNull
  public final ImageView imgMarketing;

  /**
   * Found by ID anywhere below the root. The avatar, nickname and the rest are also looked up from
   * the root, not from inside this card.
   */
  @NonNull
  public final LinearLayout passCardContent;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView btnClickEdit;

  @NonNull
  public final TextView passTitle;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrHint;

  private SharePassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView marketingImage, @NonNull ImageView imgMarketing, @NonNull LinearLayout passCardContent, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull ImageView btnClickEdit, @NonNull TextView passTitle, @NonNull ImageView qrCode, @NonNull TextView qrHint) {
    this.rootView = rootView;
    this.marketingImage = marketingImage;
    this.imgMarketing = imgMarketing;
    this.passCardContent = passCardContent;
    this.avatar = avatar;
    this.nickname = nickname;
    this.btnClickEdit = btnClickEdit;
    this.passTitle = passTitle;
    this.qrCode = qrCode;
    this.qrHint = qrHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent fails on addView. With false, the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.share_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nine lookups follow field order. If several IDs are absent, the message names only the
      // earliest, for example marketing_image rather than qr_hint.
      id = R.id.marketing_image;
      ImageView marketingImage = ViewBindings.findChildViewById(rootView, id);
      if (marketingImage == null) {
        break missingId;
      }
      id = R.id.img_marketing;
      ImageView imgMarketing = ViewBindings.findChildViewById(rootView, id);
      if (imgMarketing == null) {
        break missingId;
      }
      id = R.id.pass_card_content;
      LinearLayout passCardContent = ViewBindings.findChildViewById(rootView, id);
      if (passCardContent == null) {
        break missingId;
      }
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = R.id.btn_click_edit;
      ImageView btnClickEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnClickEdit == null) {
        break missingId;
      }
      id = R.id.pass_title;
      TextView passTitle = ViewBindings.findChildViewById(rootView, id);
      if (passTitle == null) {
        break missingId;
      }
      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }
      id = R.id.qr_hint;
      TextView qrHint = ViewBindings.findChildViewById(rootView, id);
      if (qrHint == null) {
        break missingId;
      }
      // The root is cast only after all nine children are found, so a wrong root type surfaces as
      // ClassCastException.
      return new SharePassBinding((ConstraintLayout) rootView, marketingImage, imgMarketing, passCardContent, avatar, nickname, btnClickEdit, passTitle, qrCode, qrHint);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
