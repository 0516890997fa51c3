/*
 * Holds typed references to the 29 child views of layout mine_activity_withdraw, plus its
 * ConstraintLayout root. inflate loads the layout and calls bind. bind looks up each id in field
 * order and passes the results positionally to the private constructor. If any id has no view,
 * bind throws a NullPointerException naming the first missing id, so a returned binding never has
 * a null field. The class keeps no state beyond these final references, and getRoot returns the
 * root passed to bind.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAlipay;

  @NonNull
  public final ConstraintLayout constraintAmount;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final ConstraintLayout constraintCenter;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout constraintWx;

  /**
   * et_amount is the only lookup typed as EditText. A view of another class under that id fails
   * with ClassCastException in bind; it is not reported as missing.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayChoose;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardChoose;

  @NonNull
  public final ImageView ivDollar;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxChoose;

  /**
   * Typed AppCompatImageView, unlike the plain ImageView fields, so bind accepts only that class
   * or a subclass at titleBackBtn.
   */
  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvAmountAll;

  @NonNull
  public final TextView tvAmountTxt;

  @NonNull
  public final TextView tvMethodTxt;

  @NonNull
  public final TextView tvRightAlipay;

  @NonNull
  public final TextView tvRightCard;

  @NonNull
  public final TextView tvRightWx;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWx;

  /**
   * view, view1 and view2 are plain View, so any widget class at these ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes every argument non-null. Arguments are
   * positional and many share a type: seven ConstraintLayouts, eight ImageViews and nine
   * TextViews. Swapping two of the same type, here or in the call in bind, still compiles but
   * wires fields to the wrong views.
   */
  private MineActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAlipay, @NonNull ConstraintLayout constraintAmount,
      @NonNull ConstraintLayout constraintCard, @NonNull ConstraintLayout constraintCenter,
      @NonNull ConstraintLayout constraintTitle, @NonNull ConstraintLayout constraintTop,
      @NonNull ConstraintLayout constraintWx, @NonNull EditText etAmount,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivAlipayChoose, @NonNull ImageView ivCard,
      @NonNull ImageView ivCardChoose, @NonNull ImageView ivDollar, @NonNull ImageView ivServer,
      @NonNull ImageView ivWx, @NonNull ImageView ivWxChoose,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvAmountAll,
      @NonNull TextView tvAmountTxt, @NonNull TextView tvMethodTxt,
      @NonNull TextView tvRightAlipay, @NonNull TextView tvRightCard, @NonNull TextView tvRightWx,
      @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull TextView tvWx, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.constraintAlipay = constraintAlipay;
    this.constraintAmount = constraintAmount;
    this.constraintCard = constraintCard;
    this.constraintCenter = constraintCenter;
    this.constraintTitle = constraintTitle;
    this.constraintTop = constraintTop;
    this.constraintWx = constraintWx;
    this.etAmount = etAmount;
    this.ivAlipay = ivAlipay;
    this.ivAlipayChoose = ivAlipayChoose;
    this.ivCard = ivCard;
    this.ivCardChoose = ivCardChoose;
    this.ivDollar = ivDollar;
    this.ivServer = ivServer;
    this.ivWx = ivWx;
    this.ivWxChoose = ivWxChoose;
    this.titleBackBtn = titleBackBtn;
    this.tvAmountAll = tvAmountAll;
    this.tvAmountTxt = tvAmountTxt;
    this.tvMethodTxt = tvMethodTxt;
    this.tvRightAlipay = tvRightAlipay;
    this.tvRightCard = tvRightCard;
    this.tvRightWx = tvRightWx;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvWx = tvWx;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the root gets no parent layout params and is not attached, so the caller adds
    // getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than the
    // parent; the parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.mine_activity_withdraw, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id just before its lookup, so when the block is left early, id names the view
    // that was not found and later lookups never run. Example: if all seven constraint_* views
    // exist but et_amount does not, id equals R.id.et_amount at the break, and the exception names
    // it.
    missingId: {
      id = R.id.constraint_alipay;
      ConstraintLayout constraintAlipay = ViewBindings.findChildViewById(rootView, id);
      if (constraintAlipay == null) {
        break missingId;
      }

      id = R.id.constraint_amount;
      ConstraintLayout constraintAmount = ViewBindings.findChildViewById(rootView, id);
      if (constraintAmount == null) {
        break missingId;
      }

      id = R.id.constraint_card;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.constraint_center;
      ConstraintLayout constraintCenter = ViewBindings.findChildViewById(rootView, id);
      if (constraintCenter == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.constraint_wx;
      ConstraintLayout constraintWx = ViewBindings.findChildViewById(rootView, id);
      if (constraintWx == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // findChildViewById is generic, so the assignment casts the found view to the declared type.
      // Only a null result counts as missing.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_choose;
      ImageView ivAlipayChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayChoose == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_choose;
      ImageView ivCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivCardChoose == null) {
        break missingId;
      }

      id = R.id.iv_dollar;
      ImageView ivDollar = ViewBindings.findChildViewById(rootView, id);
      if (ivDollar == null) {
        break missingId;
      }

      id = R.id.iv_server;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_wx_choose;
      ImageView ivWxChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivWxChoose == null) {
        break missingId;
      }

      // The id constant is R.id.titleBackBtn, while most other ids here are snake_case; it must
      // match the id written in the layout.
      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_amount_all;
      TextView tvAmountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAll == null) {
        break missingId;
      }

      id = R.id.tv_amount_txt;
      TextView tvAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTxt == null) {
        break missingId;
      }

      id = R.id.tv_method_txt;
      TextView tvMethodTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTxt == null) {
        break missingId;
      }

      id = R.id.tv_right_alipay;
      TextView tvRightAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAlipay == null) {
        break missingId;
      }

      id = R.id.tv_right_card;
      TextView tvRightCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCard == null) {
        break missingId;
      }

      id = R.id.tv_right_wx;
      TextView tvRightWx = ViewBindings.findChildViewById(rootView, id);
      if (tvRightWx == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.view;
      // A View-typed lookup cannot fail its cast, so only absence of the id stops the block here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new MineActivityWithdrawBinding((ConstraintLayout) rootView, constraintAlipay,
          constraintAmount, constraintCard, constraintCenter, constraintTitle, constraintTop,
          constraintWx, etAmount, ivAlipay, ivAlipayChoose, ivCard, ivCardChoose, ivDollar,
          ivServer, ivWx, ivWxChoose, titleBackBtn, tvAmountAll, tvAmountTxt, tvMethodTxt,
          tvRightAlipay, tvRightCard, tvRightWx, tvSure, tvTip, tvWx, view, view1, view2);
    }
    // getResourceName gives the package:type/entry name of the missing id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the rule that callers never receive a binding with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
