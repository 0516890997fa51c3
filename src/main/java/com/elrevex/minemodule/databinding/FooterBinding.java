/*
 * Wraps the footer layout, which consists of a single TextView root. getRoot is the only accessor,
 * and bind needs no ID lookups.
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

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets the layout parameters. The inflater never attaches, and
    // addView below does so only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // This cast is the only check: a root that is not a TextView throws ClassCastException.
    return new FooterBinding((TextView) rootView);
  }
}
