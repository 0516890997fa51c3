/*
 * Gives typed access to the creator_activity_pay_copyright_identity layout: its LinearLayout root
 * and the ImageView found under back_view. Instances come only from inflate or bind. inflate
 * builds the view tree and hands its root to bind, which finds the child and then either builds
 * the binding or throws.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_pay_copyright_identity (the pay-for-copyright-identity page with a back button).
 */
public final class CreatorActivityPayCopyrightIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  private CreatorActivityPayCopyrightIdentityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView) {
    this.rootView = rootView;
    this.backView = backView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityPayCopyrightIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityPayCopyrightIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns this layout's own root rather than parent. A
    // non-null parent still supplies layout parameters. addView attaches the root only on request,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.creator_activity_pay_copyright_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityPayCopyrightIdentityBinding bind(@NonNull View rootView) {
    int id;
    // If back_view is absent, the break skips the return, and id still holds that id for the
    // message below.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreatorActivityPayCopyrightIdentityBinding((LinearLayout) rootView, backView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
