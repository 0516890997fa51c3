/*
 * Holds typed references to the views of the account_activity_create_yi_bao_step_second layout so
 * callers never look them up by id. Both inflate overloads build the tree and pass its root to
 * bind, which resolves nine descendants in a fixed order and hands them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. No state is
 * shared between instances; each one keeps only the references it was given.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

/**
 * Only bind creates instances, so an object exists only after all nine lookups have succeeded.
 */
public final class AccountActivityCreateYiBaoStepSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, which narrows the View return
   * type of the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backImgCardView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout btnSubmitLayout;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final CardView frontImgCardView;

  @NonNull
  public final ImageView imgBackCard;

  @NonNull
  public final ImageView imgFrontCard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment with no checks; the non-null guarantee comes from bind having tested
   * each view before calling.
   */
  private AccountActivityCreateYiBaoStepSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backImgCardView, @NonNull ImageView btnBack, @NonNull Button btnSubmit,
      @NonNull FrameLayout btnSubmitLayout, @NonNull ConstraintLayout constraintTitle,
      @NonNull CardView frontImgCardView, @NonNull ImageView imgBackCard,
      @NonNull ImageView imgFrontCard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImgCardView = backImgCardView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.btnSubmitLayout = btnSubmitLayout;
    this.constraintTitle = constraintTitle;
    this.frontImgCardView = frontImgCardView;
    this.imgBackCard = imgBackCard;
    this.imgFrontCard = imgFrontCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static AccountActivityCreateYiBaoStepSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStepSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is used only for layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.account_activity_create_yi_bao_step_second, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityCreateYiBaoStepSecondBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.back_img_card_view;
      CardView backImgCardView = ViewBindings.findChildViewById(rootView, id);
      if (backImgCardView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so at a break it names the failing view; e.g. if
      // back_img_card_view and btn_back resolve but btn_submit does not, the block exits with id
      // equal to R.id.btn_submit.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_layout;
      FrameLayout btnSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLayout == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.front_img_card_view;
      CardView frontImgCardView = ViewBindings.findChildViewById(rootView, id);
      if (frontImgCardView == null) {
        break missingId;
      }

      id = R.id.img_back_card;
      ImageView imgBackCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCard == null) {
        break missingId;
      }

      id = R.id.img_front_card;
      ImageView imgFrontCard = ViewBindings.findChildViewById(rootView, id);
      if (imgFrontCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new AccountActivityCreateYiBaoStepSecondBinding((ConstraintLayout) rootView,
          backImgCardView, btnBack, btnSubmit, btnSubmitLayout, constraintTitle, frontImgCardView,
          imgBackCard, imgFrontCard, tvTitle);
    }
    // getResourceName returns a package:type/entry string, so the earlier example produces a name
    // ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
