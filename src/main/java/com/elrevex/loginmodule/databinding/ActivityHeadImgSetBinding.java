/*
 * Binds activity_head_img_set, using ids from the resourcelib R, to a ConstraintLayout root and
 * its single required child, titleNameTv. Both inflate overloads end in bind, which throws a
 * NullPointerException naming titleNameTv when that view is absent.
 */
package com.elrevex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.activity_head_img_set. */
public final class ActivityHeadImgSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleNameTv;

  private ActivityHeadImgSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadImgSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadImgSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. addView attaches afterwards when asked, and it
    // fails on a null parent.
    View root = inflater.inflate(R.layout.activity_head_img_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadImgSetBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block either returns the binding or falls through with id set
    // to R.id.titleNameTv for the message.
    missingId: {
      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new ActivityHeadImgSetBinding((ConstraintLayout) rootView, titleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
