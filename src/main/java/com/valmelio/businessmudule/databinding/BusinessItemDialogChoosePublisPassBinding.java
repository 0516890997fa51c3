/*
 * Turns a list item layout into references for a background view, a RoundImageView picture and two
 * name texts. The root ConstraintLayout also appears as the itemRootView field. The inflate
 * overloads end in bind, which checks four child ids in order. bind throws a NullPointerException
 * naming the first one missing, or returns a binding whose fields are all set.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;
import com.valmelio.resourcelib.widget.RoundImageView;

public final class BusinessItemDialogChoosePublisPassBinding implements ViewBinding {
  /**
   * Refers to the same object as itemRootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RoundImageView itemPassImg;

  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView itemSpecialName;

  @NonNull
  public final TextView itemUserName;

  private BusinessItemDialogChoosePublisPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull RoundImageView itemPassImg,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView itemSpecialName,
      @NonNull TextView itemUserName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.itemPassImg = itemPassImg;
    this.itemRootView = itemRootView;
    this.itemSpecialName = itemSpecialName;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemDialogChoosePublisPassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemDialogChoosePublisPassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item's own root comes back; attaching is done afterwards,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.business_item_dialog_choose_publis_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemDialogChoosePublisPassBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message names the view that was not found.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.item_pass_img;
      // The lookup only finds a view with this id; assigning it here assumes that view is a
      // RoundImageView from the shared resource library, and a view of another type fails with
      // ClassCastException.
      RoundImageView itemPassImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPassImg == null) {
        break missingId;
      }

      // The root layout itself serves as itemRootView
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.item_special_name;
      TextView itemSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialName == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded; a root that is not a ConstraintLayout
      // has already failed on the earlier cast.
      return new BusinessItemDialogChoosePublisPassBinding((ConstraintLayout) rootView, bgView,
          itemPassImg, itemRootView, itemSpecialName, itemUserName);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
