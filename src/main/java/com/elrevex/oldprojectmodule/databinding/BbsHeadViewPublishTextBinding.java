/*
 * Binds the bbs_head_view_publish_text layout, whose ConstraintLayout root must contain one
 * EditText with id input_view. inflate builds the layout and hands its root to bind, which finds
 * that view or throws a NullPointerException naming the id.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class BbsHeadViewPublishTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputView;

  private BbsHeadViewPublishTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsHeadViewPublishTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsHeadViewPublishTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment is done by hand, so bind gets the layout root, not
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_head_view_publish_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsHeadViewPublishTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is handed a view whose class is not
      // ConstraintLayout.
      return new BbsHeadViewPublishTextBinding((ConstraintLayout) rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
