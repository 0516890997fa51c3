/*
 * Wraps one inflated item layout with a typed reference to each of its three required child views,
 * so callers don't have to look up ids themselves. Both inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up every child by id and throws if any
 * is absent. All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.valmelio.businessmudule.databinding;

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

import com.valmelio.businessmudule.R;

public final class BusinessDialogItemAmberShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemContentLayout;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemLabel;

  private BusinessDialogItemAmberShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemContentLayout, @NonNull ImageView itemImg,
      @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.itemContentLayout = itemContentLayout;
    this.itemImg = itemImg;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout rather than a plain View, so callers get the layout
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static BusinessDialogItemAmberShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogItemAmberShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater take layout parameters
    // from parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.business_dialog_item_amber_share_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogItemAmberShareLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; if itemImg is absent, the message ends with its resource name, such as
    // package:id/itemImg.
    missingId: {
      id = R.id.itemContentLayout;
      LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      return new BusinessDialogItemAmberShareLayoutBinding((ConstraintLayout) rootView,
          itemContentLayout, itemImg, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
