/*
 * Exposes three views of creator_dialog_cancel_and_apply_pass_layout, a close ImageView and back
 * and apply TextViews, through one object whose root is a LinearLayout. inflate creates the tree
 * and calls bind. bind builds the object only if all three ids resolve.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_dialog_cancel_and_apply_pass_layout (the cancel-or-apply tip: close, back and apply).
 */
public final class CreatorDialogCancelAndApplyPassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * backButton and applyButton are both TextViews, and only their ids tell them apart. Swapping
   * the two ids in the layout swaps these fields without any error.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView applyButton;

  private CreatorDialogCancelAndApplyPassLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView backButton, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogCancelAndApplyPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogCancelAndApplyPassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach false gives the root layout parameters from parent. The
    // addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.creator_dialog_cancel_and_apply_pass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogCancelAndApplyPassLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the id that failed.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.apply_button;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      // Reached only when all three lookups returned non-null.
      return new CreatorDialogCancelAndApplyPassLayoutBinding((LinearLayout) rootView, closeButton, backButton, applyButton);
    }
    // A missing apply_button, for example, produces "Missing required view with ID: " plus the
    // name package:id/apply_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
