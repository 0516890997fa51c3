/*
 * Binds the artist_dialog_create_dynamic layout: a LinearLayout root and four TextViews under
 * tv_pass_dynamic, tv_person_dynamic, tv_pay_dynamic and close_view. Callers inflate or bind once,
 * then read the views through the public final fields; bind either returns a binding with every
 * field set or throws NullPointerException naming the first absent id.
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

/** Binding for R.layout.artist_dialog_create_dynamic. */
public final class ArtistDialogCreateDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPassDynamic;

  @NonNull
  public final TextView tvPersonDynamic;

  @NonNull
  public final TextView tvPayDynamic;

  /**
   * The close_view id is also bound in ArtistDynamicBinding, there as a LinearLayout; each
   * binding's declared type has to match the view in its own layout.
   */
  @NonNull
  public final TextView closeView;

  private ArtistDialogCreateDynamicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPassDynamic, @NonNull TextView tvPersonDynamic, @NonNull TextView tvPayDynamic, @NonNull TextView closeView) {
    this.rootView = rootView;
    this.tvPassDynamic = tvPassDynamic;
    this.tvPersonDynamic = tvPersonDynamic;
    this.tvPayDynamic = tvPayDynamic;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDialogCreateDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDialogCreateDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root; attaching, if asked, happens
    // next via addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.artist_dialog_create_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDialogCreateDynamicBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup: break jumps past the
    // return to the throw with id still set to the failing lookup, e.g. id/tv_pay_dynamic when
    // only the third view is absent.
    missingId: {
      id = R.id.tv_pass_dynamic;
      TextView tvPassDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPassDynamic == null) {
        break missingId;
      }
      id = R.id.tv_person_dynamic;
      TextView tvPersonDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonDynamic == null) {
        break missingId;
      }
      id = R.id.tv_pay_dynamic;
      TextView tvPayDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDynamic == null) {
        break missingId;
      }
      id = R.id.close_view;
      // A view of a non-TextView class under close_view fails here with ClassCastException, since
      // the generic lookup is cast to the assigned type.
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      return new ArtistDialogCreateDynamicBinding((LinearLayout) rootView, tvPassDynamic, tvPersonDynamic, tvPayDynamic, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
