/*
 * Holds typed references to the two TextViews of the creator_item_batch_card layout and to its
 * ConstraintLayout root. Both inflate methods end in bind, and bind can also be called on a view
 * that is already inflated. bind fails with a NullPointerException naming the first required view
 * it cannot find.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorItemBatchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvNum;

  private CreatorItemBatchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLookAll, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvLookAll = tvLookAll;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorItemBatchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorItemBatchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here, and adding is done below. So parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.creator_item_batch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorItemBatchCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, a layout without tv_num exits with id equal to R.id.tv_num.
    missingId: {
      id = R.id.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new CreatorItemBatchCardBinding((ConstraintLayout) rootView, tvLookAll, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
