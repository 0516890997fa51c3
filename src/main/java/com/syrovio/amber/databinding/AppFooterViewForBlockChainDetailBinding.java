/*
 * Binds the app_footer_view_for_block_chain_detail layout, whose root is cast to a
 * ConstraintLayout holding two required child views. Both inflate overloads end in bind. bind
 * resolves the children by id in a fixed order. It then returns a holder of final references, or
 * throws naming the first id it could not find.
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

public final class AppFooterViewForBlockChainDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View btnBgView;

  private AppFooterViewForBlockChainDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull View btnBgView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBgView = btnBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFooterViewForBlockChainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not resolved against any container, and
    // the caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFooterViewForBlockChainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_footer_view_for_block_chain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFooterViewForBlockChainDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's name.
    int id;
    // bg_view is checked before btn_bg_view, so if both are missing only bg_view's name appears in
    // the message.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_bg_view;
      View btnBgView = ViewBindings.findChildViewById(rootView, id);
      if (btnBgView == null) {
        break missingId;
      }

      return new AppFooterViewForBlockChainDetailBinding((ConstraintLayout) rootView, bgView,
          btnBgView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
