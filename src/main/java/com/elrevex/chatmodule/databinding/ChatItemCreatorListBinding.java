/*
 * Binds the chat_item_creator_list layout to a circular image from the CircleImageView library, a
 * name text, and the root, which is exposed again as itemCreatorRootLayout. The inflate overloads
 * build the tree and hand it to bind. bind finds the two children by id, reuses the root, and
 * throws, naming the first child that is absent.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemCreatorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the view with this id must be of that type, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView itemCreatorImg;

  @NonNull
  public final TextView itemCreatorName;

  /**
   * Same view as getRoot(), assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout itemCreatorRootLayout;

  private ChatItemCreatorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemCreatorImg, @NonNull TextView itemCreatorName,
      @NonNull ConstraintLayout itemCreatorRootLayout) {
    this.rootView = rootView;
    this.itemCreatorImg = itemCreatorImg;
    this.itemCreatorName = itemCreatorName;
    this.itemCreatorRootLayout = itemCreatorRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCreatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCreatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_item_creator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCreatorListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.item_creator_img;
      CircleImageView itemCreatorImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatorImg == null) {
        break missingId;
      }

      id = R.id.item_creator_name;
      TextView itemCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatorName == null) {
        break missingId;
      }

      // The cast comes after both lookups, so missing children are reported before a root that is
      // not a ConstraintLayout raises ClassCastException.
      ConstraintLayout itemCreatorRootLayout = (ConstraintLayout) rootView;

      return new ChatItemCreatorListBinding((ConstraintLayout) rootView, itemCreatorImg,
          itemCreatorName, itemCreatorRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
