/*
 * Binds the app_item_for_home_tab_pass_sub_card layout: the inflate overloads create the view tree
 * and pass its root to bind, which finds four children by ID and builds the binding only if all of
 * them are present. The root is exposed twice, through getRoot and through the
 * itemSubCardPageLayout field, and both refer to the same object. A missing child makes bind throw
 * a NullPointerException naming that child's ID.
 */
package com.syrovio.amber.databinding;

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

import com.syrovio.amber.R;

public final class AppItemForHomeTabPassSubCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSsrText;

  /**
   * Not a separate view: bind stores the root here, so changes made through this field and through
   * getRoot affect the same layout.
   */
  @NonNull
  public final ConstraintLayout itemSubCardPageLayout;

  @NonNull
  public final ImageView subItemCardImg;

  @NonNull
  public final CardView subItemCardView;

  @NonNull
  public final TextView tvSubCardCount;

  private AppItemForHomeTabPassSubCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSsrText, @NonNull ConstraintLayout itemSubCardPageLayout,
      @NonNull ImageView subItemCardImg, @NonNull CardView subItemCardView,
      @NonNull TextView tvSubCardCount) {
    this.rootView = rootView;
    this.itemSsrText = itemSsrText;
    this.itemSubCardPageLayout = itemSubCardPageLayout;
    this.subItemCardImg = subItemCardImg;
    this.subItemCardView = subItemCardView;
    this.tvSubCardCount = tvSubCardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemForHomeTabPassSubCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemForHomeTabPassSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent is applied afterwards with addView
    // so that the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.app_item_for_home_tab_pass_sub_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemForHomeTabPassSubCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_ssr_text;
      TextView itemSsrText = ViewBindings.findChildViewById(rootView, id);
      if (itemSsrText == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by ID, so no lookup can fail for it; the cast
      // throws ClassCastException for a root of another type, after item_ssr_text was found and
      // before the remaining lookups run.
      ConstraintLayout itemSubCardPageLayout = (ConstraintLayout) rootView;

      id = R.id.sub_item_card_img;
      ImageView subItemCardImg = ViewBindings.findChildViewById(rootView, id);
      if (subItemCardImg == null) {
        break missingId;
      }

      id = R.id.sub_item_card_view;
      CardView subItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (subItemCardView == null) {
        break missingId;
      }

      id = R.id.tv_sub_card_count;
      TextView tvSubCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCardCount == null) {
        break missingId;
      }

      return new AppItemForHomeTabPassSubCardBinding((ConstraintLayout) rootView, itemSsrText,
          itemSubCardPageLayout, subItemCardImg, subItemCardView, tvSubCardCount);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. Example: if
    // sub_item_card_img is missing, the message names it even when the views checked after it
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
