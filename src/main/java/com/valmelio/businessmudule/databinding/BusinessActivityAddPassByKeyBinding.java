/*
 * Gives typed, final references to the child views of the business_activity_add_pass_by_key
 * layout, so callers skip repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child in a fixed order and calls the
 * private constructor only once all eight are found. A missing child ends bind with a
 * NullPointerException naming the first absent resource id.
 */
package com.valmelio.businessmudule.databinding;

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

import com.valmelio.businessmudule.R;

/**
 * Instances come only from bind, since the constructor is private; every field is set once and
 * never changes afterwards.
 */
public final class BusinessActivityAddPassByKeyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts it, so the layout's top
   * element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgRequestCard;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRequestCardQuestions;

  @NonNull
  public final AppCompatButton btnSendApply;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final TextView tvInputPassKey;

  /**
   * Although its name reads like a text view, bind looks this id up as an EditText, so it is the
   * input field of this screen.
   */
  @NonNull
  public final EditText tvInputPassKeyHint;

  @NonNull
  public final TextView tvTitle;

  private BusinessActivityAddPassByKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgRequestCard, @NonNull ImageView btnBack,
      @NonNull ImageView btnRequestCardQuestions, @NonNull AppCompatButton btnSendApply,
      @NonNull ConstraintLayout constraintTitle, @NonNull TextView tvInputPassKey,
      @NonNull EditText tvInputPassKeyHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgRequestCard = bgRequestCard;
    this.btnBack = btnBack;
    this.btnRequestCardQuestions = btnRequestCardQuestions;
    this.btnSendApply = btnSendApply;
    this.constraintTitle = constraintTitle;
    this.tvInputPassKey = tvInputPassKey;
    this.tvInputPassKeyHint = tvInputPassKeyHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static BusinessActivityAddPassByKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityAddPassByKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true: the parent only supplies layout
    // parameters, and attaching happens below by addView, so the inflater returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.business_activity_add_pass_by_key, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so a
    // parent is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityAddPassByKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_request_card;
      View bgRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (bgRequestCard == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_request_card_questions;
      ImageView btnRequestCardQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCardQuestions == null) {
        break missingId;
      }

      id = R.id.btn_send_apply;
      AppCompatButton btnSendApply = ViewBindings.findChildViewById(rootView, id);
      if (btnSendApply == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_pass_key;
      TextView tvInputPassKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassKey == null) {
        break missingId;
      }

      id = R.id.tv_input_pass_key_hint;
      EditText tvInputPassKeyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassKeyHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // handed to bind is not a ConstraintLayout.
      return new BusinessActivityAddPassByKeyBinding((ConstraintLayout) rootView, bgRequestCard,
          btnBack, btnRequestCardQuestions, btnSendApply, constraintTitle, tvInputPassKey,
          tvInputPassKeyHint, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
