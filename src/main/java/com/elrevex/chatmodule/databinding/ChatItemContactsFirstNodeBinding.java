/*
 * Binds the chat_item_contacts_first_node layout to an arrow image, a name text, and the root
 * itself, which is exposed again as itemFirstNode. The inflate overloads build the tree and pass
 * it to bind. bind looks up the two children by id and throws, naming the first one missing.
 */
package com.elrevex.chatmodule.databinding;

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

import com.elrevex.chatmodule.R;

public final class ChatItemContactsFirstNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemArrImg;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemFirstNode;

  @NonNull
  public final TextView itemNodeName;

  private ChatItemContactsFirstNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemArrImg, @NonNull ConstraintLayout itemFirstNode,
      @NonNull TextView itemNodeName) {
    this.rootView = rootView;
    this.itemArrImg = itemArrImg;
    this.itemFirstNode = itemFirstNode;
    this.itemNodeName = itemNodeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemContactsFirstNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemContactsFirstNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.chat_item_contacts_first_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemContactsFirstNodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names item_arr_img.
      id = R.id.item_arr_img;
      ImageView itemArrImg = ViewBindings.findChildViewById(rootView, id);
      if (itemArrImg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no id check is needed. The cast throws
      // ClassCastException when the root is not a ConstraintLayout, and it runs before
      // item_node_name is searched.
      ConstraintLayout itemFirstNode = (ConstraintLayout) rootView;

      id = R.id.item_node_name;
      TextView itemNodeName = ViewBindings.findChildViewById(rootView, id);
      if (itemNodeName == null) {
        break missingId;
      }

      return new ChatItemContactsFirstNodeBinding((ConstraintLayout) rootView, itemArrImg,
          itemFirstNode, itemNodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
