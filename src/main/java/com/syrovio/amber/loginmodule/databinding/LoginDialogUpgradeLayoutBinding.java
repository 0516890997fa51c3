/*
 * Binds login_dialog_upgrade_layout, whose root is a CardView, to typed fields for two buttons,
 * two images, two text views and a SmartRefreshLayout that contains the upgrade text. The inflate
 * overloads produce the root view and pass it to bind. bind searches the tree for all seven ids
 * and constructs the binding only when each is found, so every public field is non-null once an
 * instance exists.
 */
package com.syrovio.amber.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.loginmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LoginDialogUpgradeLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancelUpgrade;

  @NonNull
  public final AppCompatButton btnConfirmUpgrade;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final SmartRefreshLayout upgradeContentLayout;

  /**
   * Private, so construction goes through bind and its null checks.
   */
  private LoginDialogUpgradeLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancelUpgrade, @NonNull AppCompatButton btnConfirmUpgrade,
      @NonNull ImageView imgTitle, @NonNull ImageView topImg, @NonNull TextView tvUpgradeContent,
      @NonNull TextView tvVersionName, @NonNull SmartRefreshLayout upgradeContentLayout) {
    this.rootView = rootView;
    this.btnCancelUpgrade = btnCancelUpgrade;
    this.btnConfirmUpgrade = btnConfirmUpgrade;
    this.imgTitle = imgTitle;
    this.topImg = topImg;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvVersionName = tvVersionName;
    this.upgradeContentLayout = upgradeContentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves root layout attributes that need a parent's
    // LayoutParams unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root that bind casts. Attaching is done
    // separately by addView when requested.
    View root = inflater.inflate(R.layout.login_dialog_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogUpgradeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order and the first null one stops the search. If the first four
      // are found but tv_upgrade_content is not, the message names tv_upgrade_content.
      id = R.id.btn_cancel_upgrade;
      AppCompatButton btnCancelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_confirm_upgrade;
      AppCompatButton btnConfirmUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmUpgrade == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.upgrade_content_layout;
      // findChildViewById is generic, so the result is cast to the variable's type. A view of
      // another class under this id would throw ClassCastException on assignment.
      SmartRefreshLayout upgradeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeContentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CardView.
      return new LoginDialogUpgradeLayoutBinding((CardView) rootView, btnCancelUpgrade,
          btnConfirmUpgrade, imgTitle, topImg, tvUpgradeContent, tvVersionName,
          upgradeContentLayout);
    }
    // Only reached after a break. The id still holds the value that failed, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
