/*
 * Exposes the three required children of a common share item layout, a LinearLayout container, a
 * CircleImageView and a TextView, as typed final fields. Inflating goes through the layout
 * resource and then bind, which finds each child by id and throws a NullPointerException naming
 * the first child it cannot find. A binding is fixed to the one view tree passed to bind.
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

public final class BusinessDialogItemCommonShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemContentLayout;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final TextView itemLabel;

  private BusinessDialogItemCommonShareLayoutBinding(@NonNull ConstraintLayout rootView,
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
    // Returning ConstraintLayout instead of View spares callers a cast.
    return rootView;
  }

  @NonNull
  public static BusinessDialogItemCommonShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no LayoutParams from the root's layout_ attributes,
    // so the caller must add them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogItemCommonShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only as a source of layout parameters; attachToRoot stays false so the
    // returned view is the layout's root.
    View root = inflater.inflate(R.layout.business_dialog_item_common_share_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogItemCommonShareLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned just before each lookup, the break carries the id of the missing
    // child; with itemContentLayout absent, lookup stops at once and its resource name appears in
    // the message.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BusinessDialogItemCommonShareLayoutBinding((ConstraintLayout) rootView,
          itemContentLayout, itemImg, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
