/*
 * Holds typed references to the five views of the chat_widget_itemhometab_layout layout: a
 * LinearLayout, an ImageView and three TextViews, all under a ConstraintLayout root. inflate
 * produces the tree from the layout resource and hands it to bind. bind resolves each view by ID
 * in turn and builds the holder only when all five are found; otherwise it throws naming the first
 * missing ID.
 */
package com.elrevex.chatmodule.databinding;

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

import com.elrevex.chatmodule.R;

public final class ChatWidgetItemhometabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemContentTab;

  @NonNull
  public final TextView itemNoticeCount;

  @NonNull
  public final TextView itemNoticePoint;

  @NonNull
  public final ImageView tabIco;

  @NonNull
  public final TextView tabText;

  /**
   * Private, so the only way in is bind, which guarantees all five references are non-null.
   */
  private ChatWidgetItemhometabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemContentTab, @NonNull TextView itemNoticeCount,
      @NonNull TextView itemNoticePoint, @NonNull ImageView tabIco, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.itemContentTab = itemContentTab;
    this.itemNoticeCount = itemNoticeCount;
    this.itemNoticePoint = itemNoticePoint;
    this.tabIco = tabIco;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWidgetItemhometabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWidgetItemhometabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root, which bind expects. The parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.chat_widget_itemhometab_layout, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWidgetItemhometabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before every lookup, leaving the block early keeps the ID that failed. For
    // example, if item_notice_point is absent, id equals R.id.item_notice_point, and tabIco and
    // tabText are not looked up.
    missingId: {
      id = R.id.item_content_tab;
      LinearLayout itemContentTab = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTab == null) {
        break missingId;
      }

      id = R.id.item_notice_count;
      TextView itemNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeCount == null) {
        break missingId;
      }

      id = R.id.item_notice_point;
      TextView itemNoticePoint = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticePoint == null) {
        break missingId;
      }

      id = R.id.tabIco;
      ImageView tabIco = ViewBindings.findChildViewById(rootView, id);
      if (tabIco == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout, or a ClassCastException is thrown.
      return new ChatWidgetItemhometabLayoutBinding((ConstraintLayout) rootView, itemContentTab,
          itemNoticeCount, itemNoticePoint, tabIco, tabText);
    }
    // The resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
