/*
 * Binds the layout_my_pass_empty layout, which exposes no child views: inflate builds the tree and
 * bind only wraps its root.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmelio.creator.R;

/**
 * View binding of layout_my_pass_empty.xml.
 */
public final class LayoutMyPassEmptyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout root;

  /**
   * No lookups are made, so bind never throws the missing-view error. The only check is this cast,
   * which throws ClassCastException if the root is not a LinearLayout.
   */
  private LayoutMyPassEmptyBinding(@NonNull View rootView) {
    this.root = (android.widget.LinearLayout) rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMyPassEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPassEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_pass_empty, parent, false);
    // Attaching happens after inflation, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPassEmptyBinding bind(@NonNull View rootView) {
    return new LayoutMyPassEmptyBinding(rootView);
  }
}
