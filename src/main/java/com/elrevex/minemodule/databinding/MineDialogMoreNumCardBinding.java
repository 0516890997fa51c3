/*
 * Gives typed access to the close TextView and the HotTagsView of the mine_dialog_more_num_card
 * layout, under a LinearLayout root. The inflate overloads end in bind, which looks up both
 * children. If both are found, bind builds the binding; otherwise it throws a NullPointerException
 * naming the missing id.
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
import com.elrevex.resourcelib.widget.HotTagsView;

public final class MineDialogMoreNumCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  /**
   * tagsView uses the HotTagsView widget from the resourcelib package, so the view under tags_view
   * must be that type or a subclass of it.
   */
  @NonNull
  public final HotTagsView tagsView;

  private MineDialogMoreNumCardBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull HotTagsView tagsView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMoreNumCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMoreNumCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; attaching, if
    // requested, is done by hand next.
    View root = inflater.inflate(R.layout.mine_dialog_more_num_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMoreNumCardBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing iv_close is reported even if tags_view is also missing,
    // because the block is left at the first null.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tags_view;
      // The generic lookup takes its type from this variable; a view of another class under
      // tags_view throws ClassCastException instead of reaching the missing-id message.
      HotTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }
      return new MineDialogMoreNumCardBinding((LinearLayout) rootView, ivClose, tagsView);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
