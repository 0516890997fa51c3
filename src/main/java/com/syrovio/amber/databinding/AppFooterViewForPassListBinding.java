/*
 * Binds the app_footer_view_for_pass_list layout, which needs only one child view, bg_card_view,
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind returns
 * a holder of the root and that child, or throws naming the missing id.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppFooterViewForPassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCardView;

  private AppFooterViewForPassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCardView) {
    this.rootView = rootView;
    this.bgCardView = bgCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFooterViewForPassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFooterViewForPassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_footer_view_for_pass_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFooterViewForPassListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // With a single lookup, id can only be R.id.bg_card_view when the block is left by break.
    missingId: {
      id = R.id.bg_card_view;
      View bgCardView = ViewBindings.findChildViewById(rootView, id);
      if (bgCardView == null) {
        break missingId;
      }

      return new AppFooterViewForPassListBinding((ConstraintLayout) rootView, bgCardView);
    }
    // Reached only through break; a root that is not a ConstraintLayout fails earlier, at the
    // cast, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
