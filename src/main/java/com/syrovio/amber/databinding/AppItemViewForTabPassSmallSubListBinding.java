/*
 * Binds one sub-list row layout and exposes fifteen child views, plus the root, as final fields.
 * Both inflate overloads funnel into bind, which resolves and checks the views one at a time and
 * builds the holder only when every lookup succeeds. itemChildNodeLayout is the root itself, not a
 * child, so it and getRoot return the same object.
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

import com.syrovio.amber.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

public final class AppItemViewForTabPassSmallSubListBinding implements ViewBinding {
  /**
   * Root of the row. The same object is also published as itemChildNodeLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGiveAway;

  @NonNull
  public final View btnLeftBg;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final TextView btnReceiveCard;

  @NonNull
  public final View btnRightBg;

  @NonNull
  public final TextView btnSell;

  @NonNull
  public final TextView btnShowLogistics;

  @NonNull
  public final ImageView imgExchangeBatchCard;

  /**
   * Aliases the root: bind fills it by casting rootView instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout itemChildNodeLayout;

  @NonNull
  public final View itemClickLayout;

  @NonNull
  public final TextView itemSsrText;

  @NonNull
  public final View remindUserView;

  @NonNull
  public final RoundRectImageView subItemCoverImg;

  @NonNull
  public final View subItemLine;

  @NonNull
  public final TextView tvSubItemKey;

  @NonNull
  public final TextView tvSubItemNo;

  /**
   * Reachable only from bind, which passes nothing until every view has been found.
   */
  private AppItemViewForTabPassSmallSubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGiveAway, @NonNull View btnLeftBg, @NonNull TextView btnManager,
      @NonNull TextView btnReceiveCard, @NonNull View btnRightBg, @NonNull TextView btnSell,
      @NonNull TextView btnShowLogistics, @NonNull ImageView imgExchangeBatchCard,
      @NonNull ConstraintLayout itemChildNodeLayout, @NonNull View itemClickLayout,
      @NonNull TextView itemSsrText, @NonNull View remindUserView,
      @NonNull RoundRectImageView subItemCoverImg, @NonNull View subItemLine,
      @NonNull TextView tvSubItemKey, @NonNull TextView tvSubItemNo) {
    this.rootView = rootView;
    this.btnGiveAway = btnGiveAway;
    this.btnLeftBg = btnLeftBg;
    this.btnManager = btnManager;
    this.btnReceiveCard = btnReceiveCard;
    this.btnRightBg = btnRightBg;
    this.btnSell = btnSell;
    this.btnShowLogistics = btnShowLogistics;
    this.imgExchangeBatchCard = imgExchangeBatchCard;
    this.itemChildNodeLayout = itemChildNodeLayout;
    this.itemClickLayout = itemClickLayout;
    this.itemSsrText = itemSsrText;
    this.remindUserView = remindUserView;
    this.subItemCoverImg = subItemCoverImg;
    this.subItemLine = subItemLine;
    this.tvSubItemKey = tvSubItemKey;
    this.tvSubItemNo = tvSubItemNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewForTabPassSmallSubListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller is responsible for adding getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewForTabPassSmallSubListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that root is the row's own view, which bind
    // needs, rather than the parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_item_view_for_tab_pass_small_sub_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewForTabPassSmallSubListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path. Because id is
    // updated before each search, it then names the view that was missing.
    missingId: {
      id = R.id.btn_give_away;
      // The generic return is cast to TextView on assignment. If the id exists but belongs to a
      // different view class, a ClassCastException is thrown instead of the missing-id error.
      TextView btnGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveAway == null) {
        break missingId;
      }

      id = R.id.btn_left_bg;
      View btnLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftBg == null) {
        break missingId;
      }

      id = R.id.btn_manager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btn_receive_card;
      TextView btnReceiveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveCard == null) {
        break missingId;
      }

      id = R.id.btn_right_bg;
      View btnRightBg = ViewBindings.findChildViewById(rootView, id);
      if (btnRightBg == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      TextView btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_show_logistics;
      TextView btnShowLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLogistics == null) {
        break missingId;
      }

      id = R.id.img_exchange_batch_card;
      ImageView imgExchangeBatchCard = ViewBindings.findChildViewById(rootView, id);
      if (imgExchangeBatchCard == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which only looks at descendants, so it is
      // cast directly. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout itemChildNodeLayout = (ConstraintLayout) rootView;

      id = R.id.item_click_layout;
      View itemClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickLayout == null) {
        break missingId;
      }

      id = R.id.item_ssr_text;
      TextView itemSsrText = ViewBindings.findChildViewById(rootView, id);
      if (itemSsrText == null) {
        break missingId;
      }

      id = R.id.remind_user_view;
      View remindUserView = ViewBindings.findChildViewById(rootView, id);
      if (remindUserView == null) {
        break missingId;
      }

      id = R.id.sub_item_cover_img;
      RoundRectImageView subItemCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (subItemCoverImg == null) {
        break missingId;
      }

      id = R.id.sub_item_line;
      View subItemLine = ViewBindings.findChildViewById(rootView, id);
      if (subItemLine == null) {
        break missingId;
      }

      id = R.id.tv_sub_item_key;
      TextView tvSubItemKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItemKey == null) {
        break missingId;
      }

      id = R.id.tv_sub_item_no;
      TextView tvSubItemNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItemNo == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. It is the same object already held in
      // itemChildNodeLayout.
      return new AppItemViewForTabPassSmallSubListBinding((ConstraintLayout) rootView, btnGiveAway,
          btnLeftBg, btnManager, btnReceiveCard, btnRightBg, btnSell, btnShowLogistics,
          imgExchangeBatchCard, itemChildNodeLayout, itemClickLayout, itemSsrText, remindUserView,
          subItemCoverImg, subItemLine, tvSubItemKey, tvSubItemNo);
    }
    // Only runs after a break. For example, if btn_give_away through btn_manager are found but
    // btn_receive_card is not, the message carries btn_receive_card's resource name, and the later
    // views are not looked at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
