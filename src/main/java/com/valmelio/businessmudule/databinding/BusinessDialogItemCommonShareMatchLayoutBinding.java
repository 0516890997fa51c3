/*
 * Binds a common share match item layout, whose root is a ConstraintLayout, to typed fields for
 * its LinearLayout container, CircleImageView and TextView label. Both inflate overloads produce
 * the view tree from the layout resource and pass its root to bind. bind resolves the children by
 * id one after another and throws on the first one missing. Once built, a binding's references
 * cannot change and refer to that one tree.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BusinessDialogItemCommonShareMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemContentLayout;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final TextView itemLabel;

  private BusinessDialogItemCommonShareMatchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemContentLayout, @NonNull CircleImageView itemImg,
      @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.itemContentLayout = itemContentLayout;
    this.itemImg = itemImg;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives callers the root with its ConstraintLayout type, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static BusinessDialogItemCommonShareMatchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Using a null parent leaves the root's layout_ attributes without LayoutParams until some
    // parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogItemCommonShareMatchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means this returns the layout's own root rather than parent, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.business_dialog_item_common_share_match_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogItemCommonShareMatchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is itemContentLayout, itemImg, itemLabel; if itemImg and itemLabel were
    // both missing, only itemImg is reported because the break happens at the first failure.
    missingId: {
      id = R.id.itemContentLayout;
      LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.itemImg;
      CircleImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is some other view type.
      return new BusinessDialogItemCommonShareMatchLayoutBinding((ConstraintLayout) rootView,
          itemContentLayout, itemImg, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
