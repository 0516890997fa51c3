/*
 * Wraps the empty_header layout, whose root is itself a TextView, so the binding exposes only
 * getRoot and has no child fields.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elrevex.minemodule.R;

public final class EmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. Attaching happens only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHeaderBinding bind(@NonNull View rootView) {
    // Binding is only a cast, because there are no children to look up. A root of another type
    // throws ClassCastException rather than the missing-view exception.
    return new EmptyHeaderBinding((TextView) rootView);
  }
}
