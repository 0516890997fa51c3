/*
 * Gives typed access to two TextViews, optionZero and optionOne, of the mine_dialog_publish_input
 * layout, under a LinearLayout root. The inflate overloads finish in bind, which looks up the two
 * options. If both are found, bind builds the binding; if either is missing, it throws a
 * NullPointerException naming that id.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogPublishInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionZero;

  @NonNull
  public final TextView optionOne;

  /**
   * Private; only bind creates instances, and it does so only after both lookups succeed.
   */
  private MineDialogPublishInputBinding(@NonNull LinearLayout rootView, @NonNull TextView optionZero, @NonNull TextView optionOne) {
    this.rootView = rootView;
    this.optionZero = optionZero;
    this.optionOne = optionOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogPublishInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogPublishInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not the parent; attaching is
    // done by hand next.
    View root = inflater.inflate(R.layout.mine_dialog_publish_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogPublishInputBinding bind(@NonNull View rootView) {
    int id;
    // option_zero is checked first, so if both options are absent the message names option_zero.
    missingId: {
      id = R.id.option_zero;
      TextView optionZero = ViewBindings.findChildViewById(rootView, id);
      if (optionZero == null) {
        break missingId;
      }
      id = R.id.option_one;
      TextView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new MineDialogPublishInputBinding((LinearLayout) rootView, optionZero, optionOne);
    }
    // id holds the id whose lookup returned null when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
