/*
 * Finds five TextViews in the mine_go_to_musician layout (a close control, a content label and
 * three action controls) and keeps them with the LinearLayout root. Both inflate overloads build
 * the tree and call bind, and bind can also wrap a tree inflated elsewhere. bind returns a binding
 * only when all five views exist; otherwise it throws with the name of the first absent one.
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

public final class MineGoToMusicianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView actionOne;

  @NonNull
  public final TextView actionTwo;

  @NonNull
  public final TextView actionThree;

  private MineGoToMusicianBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull TextView tvContent, @NonNull TextView actionOne, @NonNull TextView actionTwo, @NonNull TextView actionThree) {
    this.rootView = rootView;
    this.close = close;
    this.tvContent = tvContent;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineGoToMusicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineGoToMusicianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_go_to_musician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineGoToMusicianBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, tv_content, action_one, action_two, action_three. For example, a layout
    // with close and tv_content but no action_one breaks out with id set to R.id.action_one, so
    // the message ends in id/action_one and action_two and action_three are never searched.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.action_one;
      TextView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }
      id = R.id.action_two;
      TextView actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }
      id = R.id.action_three;
      TextView actionThree = ViewBindings.findChildViewById(rootView, id);
      if (actionThree == null) {
        break missingId;
      }
      return new MineGoToMusicianBinding((LinearLayout) rootView, close, tvContent, actionOne, actionTwo, actionThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
