/*
 * Binds a single list item layout that holds one text view, tvAlert, inside a LinearLayout root.
 * inflate builds the item view and hands it to bind, which checks the text view exists before
 * wrapping it.
 */
package com.valmelio.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.resourcelib.R;

public final class DialogItemCommonbtmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlert;

  /**
   * Private; bind is the only caller and passes a tvAlert it has already checked.
   */
  private DialogItemCommonbtmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemCommonbtmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemCommonbtmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; adding to it is a separate step that requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_commonbtm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemCommonbtmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing tvAlert breaks out to the throw with id still set to R.id.tvAlert.
    missingId: {
      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new DialogItemCommonbtmLayoutBinding((LinearLayout) rootView, tvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
