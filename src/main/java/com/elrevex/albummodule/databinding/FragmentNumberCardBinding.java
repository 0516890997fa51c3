/*
 * Binds the number-card fragment's layout: a NestedScrollView root with one required ImageView,
 * bgImg. inflate builds the layout and hands it to bind. bind fails with a NullPointerException
 * naming the id when bgImg is absent.
 */
package com.elrevex.albummodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.albummodule.R;

/** Binding for R.layout.fragment_number_card. */
public final class FragmentNumberCardBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.ImageView bgImg;

  private FragmentNumberCardBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.ImageView bgImg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    // Returns the root typed as NestedScrollView, so callers can use its scroll methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentNumberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_number_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgImg;
      android.widget.ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top element is not a NestedScrollView.
      return new FragmentNumberCardBinding((androidx.core.widget.NestedScrollView) rootView, bgImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
