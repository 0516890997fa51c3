/*
 * Gives typed access to the views of app_dialog_upgrade_revision_layout: a ConstraintLayout root
 * holding a card, two images, a progress bar, three text views and a button. Each inflate overload
 * delegates to bind, and bind returns a binding only after every listed id resolves to a view.
 * Otherwise it throws with the first id it could not find.
 */
package com.syrovio.amber.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.loginmodule.R;

public final class AppDialogUpgradeRevisionLayoutBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView upgradeContent;

  @NonNull
  public final AppCompatButton upgrageBtn;

  /**
   * Only bind calls this, after each argument has been checked as non-null.
   */
  private AppDialogUpgradeRevisionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull ImageView closeBtn, @NonNull ImageView ivCover,
      @NonNull ProgressBar progressView, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
      @NonNull TextView upgradeContent, @NonNull AppCompatButton upgrageBtn) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.closeBtn = closeBtn;
    this.ivCover = ivCover;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.upgradeContent = upgradeContent;
    this.upgrageBtn = upgrageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogUpgradeRevisionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout attributes that depend on a parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogUpgradeRevisionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root instead of the parent. When
    // the caller asks to attach, addView does it afterward.
    View root = inflater.inflate(R.layout.app_dialog_upgrade_revision_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogUpgradeRevisionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss ends the block. If cardLayout and
      // closeBtn exist but iv_cover does not, id equals R.id.iv_cover when the exception is built.
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.upgradeContent;
      TextView upgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (upgradeContent == null) {
        break missingId;
      }

      id = R.id.upgrageBtn;
      AppCompatButton upgrageBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgrageBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout.
      return new AppDialogUpgradeRevisionLayoutBinding((ConstraintLayout) rootView, cardLayout,
          closeBtn, ivCover, progressView, tvTitle, tvVersion, upgradeContent, upgrageBtn);
    }
    // Converts the numeric id left by the break into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
