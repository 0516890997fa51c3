/*
 * Wraps one pass item layout, exposing its ConstraintLayout root and nine typed child views,
 * including a ViewPager2 and a marquee text view. Both inflate overloads lead to bind, the single
 * place where views are looked up and checked. A binding is only built once all nine are found;
 * otherwise bind throws naming the first one missing.
 */
package com.syrovio.amber.databinding;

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

import com.syrovio.amber.R;
import com.luck.picture.lib.widget.MarqueeTextView;

public final class AppItemViewHomeTabPassBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. Unlike some sibling bindings, no public field aliases it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGo;

  /**
   * A nested ConstraintLayout found by id. It is a descendant of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout itemBgView;

  @NonNull
  public final View itemBtmMenuBg;

  @NonNull
  public final View itemCircleBg;

  @NonNull
  public final MarqueeTextView itemTvRandomBoxSell;

  @NonNull
  public final ConstraintLayout randomBoxSellLayout;

  @NonNull
  public final ViewPager2 subCardViewPager;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvPassOwner;

  private AppItemViewHomeTabPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGo, @NonNull ConstraintLayout itemBgView,
      @NonNull View itemBtmMenuBg, @NonNull View itemCircleBg,
      @NonNull MarqueeTextView itemTvRandomBoxSell, @NonNull ConstraintLayout randomBoxSellLayout,
      @NonNull ViewPager2 subCardViewPager, @NonNull TextView tvPassName,
      @NonNull TextView tvPassOwner) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.itemBgView = itemBgView;
    this.itemBtmMenuBg = itemBtmMenuBg;
    this.itemCircleBg = itemCircleBg;
    this.itemTvRandomBoxSell = itemTvRandomBoxSell;
    this.randomBoxSellLayout = randomBoxSellLayout;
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
  public static AppItemViewHomeTabPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied, and the view stays detached
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewHomeTabPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the item's root, which
    // is what bind must receive. The parent is passed only so the root's layout params match it.
    View root = inflater.inflate(R.layout.app_item_view_home_tab_pass, parent, false);
    // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewHomeTabPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so on a break it holds the first absent id in the order
    // btn_go, item_bg_view, and so on down to tv_pass_owner.
    missingId: {
      id = R.id.btn_go;
      ImageView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.item_bg_view;
      ConstraintLayout itemBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemBgView == null) {
        break missingId;
      }

      id = R.id.item_btm_menu_bg;
      View itemBtmMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBtmMenuBg == null) {
        break missingId;
      }

      id = R.id.item_circle_bg;
      View itemCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleBg == null) {
        break missingId;
      }

      id = R.id.item_tv_random_box_sell;
      MarqueeTextView itemTvRandomBoxSell = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRandomBoxSell == null) {
        break missingId;
      }

      id = R.id.random_box_sell_layout;
      ConstraintLayout randomBoxSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (randomBoxSellLayout == null) {
        break missingId;
      }

      id = R.id.sub_card_view_pager;
      // The lookup result is cast to ViewPager2 on assignment. A view with this id but another
      // class throws ClassCastException rather than taking the missing-id path.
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

      // The root is cast without a check, so a root of any other class fails here with
      // ClassCastException.
      return new AppItemViewHomeTabPassBinding((ConstraintLayout) rootView, btnGo, itemBgView,
          itemBtmMenuBg, itemCircleBg, itemTvRandomBoxSell, randomBoxSellLayout, subCardViewPager,
          tvPassName, tvPassOwner);
    }
    // Reached only by a break. For instance, with btn_go and item_bg_view found but
    // item_btm_menu_bg absent, id still holds R.id.item_btm_menu_bg and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
