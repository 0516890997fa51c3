/*
 * Binds a layout made of a title bar, an EditText and three TextViews to typed fields. inflate
 * creates the views, and bind checks that all six required ids exist below the root before
 * building the binding. If any id is absent, bind throws an exception naming it.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

/**
 * Holds fixed references to one inflated tree; the fields are final and set once in the
 * constructor.
 */
public final class MineActivityMultiLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * The only editable view here, typed as EditText, so its text and input methods can be used
   * without a cast.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView inputWatcher;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleName;

  private MineActivityMultiLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout constraintTitle,
      @NonNull EditText inputView, @NonNull TextView inputWatcher, @NonNull TextView sureBtn,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.constraintTitle = constraintTitle;
    this.inputView = inputView;
    this.inputWatcher = inputWatcher;
    this.sureBtn = sureBtn;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.mine_activity_multi_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMultiLineBinding bind(@NonNull View rootView) {
    int id;
    // Failure exits this labeled block, and success returns from inside it.
    missingId: {
      // If both cancelBtn and sureBtn are missing, cancelBtn is the one reported, because the
      // lookups stop at the first failure.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.inputWatcher;
      TextView inputWatcher = ViewBindings.findChildViewById(rootView, id);
      if (inputWatcher == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Every lookup has passed at this point, and the root is cast to ConstraintLayout, which it
      // must be.
      return new MineActivityMultiLineBinding((ConstraintLayout) rootView, cancelBtn,
          constraintTitle, inputView, inputWatcher, sureBtn, titleName);
    }
    // id names the lookup that failed; getResourceName converts it to text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
