/*
 * Binds the artist_dialog_dynamic_operate layout, a LinearLayout root with three TextViews under
 * top_button, delete_button and cancel_button. bind looks them up in that order and either returns
 * the binding with all three set or throws NullPointerException naming the first absent id.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_dialog_dynamic_operate. */
public final class ArtistDialogDynamicOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView cancelButton;

  private ArtistDialogDynamicOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView topButton, @NonNull TextView deleteButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.topButton = topButton;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDialogDynamicOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogDynamicOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_dialog_dynamic_operate, parent, false);
    // Attaching by hand after inflating keeps the inflated root as the value passed to bind;
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogDynamicOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_button;
      TextView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      // cancel_button is the same id read by ArtistDialogCancelAddBinding and
      // ArtistDialogInputBinding; the lookup searches only below this root, so views in those
      // other layouts are never matched.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root and throws ClassCastException for any other class.
      return new ArtistDialogDynamicOperateBinding((LinearLayout) rootView, topButton, deleteButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
