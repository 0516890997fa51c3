/*
 * Gives typed access to the child views of the purchase-success dialog layout. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up nine child IDs in a fixed order
 * and builds the binding only when every one is found. The root must be a LinearLayout, because
 * bind casts it. Every field is final and set once, so a binding always describes the one tree it
 * was built from.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_dialog_purchase_success_layout. */
public final class PurchaseSuccessLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind itself, not one of the
   * children found by ID.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView rankText;

  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.TextView nicknameText;

  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView rankLabelText;

  @NonNull
  public final android.widget.TextView rankPositionText;

  /**
   * bind only locates this RecyclerView; it attaches no adapter or layout manager to it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView leadListView;

  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null before
   * calling it.
   */
  private PurchaseSuccessLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.TextView rankText, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.TextView nicknameText, @NonNull android.widget.TextView amountText, @NonNull android.widget.TextView rankLabelText, @NonNull android.widget.TextView rankPositionText, @NonNull androidx.recyclerview.widget.RecyclerView leadListView, @NonNull android.widget.TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rankText = rankText;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.amountText = amountText;
    this.rankLabelText = rankLabelText;
    this.rankPositionText = rankPositionText;
    this.leadListView = leadListView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root, so layout_* attributes
    // on the layout's root element are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attach is false so
    // adding happens only below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.artist_dialog_purchase_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSuccessLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path; reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.close_button;
      // findChildViewById searches beneath rootView and casts to the variable's type, so a view of
      // another class under this ID throws ClassCastException rather than returning null.
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.rank_text;
      android.widget.TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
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
      id = R.id.amount_text;
      android.widget.TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.rank_label_text;
      android.widget.TextView rankLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rankLabelText == null) {
        break missingId;
      }
      id = R.id.rank_position_text;
      android.widget.TextView rankPositionText = ViewBindings.findChildViewById(rootView, id);
      if (rankPositionText == null) {
        break missingId;
      }
      id = R.id.lead_list_view;
      androidx.recyclerview.widget.RecyclerView leadListView = ViewBindings.findChildViewById(rootView, id);
      if (leadListView == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      android.widget.TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PurchaseSuccessLayoutBinding((android.widget.LinearLayout) rootView, closeButton, rankText, avatarImage, nicknameText, amountText, rankLabelText, rankPositionText, leadListView, confirmButton);
    }
    // getResourceName turns the numeric ID into a package:id/name string for the message. For
    // example, if rank_text is absent, close_button is found first, then id holds R.id.rank_text
    // and the message names rank_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
