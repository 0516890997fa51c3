/*
 * Typed view holder for one row of the offline home page list: an arrow button, two plain
 * background views, a ViewPager2 of sub cards, and name and owner texts. inflate creates the row
 * detached and passes its root to bind, or callers bind an already inflated row. bind resolves the
 * six children by id in declared order. It builds the holder only when every one is present and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.elrevex.offline.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.elrevex.offline.R;

public final class OfflineItemViewForHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGo;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View itemBgView;

  @NonNull
  public final View itemCircleBg;

  /**
   * Nested pager inside a list row; its content comes from whatever adapter the caller sets, since
   * the binding only holds the reference.
   */
  @NonNull
  public final ViewPager2 subCardViewPager;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvPassOwner;

  private OfflineItemViewForHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGo, @NonNull View itemBgView, @NonNull View itemCircleBg,
      @NonNull ViewPager2 subCardViewPager, @NonNull TextView tvPassName,
      @NonNull TextView tvPassOwner) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.itemBgView = itemBgView;
    this.itemCircleBg = itemCircleBg;
    this.subCardViewPager = subCardViewPager;
    this.tvPassName = tvPassName;
    this.tvPassOwner = tvPassOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineItemViewForHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineItemViewForHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take the parent's layout params, while attachToRoot false keeps
    // the returned view as the row's own root.
    View root = inflater.inflate(R.layout.offline_item_view_for_home_page, parent, false);
    if (attachToParent) {
      // An attaching call dereferences parent, so it must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineItemViewForHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id naming the view that
    // was missing.
    missingId: {
      id = R.id.btn_go;
      ImageView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.item_bg_view;
      View itemBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemBgView == null) {
        break missingId;
      }

      id = R.id.item_circle_bg;
      View itemCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleBg == null) {
        break missingId;
      }

      id = R.id.sub_card_view_pager;
      ViewPager2 subCardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (subCardViewPager == null) {
        break missingId;
      }

      id = R.id.tv_pass_name;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      id = R.id.tv_pass_owner;
      TextView tvPassOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvPassOwner == null) {
        break missingId;
      }

      // The root is cast without a check, so a row whose top view is not a ConstraintLayout fails
      // here with ClassCastException.
      return new OfflineItemViewForHomePageBinding((ConstraintLayout) rootView, btnGo, itemBgView,
          itemCircleBg, subCardViewPager, tvPassName, tvPassOwner);
    }
    // The resource name of the last tried id gives a readable message, e.g. a missing
    // tv_pass_owner is named in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
