/*
 * Holds typed references to the three required children of a share item layout whose image is a
 * CircleImageView. Either inflate overload turns the layout resource into a view tree and hands
 * its root to bind. bind finds each child by id, in the order itemContentLayout, itemImg,
 * itemLabel, and throws on the first one that is absent. The references are final and point into
 * that single tree, so one binding serves one inflated view.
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

public final class BusinessDialogItemAmberShareMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemContentLayout;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final TextView itemLabel;

  private BusinessDialogItemAmberShareMatchLayoutBinding(@NonNull ConstraintLayout rootView,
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
    // The covariant ConstraintLayout return type exposes the root's real class to callers.
    return rootView;
  }

  @NonNull
  public static BusinessDialogItemAmberShareMatchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams here; the
    // code that later adds the view must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogItemAmberShareMatchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // expects, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.business_dialog_item_amber_share_match_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogItemAmberShareMatchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup; for example, if itemLabel is the only missing child, the
    // break leaves id at R.id.itemLabel and the exception names that id.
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

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new BusinessDialogItemAmberShareMatchLayoutBinding((ConstraintLayout) rootView,
          itemContentLayout, itemImg, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
