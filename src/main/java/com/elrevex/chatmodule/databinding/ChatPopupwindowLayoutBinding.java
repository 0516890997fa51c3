/*
 * Binds a layout whose ConstraintLayout root holds a single text view. inflate creates the tree
 * and calls bind, which looks up that one child by id. bind returns the binding when the child is
 * found and otherwise throws, naming the id.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatPopupwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStar;

  private ChatPopupwindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStar) {
    this.rootView = rootView;
    this.btnStar = btnStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params unless attachToParent is true; in that case addView
   * is called on it, so it must be non-null.
   */
  @NonNull
  public static ChatPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_popupwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, a break can only mean btn_star is absent, so the exception always names
   * btn_star.
   */
  @NonNull
  public static ChatPopupwindowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_star;
      TextView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      // Only the child is looked up; the root is cast, since findChildViewById does not match the
      // starting view.
      return new ChatPopupwindowLayoutBinding((ConstraintLayout) rootView, btnStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
