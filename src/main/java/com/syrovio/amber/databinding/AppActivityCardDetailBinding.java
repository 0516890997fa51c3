/*
 * Wraps the app_activity_card_detail layout and exposes its album art, menu panels, action
 * containers, card ViewPager2 and text labels as public final fields. The inflate overloads create
 * the view tree and hand its root to bind. bind resolves forty-six required children by id, one
 * after another, and only then builds the holder through the private constructor. Every field is
 * required, so a layout lacking any of these ids cannot be bound at all: bind stops at the first
 * absent id in its fixed order and throws with that id's resource name.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syrovio.amber.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

/**
 * Instances come only from bind, since the constructor is private, and each one holds views from a
 * single inflated tree, so inflating the layout again needs a new binding.
 */
public final class AppActivityCardDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumCdImg;

  /**
   * Typed as plain View, so any widget class under album_info_bg satisfies bind, and callers get
   * only View methods unless they cast; lineView and menuSplitLine follow the same rule.
   */
  @NonNull
  public final View albumInfoBg;

  @NonNull
  public final ImageView albumShadowView;

  /**
   * CardView comes from androidx.cardview, and btm_tips_layout in the layout must be that class or
   * a subclass, or the typed lookup in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CardView btmTipsLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnBlockChainInfo;

  @NonNull
  public final FrameLayout btnGiveAway;

  @NonNull
  public final FrameLayout btnHistory;

  @NonNull
  public final ImageView btnMarket;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout btnReceived;

  @NonNull
  public final FrameLayout btnSell;

  @NonNull
  public final ImageView btnShare;

  /**
   * bind only locates this ViewPager2 and sets no adapter, so pages must be supplied by whoever
   * holds the binding.
   */
  @NonNull
  public final ViewPager2 cardViewPager;

  @NonNull
  public final ConstraintLayout cardViewPagerLayout;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView fcFlagView;

  /**
   * The three ic*InfoDataArr image views line up by name with tvNoneInfoData, tvRequestInfoData
   * and tvSellInfoData, but bind treats all six as independent required ids with no grouping
   * between them.
   */
  @NonNull
  public final ImageView icNoneInfoDataArr;

  @NonNull
  public final ImageView icRequestInfoDataArr;

  @NonNull
  public final ImageView icSellInfoDataArr;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout itemBtnBuy;

  @NonNull
  public final LinearLayout itemBtnPrize;

  @NonNull
  public final View lineView;

  /**
   * menuLayout, menuNoneLayout, menuRequestCardLayout and menuSaleLayout are each required, so
   * every panel must exist in the layout whichever one is visible; bind changes no visibility.
   */
  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ConstraintLayout menuNoneLayout;

  @NonNull
  public final ConstraintLayout menuRequestCardLayout;

  @NonNull
  public final ConstraintLayout menuSaleLayout;

  @NonNull
  public final View menuSplitLine;

  @NonNull
  public final FrameLayout navigationView;

  @NonNull
  public final LinearLayout pageLayout;

  /**
   * The type comes from com.valmelio.resourcelib, so title_album_img in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final RoundRectImageView titleAlbumImg;

  @NonNull
  public final ImageView titleBlurImg;

  @NonNull
  public final ConstraintLayout titleLayoutBgView;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvGetHistory;

  @NonNull
  public final TextView tvGiveAway;

  @NonNull
  public final TextView tvNoneInfoData;

  @NonNull
  public final TextView tvPassNo;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvRequestInfoData;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellInfoData;

  @NonNull
  public final TextView tvTimeAndPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus forty-six children in field order and stores them unchanged; there is no
   * null check here because bind has already rejected every null lookup before it calls this.
   */
  private AppActivityCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumCdImg, @NonNull View albumInfoBg, @NonNull ImageView albumShadowView,
      @NonNull CardView btmTipsLayout, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnBlockChainInfo, @NonNull FrameLayout btnGiveAway,
      @NonNull FrameLayout btnHistory, @NonNull ImageView btnMarket, @NonNull ImageView btnPlay,
      @NonNull FrameLayout btnReceived, @NonNull FrameLayout btnSell, @NonNull ImageView btnShare,
      @NonNull ViewPager2 cardViewPager, @NonNull ConstraintLayout cardViewPagerLayout,
      @NonNull ConstraintLayout constraintTitle, @NonNull ImageView fcFlagView,
      @NonNull ImageView icNoneInfoDataArr, @NonNull ImageView icRequestInfoDataArr,
      @NonNull ImageView icSellInfoDataArr, @NonNull ImageView imgBg,
      @NonNull LinearLayout itemBtnBuy, @NonNull LinearLayout itemBtnPrize,
      @NonNull View lineView, @NonNull ConstraintLayout menuLayout,
      @NonNull ConstraintLayout menuNoneLayout, @NonNull ConstraintLayout menuRequestCardLayout,
      @NonNull ConstraintLayout menuSaleLayout, @NonNull View menuSplitLine,
      @NonNull FrameLayout navigationView, @NonNull LinearLayout pageLayout,
      @NonNull RoundRectImageView titleAlbumImg, @NonNull ImageView titleBlurImg,
      @NonNull ConstraintLayout titleLayoutBgView, @NonNull TextView tvAlbumName,
      @NonNull TextView tvArtistName, @NonNull TextView tvGetHistory, @NonNull TextView tvGiveAway,
      @NonNull TextView tvNoneInfoData, @NonNull TextView tvPassNo, @NonNull TextView tvReceived,
      @NonNull TextView tvRequestInfoData, @NonNull TextView tvSell,
      @NonNull TextView tvSellInfoData, @NonNull TextView tvTimeAndPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.albumCdImg = albumCdImg;
    this.albumInfoBg = albumInfoBg;
    this.albumShadowView = albumShadowView;
    this.btmTipsLayout = btmTipsLayout;
    this.btnBack = btnBack;
    this.btnBlockChainInfo = btnBlockChainInfo;
    this.btnGiveAway = btnGiveAway;
    this.btnHistory = btnHistory;
    this.btnMarket = btnMarket;
    this.btnPlay = btnPlay;
    this.btnReceived = btnReceived;
    this.btnSell = btnSell;
    this.btnShare = btnShare;
    this.cardViewPager = cardViewPager;
    this.cardViewPagerLayout = cardViewPagerLayout;
    this.constraintTitle = constraintTitle;
    this.fcFlagView = fcFlagView;
    this.icNoneInfoDataArr = icNoneInfoDataArr;
    this.icRequestInfoDataArr = icRequestInfoDataArr;
    this.icSellInfoDataArr = icSellInfoDataArr;
    this.imgBg = imgBg;
    this.itemBtnBuy = itemBtnBuy;
    this.itemBtnPrize = itemBtnPrize;
    this.lineView = lineView;
    this.menuLayout = menuLayout;
    this.menuNoneLayout = menuNoneLayout;
    this.menuRequestCardLayout = menuRequestCardLayout;
    this.menuSaleLayout = menuSaleLayout;
    this.menuSplitLine = menuSplitLine;
    this.navigationView = navigationView;
    this.pageLayout = pageLayout;
    this.titleAlbumImg = titleAlbumImg;
    this.titleBlurImg = titleBlurImg;
    this.titleLayoutBgView = titleLayoutBgView;
    this.tvAlbumName = tvAlbumName;
    this.tvArtistName = tvArtistName;
    this.tvGetHistory = tvGetHistory;
    this.tvGiveAway = tvGiveAway;
    this.tvNoneInfoData = tvNoneInfoData;
    this.tvPassNo = tvPassNo;
    this.tvReceived = tvReceived;
    this.tvRequestInfoData = tvRequestInfoData;
    this.tvSell = tvSell;
    this.tvSellInfoData = tvSellInfoData;
    this.tvTimeAndPrice = tvTimeAndPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call; its parent is whatever inflate or the caller attached it
   * to, or none.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root that need a parent are dropped, and the
    // caller must attach getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root rather
    // than the parent, while parent still supplies layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.app_activity_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required child is absent the exception is
    // thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout and which holds every id
   * below as a descendant of the matching class.
   */
  @NonNull
  public static AppActivityCardDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup or no descendant has the
      // id; it searches only the root's children and their subtrees, never the root itself.
      id = R.id.album_cd_img;
      // The generic return is cast at this assignment, so a view with the right id but a class
      // other than ImageView throws ClassCastException here rather than falling through to the
      // missing-view message.
      ImageView albumCdImg = ViewBindings.findChildViewById(rootView, id);
      if (albumCdImg == null) {
        break missingId;
      }

      id = R.id.album_info_bg;
      // Any View subclass satisfies this lookup, so album_info_bg can change widget type in the
      // layout without breaking bind.
      View albumInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (albumInfoBg == null) {
        break missingId;
      }

      id = R.id.album_shadow_view;
      ImageView albumShadowView = ViewBindings.findChildViewById(rootView, id);
      if (albumShadowView == null) {
        break missingId;
      }

      id = R.id.btm_tips_layout;
      CardView btmTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmTipsLayout == null) {
        break missingId;
      }

      // Lookup order decides only which id the error names: if both btn_back and tv_title were
      // absent, the btn_back check fails first, the message names btn_back, and tv_title is never
      // looked up.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_block_chain_info;
      LinearLayout btnBlockChainInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockChainInfo == null) {
        break missingId;
      }

      id = R.id.btn_give_away;
      FrameLayout btnGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveAway == null) {
        break missingId;
      }

      id = R.id.btn_history;
      FrameLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_market;
      ImageView btnMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarket == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_received;
      FrameLayout btnReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnReceived == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      FrameLayout btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_view_pager;
      // ViewPager2 is itself a ViewGroup, so its subtree is searched too by findViewById, but at
      // this point bind has given it no adapter or pages.
      ViewPager2 cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.card_view_pager_layout;
      ConstraintLayout cardViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPagerLayout == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.fc_flag_view;
      ImageView fcFlagView = ViewBindings.findChildViewById(rootView, id);
      if (fcFlagView == null) {
        break missingId;
      }

      id = R.id.ic_none_info_data_arr;
      ImageView icNoneInfoDataArr = ViewBindings.findChildViewById(rootView, id);
      if (icNoneInfoDataArr == null) {
        break missingId;
      }

      id = R.id.ic_request_info_data_arr;
      ImageView icRequestInfoDataArr = ViewBindings.findChildViewById(rootView, id);
      if (icRequestInfoDataArr == null) {
        break missingId;
      }

      id = R.id.ic_sell_info_data_arr;
      ImageView icSellInfoDataArr = ViewBindings.findChildViewById(rootView, id);
      if (icSellInfoDataArr == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.item_btn_buy;
      LinearLayout itemBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnBuy == null) {
        break missingId;
      }

      id = R.id.item_btn_prize;
      LinearLayout itemBtnPrize = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnPrize == null) {
        break missingId;
      }

      // lineView, like albumInfoBg and menuSplitLine, accepts any View, so only its presence is
      // checked, not its class.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_none_layout;
      ConstraintLayout menuNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuNoneLayout == null) {
        break missingId;
      }

      id = R.id.menu_request_card_layout;
      ConstraintLayout menuRequestCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuRequestCardLayout == null) {
        break missingId;
      }

      id = R.id.menu_sale_layout;
      ConstraintLayout menuSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSaleLayout == null) {
        break missingId;
      }

      id = R.id.menu_split_line;
      View menuSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (menuSplitLine == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      FrameLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.page_layout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.title_album_img;
      // If two descendants shared title_album_img, findViewById returns the first one reached
      // while walking the children in order, and only that one is bound.
      RoundRectImageView titleAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (titleAlbumImg == null) {
        break missingId;
      }

      id = R.id.title_blur_img;
      ImageView titleBlurImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBlurImg == null) {
        break missingId;
      }

      id = R.id.title_layout_bg_view;
      ConstraintLayout titleLayoutBgView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBgView == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_get_history;
      TextView tvGetHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHistory == null) {
        break missingId;
      }

      id = R.id.tv_give_away;
      TextView tvGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAway == null) {
        break missingId;
      }

      id = R.id.tv_none_info_data;
      TextView tvNoneInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneInfoData == null) {
        break missingId;
      }

      id = R.id.tv_pass_no;
      TextView tvPassNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNo == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_request_info_data;
      TextView tvRequestInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestInfoData == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_info_data;
      TextView tvSellInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvSellInfoData == null) {
        break missingId;
      }

      id = R.id.tv_time_and_price;
      TextView tvTimeAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndPrice == null) {
        break missingId;
      }

      // tv_title is the last required id, so reaching the constructor call below means all
      // forty-six lookups returned non-null views of the expected classes.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; twelve are TextViews,
      // twelve ImageViews and seven ConstraintLayouts, so swapping two of the same type still
      // compiles and silently binds the wrong view to a field. The cast on rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout, and it runs only after
      // every child has been found.
      return new AppActivityCardDetailBinding((ConstraintLayout) rootView, albumCdImg, albumInfoBg,
          albumShadowView, btmTipsLayout, btnBack, btnBlockChainInfo, btnGiveAway, btnHistory,
          btnMarket, btnPlay, btnReceived, btnSell, btnShare, cardViewPager, cardViewPagerLayout,
          constraintTitle, fcFlagView, icNoneInfoDataArr, icRequestInfoDataArr, icSellInfoDataArr,
          imgBg, itemBtnBuy, itemBtnPrize, lineView, menuLayout, menuNoneLayout,
          menuRequestCardLayout, menuSaleLayout, menuSplitLine, navigationView, pageLayout,
          titleAlbumImg, titleBlurImg, titleLayoutBgView, tvAlbumName, tvArtistName, tvGetHistory,
          tvGiveAway, tvNoneInfoData, tvPassNo, tvReceived, tvRequestInfoData, tvSell,
          tvSellInfoData, tvTimeAndPrice, tvTitle);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing
    // tv_time_and_price produces a message ending in id/tv_time_and_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
