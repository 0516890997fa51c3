/*
 * Binds one pop menu action entry, a LinearLayout root holding an ImageView and a TextView.
 * inflate creates the entry from its layout and bind returns typed references to both children,
 * throwing when either id is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatMinimalistPopMenuActionItemLayouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionName;

  private ChatMinimalistPopMenuActionItemLayouBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIcon, @NonNull TextView actionName) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionName = actionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistPopMenuActionItemLayouBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not built from any container, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistPopMenuActionItemLayouBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done here so bind always receives the inflated
    // entry, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_minimalist_pop_menu_action_item_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistPopMenuActionItemLayouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // action_icon is checked before action_name, so when both are absent the exception names
    // action_icon and action_name is never looked up.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_name;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      // Both children were found before this point; the root cast throws ClassCastException if the
      // entry's root is not a LinearLayout.
      return new ChatMinimalistPopMenuActionItemLayouBinding((LinearLayout) rootView, actionIcon,
          actionName);
    }
    // The full resource name in the message tells which of the two ids the inflated entry lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
