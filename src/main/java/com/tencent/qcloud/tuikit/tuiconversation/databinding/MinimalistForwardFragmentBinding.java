/*
 * Binds the minimalist_forward_fragment tree, a RelativeLayout root holding a TextView, a
 * ForwardSelectLayout, a RecyclerView and a nested RelativeLayout, to typed final fields. inflate
 * builds the tree and passes it to bind. bind checks the four ids in a fixed order inside a
 * labeled block and throws for the first absent one, so a returned binding always has every field
 * set.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ForwardSelectLayout;

public final class MinimalistForwardFragmentBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView btnMsgOk;

  @NonNull public final ForwardSelectLayout forwardConversationLayout;

  @NonNull public final RecyclerView forwardSelectList;

  @NonNull public final RelativeLayout forwardSelectListLayout;

  /**
   * Private; bind is the single caller and supplies only views it has found.
   */
  private MinimalistForwardFragmentBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView btnMsgOk,
      @NonNull ForwardSelectLayout forwardConversationLayout,
      @NonNull RecyclerView forwardSelectList,
      @NonNull RelativeLayout forwardSelectListLayout) {
    this.rootView = rootView;
    this.btnMsgOk = btnMsgOk;
    this.forwardConversationLayout = forwardConversationLayout;
    this.forwardSelectList = forwardSelectList;
    this.forwardSelectListLayout = forwardSelectListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistForwardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistForwardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.minimalist_forward_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistForwardFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_msg_ok;
      TextView btnMsgOk = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgOk == null) {
        break missingId;
      }

      id = R.id.forward_conversation_layout;
      ForwardSelectLayout forwardConversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardConversationLayout == null) {
        break missingId;
      }

      id = R.id.forward_select_list;
      // The RecyclerView is returned as found; no adapter or layout manager is set here.
      RecyclerView forwardSelectList = ViewBindings.findChildViewById(rootView, id);
      if (forwardSelectList == null) {
        break missingId;
      }

      id = R.id.forward_select_list_layout;
      // Example: if btn_msg_ok, forward_conversation_layout and forward_select_list resolve but
      // this id does not, the block is left with id equal to R.id.forward_select_list_layout and
      // that name appears in the exception.
      RelativeLayout forwardSelectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardSelectListLayout == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException for a root of another class,
      // even after all lookups pass.
      return new MinimalistForwardFragmentBinding((RelativeLayout) rootView, btnMsgOk,
          forwardConversationLayout, forwardSelectList, forwardSelectListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
