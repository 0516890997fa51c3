/*
 * Binds the button and the label of the app_activity_main layout to typed fields. Both inflate
 * overloads and bind produce the binding; bind throws a NullPointerException that names the
 * missing id if either view is absent, and it never returns a partly filled binding.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under btn_jump must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnJump;

  @NonNull
  public final TextView labelTv;

  private AppActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJump, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_jump is missing, the break happens with id equal to R.id.btn_jump, so the message
    // names the button even when label_tv is missing too.
    missingId: {
      id = R.id.btn_jump;
      AppCompatButton btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // Both views were found. The root is cast on the assumption that the layout's top element is
      // a ConstraintLayout.
      return new AppActivityMainBinding((ConstraintLayout) rootView, btnJump, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
