/*
 * Binds the shipping address dialog layout to typed fields: a ConstraintLayout root and seven
 * children, among them a LinearLayout, a RecyclerView and several TextViews and an ImageView.
 * inflate builds the tree and passes it to bind; bind may also be called on a view inflated
 * elsewhere. bind checks all seven IDs in a fixed order before the private constructor runs, so an
 * instance always has every field set. A missing view ends the lookup with a NullPointerException
 * naming the first absent ID. Shown here are only view references; no listeners, adapter or
 * visibility are set.
 */
package com.elrevex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.resourcelib.R;

/** Binding for R.layout.dialog_shippingaddress_layout. */
public final class DialogShippingaddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAddressButton;

  @NonNull
  public final TextView addAddressFooterButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView exchangeButton;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView; the code that
   * shows the dialog must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogShippingaddressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addAddressButton, @NonNull TextView addAddressFooterButton, @NonNull ImageView closeImage, @NonNull LinearLayout contentContainer, @NonNull TextView emptyView, @NonNull TextView exchangeButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addAddressFooterButton = addAddressFooterButton;
    this.closeImage = closeImage;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.exchangeButton = exchangeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-based layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the root for bind; the parent only shapes layout
    // params, and addView attaches afterwards when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_shippingaddress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingaddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order below; if everything up to content_container resolves but
    // empty_view does not, id still holds R.id.empty_view at the break and the message names
    // empty_view.
    missingId: {
      id = R.id.add_address_button;
      TextView addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }
      id = R.id.add_address_footer_button;
      TextView addAddressFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressFooterButton == null) {
        break missingId;
      }
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.exchange_button;
      TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      // The generic lookup casts on assignment, so a view with this ID that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogShippingaddressLayoutBinding((ConstraintLayout) rootView, addAddressButton, addAddressFooterButton, closeImage, contentContainer, emptyView, exchangeButton, recyclerView);
    }
    // getResourceName turns the int ID into its qualified name, in the form package:id/name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
