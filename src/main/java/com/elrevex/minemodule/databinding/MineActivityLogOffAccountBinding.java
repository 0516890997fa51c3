/*
 * Binds the back icon, the phone input and the code button of mine_activity_log_off_account.
 * Instances come only from bind, which both inflate overloads reach after building the view tree.
 * bind fails with an exception naming the first of its three IDs it cannot find. The fields are
 * final and public, and getRoot returns the LinearLayout root.
 */
package com.elrevex.minemodule.databinding;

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

import com.elrevex.minemodule.R;

/**
 * Binds mine_activity_log_off_account (the log-off account page).
 */
public final class MineActivityLogOffAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView getCodeBtn;

  /**
   * Private, so each field is guaranteed non-null by bind's checks.
   */
  private MineActivityLogOffAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull EditText phoneNumber, @NonNull TextView getCodeBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.phoneNumber = phoneNumber;
    this.getCodeBtn = getCodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static MineActivityLogOffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLogOffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The requested attachment
    // happens in the following step.
    View root = inflater.inflate(R.layout.mine_activity_log_off_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLogOffAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so the error path can report which view was absent.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.phone_number;
      // The view with ID phone_number must be an EditText, or the assignment throws
      // ClassCastException.
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.get_code_btn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }
      // Reached only when all three views were found. The cast fails if the root is not a
      // LinearLayout.
      return new MineActivityLogOffAccountBinding((LinearLayout) rootView, backBtn, phoneNumber, getCodeBtn);
    }
    // For example, if get_code_btn is missing, the message contains its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
