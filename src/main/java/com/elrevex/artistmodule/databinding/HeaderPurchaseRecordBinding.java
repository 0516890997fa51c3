/*
 * Binds the artist_header_purchase_record layout, whose root is a single TextView that is also
 * exposed as tvTip. bind does no id lookups: it null-checks the root and casts it once for each
 * field.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_header_purchase_record. */
public final class HeaderPurchaseRecordBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  /**
   * Same object as rootView, so text or style changes made through tvTip apply to the root.
   */
  @NonNull
  public final android.widget.TextView tvTip;

  private HeaderPurchaseRecordBinding(@NonNull android.widget.TextView rootView, @NonNull android.widget.TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual so that bind receives the TextView rather than the parent.
    View root = inflater.inflate(R.layout.artist_header_purchase_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPurchaseRecordBinding bind(@NonNull View rootView) {
    // bind has only two failure modes: a null rootView, reported by name, or a root that is not a
    // TextView, which throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HeaderPurchaseRecordBinding((android.widget.TextView) rootView, (android.widget.TextView) rootView);
  }
}
