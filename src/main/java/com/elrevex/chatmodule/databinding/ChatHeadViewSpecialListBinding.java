/*
 * Binds the chat_head_view_special_list layout, whose only required child is a RecyclerView, to a
 * typed field. The inflate overloads build the tree and pass it to bind, which looks up that list
 * by id and throws if it is absent, so a returned binding always holds a non-null
 * specialRecyclerView alongside the root.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;

public final class ChatHeadViewSpecialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root in bind; non-null in every constructed instance.
   */
  @NonNull
  public final RecyclerView specialRecyclerView;

  private ChatHeadViewSpecialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView specialRecyclerView) {
    this.rootView = rootView;
    this.specialRecyclerView = specialRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeadViewSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeadViewSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though attaching happens separately;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_head_view_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeadViewSpecialListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.special_recycler_view;
      RecyclerView specialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specialRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ChatHeadViewSpecialListBinding((ConstraintLayout) rootView, specialRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
