/*
 * Binds the minimalist_header_view_layout tree, a LinearLayout root with two ImageViews and one
 * TextView, to typed final fields. inflate builds the tree and passes it to bind, which resolves
 * create_new_button, edit_button and edit_done in that order and throws for the first absent one.
 * A returned binding therefore holds all three views.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class MinimalistHeaderViewLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView createNewButton;

  @NonNull public final ImageView editButton;

  @NonNull public final TextView editDone;

  /**
   * Private; bind calls it only once all three lookups have succeeded.
   */
  private MinimalistHeaderViewLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView createNewButton,
      @NonNull ImageView editButton,
      @NonNull TextView editDone) {
    this.rootView = rootView;
    this.createNewButton = createNewButton;
    this.editButton = editButton;
    this.editDone = editDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.minimalist_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.create_new_button;
      ImageView createNewButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      // The cast to ImageView happens on assignment, so a view of another class with this id
      // throws ClassCastException.
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_done;
      // Example: if edit_button resolves but edit_done does not, id is R.id.edit_done at the break
      // and the exception names that entry.
      TextView editDone = ViewBindings.findChildViewById(rootView, id);
      if (editDone == null) {
        break missingId;
      }

      return new MinimalistHeaderViewLayoutBinding((LinearLayout) rootView, createNewButton,
          editButton, editDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
