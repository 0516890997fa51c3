/*
 * Wraps the business_widget_itemhometab_layout view tree, a ConstraintLayout root with a tab
 * container, an icon, a label and two notice views, in one object of final fields. Both inflate
 * overloads inflate the layout and hand the root to bind. Bind resolves every child by id, then
 * either returns the filled instance or throws naming the missing view, so holders never see a
 * null field.
 */
package com.valmelio.businessmudule.databinding;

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

import com.valmelio.businessmudule.R;

public final class BusinessWidgetItemhometabLayoutBinding implements ViewBinding {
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

  private BusinessWidgetItemhometabLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static BusinessWidgetItemhometabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so callers
    // that add the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessWidgetItemhometabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root rather than parent, which
    // keeps bind's input the ConstraintLayout it casts. Parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.business_widget_itemhometab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessWidgetItemhometabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup, so only the first
    // missing view in this order is reported. For example, with item_notice_count and tabText both
    // absent, the message names item_notice_count.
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

      return new BusinessWidgetItemhometabLayoutBinding((ConstraintLayout) rootView,
          itemContentTab, itemNoticeCount, itemNoticePoint, tabIco, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
