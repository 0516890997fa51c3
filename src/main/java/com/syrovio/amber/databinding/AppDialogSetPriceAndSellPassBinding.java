/*
 * Holds typed references to the root and eleven descendant views of the
 * app_dialog_set_price_and_sell_pass layout. Inflation produces the view tree, and bind looks up
 * every id beneath the root. It constructs the holder only when all eleven are present, and the
 * first absent id is reported through a NullPointerException carrying its resource name.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppDialogSetPriceAndSellPassBinding implements ViewBinding {
  /**
   * The root view, private and returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnMarket;

  @NonNull
  public final AppCompatButton btnPublish;

  @NonNull
  public final TextView inputHintView;

  /**
   * Typed as EditText, so the view with input_sell_price_view must be an EditText or a subclass.
   * Otherwise bind fails with ClassCastException when assigning it.
   */
  @NonNull
  public final EditText inputSellPriceView;

  @NonNull
  public final TextView tvCalcIncome;

  @NonNull
  public final TextView tvFeeDescription;

  @NonNull
  public final TextView tvIncomeLabel;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind is the only caller, after every lookup has returned a non-null view.
   */
  private AppDialogSetPriceAndSellPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnMarket, @NonNull AppCompatButton btnPublish,
      @NonNull TextView inputHintView, @NonNull EditText inputSellPriceView,
      @NonNull TextView tvCalcIncome, @NonNull TextView tvFeeDescription,
      @NonNull TextView tvIncomeLabel, @NonNull TextView tvLowPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMarket = btnMarket;
    this.btnPublish = btnPublish;
    this.inputHintView = inputHintView;
    this.inputSellPriceView = inputSellPriceView;
    this.tvCalcIncome = tvCalcIncome;
    this.tvFeeDescription = tvFeeDescription;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvLowPrice = tvLowPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogSetPriceAndSellPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false. The root comes back detached, and its layout_
    // attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogSetPriceAndSellPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.app_dialog_set_price_and_sell_pass, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogSetPriceAndSellPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in this order. With btn_close and tv_title both missing, the exception names
      // btn_close, because the block exits at the first failure.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_market;
      TextView btnMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarket == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      AppCompatButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.input_hint_view;
      TextView inputHintView = ViewBindings.findChildViewById(rootView, id);
      if (inputHintView == null) {
        break missingId;
      }

      id = R.id.input_sell_price_view;
      EditText inputSellPriceView = ViewBindings.findChildViewById(rootView, id);
      if (inputSellPriceView == null) {
        break missingId;
      }

      id = R.id.tv_calc_income;
      TextView tvCalcIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcIncome == null) {
        break missingId;
      }

      id = R.id.tv_fee_description;
      TextView tvFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDescription == null) {
        break missingId;
      }

      id = R.id.tv_income_label;
      TextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout here, so a subtree whose top view has another class
      // throws ClassCastException even after every id was found.
      return new AppDialogSetPriceAndSellPassBinding((ConstraintLayout) rootView, btnClose,
          btnMarket, btnPublish, inputHintView, inputSellPriceView, tvCalcIncome, tvFeeDescription,
          tvIncomeLabel, tvLowPrice, tvPriceLabel, tvTitle);
    }
    // getResourceName gives a package:type/entry string for the failed id, and throws
    // Resources.NotFoundException if it cannot resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for a missing btn_publish it ends in
    // id/btn_publish.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
