/*
 * Wraps a LinearLayout root and its one required child, the TextView bind_card_button, which bind
 * finds once and keeps in a final field. The inflate overloads create the layout from its resource
 * and hand it to bind, and getRoot returns the root so it can be placed in a container.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.minemodule.R;

/**
 * Binds mine_footer_view_bank_card_list (the footer of the bank card list).
 */
public final class MineFooterViewBankCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindCardButton;

  private MineFooterViewBankCardListBinding(@NonNull LinearLayout rootView, @NonNull TextView bindCardButton) {
    this.rootView = rootView;
    this.bindCardButton = bindCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFooterViewBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFooterViewBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done separately below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_footer_view_bank_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFooterViewBankCardListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one exit. Either bind_card_button is found and
    // the binding is returned, or the code below reports id/bind_card_button as missing.
    missingId: {
      id = R.id.bind_card_button;
      TextView bindCardButton = ViewBindings.findChildViewById(rootView, id);
      if (bindCardButton == null) {
        break missingId;
      }
      return new MineFooterViewBankCardListBinding((LinearLayout) rootView, bindCardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
