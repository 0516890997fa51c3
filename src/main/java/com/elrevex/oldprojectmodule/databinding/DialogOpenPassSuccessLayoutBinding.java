/*
 * Wraps one inflated dialog layout and exposes its seven required child views as typed fields, so
 * callers avoid repeated findViewById calls. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves every child id in a fixed order and only then calls the private
 * constructor. A missing child aborts with an exception that names its resource. An instance holds
 * only these references, and none of them change after construction.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogOpenPassSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView labelWelcome;

  @NonNull
  public final ImageView specialImg;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to obtain an instance, and every field has passed a null
   * check before it is stored.
   */
  private DialogOpenPassSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull AppCompatButton btnShare,
      @NonNull CircleImageView headImg, @NonNull TextView labelWelcome,
      @NonNull ImageView specialImg, @NonNull TextView specialName, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnShare = btnShare;
    this.headImg = headImg;
    this.labelWelcome = labelWelcome;
    this.specialImg = specialImg;
    this.specialName = specialName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPassSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any container
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPassSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching through the inflater would make it
    // return the parent instead of the layout root; a given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.dialog_open_pass_success_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPassSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed; e.g. if bg_img and user_name are both absent, the block exits at bg_img and only
    // that name is reported.
    missingId: {
      id = R.id.bg_img;
      // The generic result is cast to the declared type on assignment, so a child with this id but
      // an unrelated class throws ClassCastException instead of taking the missing-view path.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.label_welcome;
      TextView labelWelcome = ViewBindings.findChildViewById(rootView, id);
      if (labelWelcome == null) {
        break missingId;
      }

      id = R.id.special_img;
      ImageView specialImg = ViewBindings.findChildViewById(rootView, id);
      if (specialImg == null) {
        break missingId;
      }

      id = R.id.special_name;
      TextView specialName = ViewBindings.findChildViewById(rootView, id);
      if (specialName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogOpenPassSuccessLayoutBinding((ConstraintLayout) rootView, bgImg, btnShare,
          headImg, labelWelcome, specialImg, specialName, userName);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
