/*
 * Binds the pass_activity_pass_manager layout to thirty public view fields plus a private root.
 * inflate builds the view tree and hands its root to bind, which looks up 29 children by id in
 * field order, takes rootLayout from the root itself, and passes everything to the private
 * constructor. bind throws on the first child it cannot find, so a returned binding never holds a
 * null field. Each lookup is also checked against its field's type, so the layout must keep both
 * ids and element classes in step with this class.
 */
package com.elrevex.albumpassmodule.databinding;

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

import com.elrevex.albumpassmodule.R;
import com.luck.picture.lib.widget.MarqueeTextView;
import com.youth.banner.Banner;

public final class PassActivityPassManagerBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Both banner operate buttons are required ImageViews; a layout defining only one of them fails
   * bind.
   */
  @NonNull
  public final ImageView btnBannerLeftOperate;

  @NonNull
  public final ImageView btnBannerRightOperate;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * The ic_ icons and the menu_ containers are separate lookups, so each id must exist on its own
   * for bind to succeed.
   */
  @NonNull
  public final ImageView icMenuPreviewSalePage;

  @NonNull
  public final ImageView icMsgManager;

  @NonNull
  public final ImageView icUpdateDynamic;

  @NonNull
  public final ImageView icUpdateMusic;

  @NonNull
  public final ConstraintLayout menuMsgManager;

  @NonNull
  public final ConstraintLayout menuPreviewSalePage;

  /**
   * A Banner from the youth banner library; the element at menu_sku_img_banner must be that class
   * or a subclass of it.
   */
  @NonNull
  public final Banner menuSkuImgBanner;

  @NonNull
  public final ConstraintLayout menuUpdateDynamic;

  @NonNull
  public final ConstraintLayout menuUpdateMusic;

  /**
   * Not looked up as a child: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as plain View, so any view class at sell_count_bg or total_count_bg satisfies the
   * lookup.
   */
  @NonNull
  public final View sellCountBg;

  @NonNull
  public final View totalCountBg;

  @NonNull
  public final TextView tvAlbumTotalIncome;

  @NonNull
  public final TextView tvAlbumTotalIncomeLabel;

  @NonNull
  public final TextView tvAlbumTotalSaleCount;

  @NonNull
  public final TextView tvAlbumTotalSaleCountLabel;

  @NonNull
  public final TextView tvCanSellCount;

  @NonNull
  public final TextView tvPassManagerScanMsg;

  @NonNull
  public final TextView tvScanLoginUrl;

  /**
   * A MarqueeTextView from the picture library; the element at tv_special_name must be that class
   * or a subclass.
   */
  @NonNull
  public final MarqueeTextView tvSpecialName;

  @NonNull
  public final TextView tvStockCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalUserCount;

  @NonNull
  public final TextView tvTotalUserCountLabel;

  /**
   * Parameter order must match both the field list and the argument list in bind; swapping two
   * same-typed arguments would still compile but wire the wrong views into the fields.
   */
  private PassActivityPassManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnBannerLeftOperate,
      @NonNull ImageView btnBannerRightOperate, @NonNull ImageView btnScan,
      @NonNull ConstraintLayout constraintTitle, @NonNull ImageView icMenuPreviewSalePage,
      @NonNull ImageView icMsgManager, @NonNull ImageView icUpdateDynamic,
      @NonNull ImageView icUpdateMusic, @NonNull ConstraintLayout menuMsgManager,
      @NonNull ConstraintLayout menuPreviewSalePage, @NonNull Banner menuSkuImgBanner,
      @NonNull ConstraintLayout menuUpdateDynamic, @NonNull ConstraintLayout menuUpdateMusic,
      @NonNull ConstraintLayout rootLayout, @NonNull View sellCountBg, @NonNull View totalCountBg,
      @NonNull TextView tvAlbumTotalIncome, @NonNull TextView tvAlbumTotalIncomeLabel,
      @NonNull TextView tvAlbumTotalSaleCount, @NonNull TextView tvAlbumTotalSaleCountLabel,
      @NonNull TextView tvCanSellCount, @NonNull TextView tvPassManagerScanMsg,
      @NonNull TextView tvScanLoginUrl, @NonNull MarqueeTextView tvSpecialName,
      @NonNull TextView tvStockCount, @NonNull TextView tvTitle, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalUserCount, @NonNull TextView tvTotalUserCountLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBannerLeftOperate = btnBannerLeftOperate;
    this.btnBannerRightOperate = btnBannerRightOperate;
    this.btnScan = btnScan;
    this.constraintTitle = constraintTitle;
    this.icMenuPreviewSalePage = icMenuPreviewSalePage;
    this.icMsgManager = icMsgManager;
    this.icUpdateDynamic = icUpdateDynamic;
    this.icUpdateMusic = icUpdateMusic;
    this.menuMsgManager = menuMsgManager;
    this.menuPreviewSalePage = menuPreviewSalePage;
    this.menuSkuImgBanner = menuSkuImgBanner;
    this.menuUpdateDynamic = menuUpdateDynamic;
    this.menuUpdateMusic = menuUpdateMusic;
    this.rootLayout = rootLayout;
    this.sellCountBg = sellCountBg;
    this.totalCountBg = totalCountBg;
    this.tvAlbumTotalIncome = tvAlbumTotalIncome;
    this.tvAlbumTotalIncomeLabel = tvAlbumTotalIncomeLabel;
    this.tvAlbumTotalSaleCount = tvAlbumTotalSaleCount;
    this.tvAlbumTotalSaleCountLabel = tvAlbumTotalSaleCountLabel;
    this.tvCanSellCount = tvCanSellCount;
    this.tvPassManagerScanMsg = tvPassManagerScanMsg;
    this.tvScanLoginUrl = tvScanLoginUrl;
    this.tvSpecialName = tvSpecialName;
    this.tvStockCount = tvStockCount;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalUserCount = tvTotalUserCount;
    this.tvTotalUserCountLabel = tvTotalUserCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was bound, whether it came from inflate or was passed to bind
    // directly.
    return rootView;
  }

  @NonNull
  public static PassActivityPassManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassActivityPassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply the root's layout params while
    // leaving attachment to addView below; attachToParent set with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.pass_activity_pass_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassActivityPassManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so only that id is reported even when later ids are absent
      // too.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_banner_left_operate;
      ImageView btnBannerLeftOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerLeftOperate == null) {
        break missingId;
      }

      id = R.id.btn_banner_right_operate;
      ImageView btnBannerRightOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerRightOperate == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.ic_menu_preview_sale_page;
      ImageView icMenuPreviewSalePage = ViewBindings.findChildViewById(rootView, id);
      if (icMenuPreviewSalePage == null) {
        break missingId;
      }

      id = R.id.ic_msg_manager;
      ImageView icMsgManager = ViewBindings.findChildViewById(rootView, id);
      if (icMsgManager == null) {
        break missingId;
      }

      id = R.id.ic_update_dynamic;
      ImageView icUpdateDynamic = ViewBindings.findChildViewById(rootView, id);
      if (icUpdateDynamic == null) {
        break missingId;
      }

      id = R.id.ic_update_music;
      ImageView icUpdateMusic = ViewBindings.findChildViewById(rootView, id);
      if (icUpdateMusic == null) {
        break missingId;
      }

      id = R.id.menu_msg_manager;
      ConstraintLayout menuMsgManager = ViewBindings.findChildViewById(rootView, id);
      if (menuMsgManager == null) {
        break missingId;
      }

      id = R.id.menu_preview_sale_page;
      ConstraintLayout menuPreviewSalePage = ViewBindings.findChildViewById(rootView, id);
      if (menuPreviewSalePage == null) {
        break missingId;
      }

      id = R.id.menu_sku_img_banner;
      // The assignment casts the result to Banner, so a different class at this id throws
      // ClassCastException rather than the missing-view error.
      Banner menuSkuImgBanner = ViewBindings.findChildViewById(rootView, id);
      if (menuSkuImgBanner == null) {
        break missingId;
      }

      id = R.id.menu_update_dynamic;
      ConstraintLayout menuUpdateDynamic = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdateDynamic == null) {
        break missingId;
      }

      id = R.id.menu_update_music;
      ConstraintLayout menuUpdateMusic = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdateMusic == null) {
        break missingId;
      }

      // root_layout names the root itself, so no lookup runs; this cast throws ClassCastException
      // for a non-ConstraintLayout root, but only after the first fourteen lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sell_count_bg;
      // Fetched as plain View, so this lookup can fail only by the id being absent, never by a
      // type mismatch.
      View sellCountBg = ViewBindings.findChildViewById(rootView, id);
      if (sellCountBg == null) {
        break missingId;
      }

      id = R.id.total_count_bg;
      View totalCountBg = ViewBindings.findChildViewById(rootView, id);
      if (totalCountBg == null) {
        break missingId;
      }

      id = R.id.tv_album_total_income;
      TextView tvAlbumTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_album_total_income_label;
      TextView tvAlbumTotalIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTotalIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_album_total_sale_count;
      TextView tvAlbumTotalSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTotalSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_album_total_sale_count_label;
      TextView tvAlbumTotalSaleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTotalSaleCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_can_sell_count;
      TextView tvCanSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSellCount == null) {
        break missingId;
      }

      id = R.id.tv_pass_manager_scan_msg;
      TextView tvPassManagerScanMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPassManagerScanMsg == null) {
        break missingId;
      }

      id = R.id.tv_scan_login_url;
      TextView tvScanLoginUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLoginUrl == null) {
        break missingId;
      }

      id = R.id.tv_special_name;
      // Typed as MarqueeTextView; a plain TextView at tv_special_name would throw
      // ClassCastException at this assignment.
      MarqueeTextView tvSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialName == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_user_count;
      TextView tvTotalUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUserCount == null) {
        break missingId;
      }

      id = R.id.tv_total_user_count_label;
      TextView tvTotalUserCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUserCountLabel == null) {
        break missingId;
      }

      // The first argument casts rootView again; it is the same object as rootLayout, so the
      // binding stores that view in two fields.
      return new PassActivityPassManagerBinding((ConstraintLayout) rootView, btnBack,
          btnBannerLeftOperate, btnBannerRightOperate, btnScan, constraintTitle,
          icMenuPreviewSalePage, icMsgManager, icUpdateDynamic, icUpdateMusic, menuMsgManager,
          menuPreviewSalePage, menuSkuImgBanner, menuUpdateDynamic, menuUpdateMusic, rootLayout,
          sellCountBg, totalCountBg, tvAlbumTotalIncome, tvAlbumTotalIncomeLabel,
          tvAlbumTotalSaleCount, tvAlbumTotalSaleCountLabel, tvCanSellCount, tvPassManagerScanMsg,
          tvScanLoginUrl, tvSpecialName, tvStockCount, tvTitle, tvTotalCount, tvTotalUserCount,
          tvTotalUserCountLabel);
    }
    // Reached only through a break, with id still holding the failed lookup; for example a layout
    // lacking tv_stock_count ends here with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
