/*
 * Wraps the LinearLayout inflated from R.layout.empty_footer in a ViewBinding. Both inflate
 * overloads end in bind, which only rejects null and casts, since the binding exposes no child
 * views.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of empty_footer.xml.
 */
public final class EmptyFooterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private EmptyFooterBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout params.
    // Attaching is done by addView below, which throws NullPointerException if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new EmptyFooterBinding((android.widget.LinearLayout) rootView);
  }
}
