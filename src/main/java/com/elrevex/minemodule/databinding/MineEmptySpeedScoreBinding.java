/*
 * Binds the mine_empty_speed_score layout, whose root is a ConstraintLayout holding an ImageView
 * and a TextView with id go_home_button. Calling inflate or bind produces an instance whose
 * getRoot returns that ConstraintLayout for use as content, and whose two final fields give direct
 * access to the image and the text control.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineEmptySpeedScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView goHomeButton;

  private MineEmptySpeedScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage, @NonNull TextView goHomeButton) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.goHomeButton = goHomeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineEmptySpeedScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineEmptySpeedScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The view joins parent only through the addView
    // call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_empty_speed_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineEmptySpeedScoreBinding bind(@NonNull View rootView) {
    int id;
    // empty_image is searched before go_home_button. On the first null the block is left with id
    // still set, and the root is cast to ConstraintLayout only after both views are found.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.go_home_button;
      TextView goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }
      return new MineEmptySpeedScoreBinding((ConstraintLayout) rootView, emptyImage, goHomeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
