/*
 * Binds a layout resource whose ConstraintLayout root contains a LinearLayout, a RecyclerView and
 * a TextView, exposing each as a final field. inflate produces the views, and bind resolves the
 * three children by id in a fixed order. bind constructs the binding only if all three are found;
 * otherwise it throws with the missing id's name.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_common_btm_single_choose. */
public final class DialogCommonBtmSingleChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmButton;

  private DialogCommonBtmSingleChooseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull RecyclerView recyclerView, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no LayoutParams from any
   * container.
   */
  @NonNull
  public static DialogCommonBtmSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBtmSingleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes the inflater return the root itself. Attaching, when
    // requested, happens through addView and expects a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_btm_single_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBtmSingleChooseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched. If recycler_view is missing, the break leaves id at
    // R.id.recycler_view and confirm_button is not searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new DialogCommonBtmSingleChooseBinding((ConstraintLayout) rootView, container, recyclerView, confirmButton);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
