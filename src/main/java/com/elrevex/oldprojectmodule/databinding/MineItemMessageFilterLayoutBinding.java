/*
 * Binds the mine_item_message_filter_layout resource to four child views and its root
 * ConstraintLayout, inflating the layout when asked and then resolving each view in bind. Both
 * inflate overloads and direct bind calls meet in the private constructor, which runs only after
 * every lookup has returned a view; otherwise bind throws a NullPointerException naming the
 * missing id.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineItemMessageFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final TextView unReadCount;

  private MineItemMessageFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemContent, @NonNull ImageView itemImg, @NonNull TextView itemValue,
      @NonNull TextView unReadCount) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImg = itemImg;
    this.itemValue = itemValue;
    this.unReadCount = unReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMessageFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the result is detached until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMessageFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so adding happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_message_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMessageFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and lands on the error path with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.un_read_count;
      TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
      if (unReadCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // lookups have passed.
      return new MineItemMessageFilterLayoutBinding((ConstraintLayout) rootView, itemContent,
          itemImg, itemValue, unReadCount);
    }
    // For example, a layout lacking un_read_count passes the first three lookups and reports the
    // resource name of un_read_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
