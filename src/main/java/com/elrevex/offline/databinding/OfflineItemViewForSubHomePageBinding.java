/*
 * Typed view holder for a sub card page item: a text label, a card with an image, and a count text
 * under a ConstraintLayout root. inflate creates the item detached and hands its root to bind.
 * bind resolves the children by id and also takes the root itself as the page layout. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.elrevex.offline.databinding;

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

import com.elrevex.offline.R;

public final class OfflineItemViewForSubHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSsrText;

  /**
   * Same object as rootView; the root view stands in for this field, so no child lookup fills it.
   */
  @NonNull
  public final ConstraintLayout itemSubCardPageLayout;

  @NonNull
  public final ImageView subItemCardImg;

  @NonNull
  public final CardView subItemCardView;

  @NonNull
  public final TextView tvSubCardCount;

  private OfflineItemViewForSubHomePageBinding(@NonNull ConstraintLayout rootView,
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
  public static OfflineItemViewForSubHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineItemViewForSubHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the item root; with attachToParent true, parent must
    // be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.offline_item_view_for_sub_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineItemViewForSubHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and goes to the error path, with id left at
    // the id that failed.
    missingId: {
      id = R.id.item_ssr_text;
      TextView itemSsrText = ViewBindings.findChildViewById(rootView, id);
      if (itemSsrText == null) {
        break missingId;
      }

      // The root itself is taken with no id lookup, between the first and second searches. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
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

      // Reached only once all four child lookups succeed; the same root fills both rootView and
      // itemSubCardPageLayout.
      return new OfflineItemViewForSubHomePageBinding((ConstraintLayout) rootView, itemSsrText,
          itemSubCardPageLayout, subItemCardImg, subItemCardView, tvSubCardCount);
    }
    // Converts the failing id to its full resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
