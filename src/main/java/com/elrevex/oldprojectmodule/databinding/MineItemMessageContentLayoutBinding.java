/*
 * Wraps the mine_item_message_content_layout layout. Its root is a LinearLayout, unlike the
 * ConstraintLayout roots of the other bindings here. inflate builds the layout and passes it to
 * bind, which looks up eight views in a fixed order: an inner ConstraintLayout, five TextViews and
 * two ImageViews. The first one missing ends binding with a NullPointerException naming its id. A
 * successful bind leaves every public field non-null, so callers can set message text, icons and
 * the delete and show-more views directly.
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

public final class MineItemMessageContentLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the layout root; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found by id below the LinearLayout root, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemShowMore;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ImageView messageIco;

  @NonNull
  public final TextView messageTimeLabel;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ImageView unReadTag;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private MineItemMessageContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemContentLayout, @NonNull TextView itemDelete,
      @NonNull TextView itemShowMore, @NonNull TextView messageContent,
      @NonNull ImageView messageIco, @NonNull TextView messageTimeLabel,
      @NonNull TextView messageTitle, @NonNull ImageView unReadTag) {
    this.rootView = rootView;
    this.itemContentLayout = itemContentLayout;
    this.itemDelete = itemDelete;
    this.itemShowMore = itemShowMore;
    this.messageContent = messageContent;
    this.messageIco = messageIco;
    this.messageTimeLabel = messageTimeLabel;
    this.messageTitle = messageTitle;
    this.unReadTag = unReadTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is this layout's root, not parent. Parent
    // still supplies layout params, and attaching happens by hand below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_message_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMessageContentLayoutBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so a break leaves the failing id here. If
    // message_content were missing, for example, item_content_layout, item_delete and
    // item_show_more would already be found, and message_ico onward would be skipped.
    int id;
    missingId: {
      id = R.id.item_content_layout;
      ConstraintLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_show_more;
      TextView itemShowMore = ViewBindings.findChildViewById(rootView, id);
      if (itemShowMore == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_ico;
      ImageView messageIco = ViewBindings.findChildViewById(rootView, id);
      if (messageIco == null) {
        break missingId;
      }

      id = R.id.message_time_label;
      TextView messageTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeLabel == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.un_read_tag;
      ImageView unReadTag = ViewBindings.findChildViewById(rootView, id);
      if (unReadTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type passed to bind throws
      // ClassCastException after all lookups succeed.
      return new MineItemMessageContentLayoutBinding((LinearLayout) rootView, itemContentLayout,
          itemDelete, itemShowMore, messageContent, messageIco, messageTimeLabel, messageTitle,
          unReadTag);
    }
    // Reached only by a break. The numeric id is turned into its full resource name so the
    // NullPointerException message names the missing view, such as one ending in id/un_read_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
