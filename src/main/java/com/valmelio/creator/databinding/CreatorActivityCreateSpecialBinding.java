/*
 * Binds five child views of the album creation layout, two EditText inputs among them, to final
 * fields and keeps the LinearLayout root for getRoot. inflate builds the tree and calls bind,
 * which finds each view by ID in declaration order and either builds the instance or throws
 * NullPointerException naming the first absent ID.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_create_special (creating or editing an album: name, landscape cover, introduction).
 */
public final class CreatorActivityCreateSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSpecialName;

  @NonNull
  public final ImageView ivCreatorLoadHorizontalImg;

  @NonNull
  public final EditText etSpecialIntro;

  /**
   * Typed as TextView, so the element under btn_submit must be a TextView or a subclass; any other
   * view type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnSubmit;

  private CreatorActivityCreateSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull EditText etSpecialName, @NonNull ImageView ivCreatorLoadHorizontalImg, @NonNull EditText etSpecialIntro, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSpecialName = etSpecialName;
    this.ivCreatorLoadHorizontalImg = ivCreatorLoadHorizontalImg;
    this.etSpecialIntro = etSpecialIntro;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorActivityCreateSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityCreateSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; the attach happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.creator_activity_create_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityCreateSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other bindings here also look up R.id.btn_back; the search stays inside this rootView, so
      // each binding finds the element in its own layout.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.et_special_name;
      EditText etSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialName == null) {
        break missingId;
      }
      id = R.id.iv_creator_load_horizontal_img;
      ImageView ivCreatorLoadHorizontalImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorLoadHorizontalImg == null) {
        break missingId;
      }
      id = R.id.et_special_intro;
      EditText etSpecialIntro = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialIntro == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new CreatorActivityCreateSpecialBinding((LinearLayout) rootView, btnBack, etSpecialName, ivCreatorLoadHorizontalImg, etSpecialIntro, btnSubmit);
    }
    // Example: with btn_back and et_special_name present but iv_creator_load_horizontal_img
    // absent, id holds that third ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
