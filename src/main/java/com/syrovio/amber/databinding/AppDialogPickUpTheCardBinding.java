/*
 * Gives typed, non-null fields for the root and twenty-two descendant views of the
 * app_dialog_pick_up_the_card layout. The two inflate methods build the view tree from that layout
 * and pass its root to bind. bind resolves the ids one by one. Either every lookup succeeds and
 * the private constructor stores the results, or the first failure is reported by resource name in
 * a NullPointerException. Nothing is kept beyond these final references, so the fields always
 * point into the tree that bind was given.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.valmelio.resourcelib.widget.RoundRectImageView;

/**
 * Covers a ConstraintLayout root with View, LinearLayout, AppCompatButton, ImageView, TextView and
 * RoundRectImageView descendants. Each field's declared type is the class that bind requires the
 * found view to have.
 */
public final class AppDialogPickUpTheCardBinding implements ViewBinding {
  /**
   * Private root, set from the same view bind searched and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressEmptyView;

  @NonNull
  public final ConstraintLayout addressInfoLayout;

  @NonNull
  public final ImageView alipaySelectedIco;

  /**
   * Typed only as View, so a view of any class with this id is accepted. Unlike the narrower
   * fields around it, this lookup can fail only by the id being absent, never by class.
   */
  @NonNull
  public final View alipaySelectedView;

  @NonNull
  public final LinearLayout btnAlipayPay;

  @NonNull
  public final TextView btnChangeAddress;

  @NonNull
  public final ImageView btnClose;

  /**
   * A view with btn_pay whose class is not AppCompatButton or a subclass makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final LinearLayout btnWechatPay;

  /**
   * Also a plain View, like alipaySelectedView and wechatSelectedView, so no class check applies
   * to it.
   */
  @NonNull
  public final View cardBgLayout;

  @NonNull
  public final ImageView icAddressPoint;

  /**
   * Its type comes from another package. bind only requires that the view under
   * pass_card_cover_img is an instance of it.
   */
  @NonNull
  public final RoundRectImageView passCardCoverImg;

  @NonNull
  public final TextView tvAddressDetailContent;

  @NonNull
  public final TextView tvAddressPhoneNumber;

  @NonNull
  public final TextView tvAddressUserName;

  @NonNull
  public final TextView tvFeeDescription;

  @NonNull
  public final TextView tvPassCardName;

  @NonNull
  public final TextView tvPassCardNum;

  @NonNull
  public final TextView tvPassCardNumLabel;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final ImageView wechatSelectedIco;

  @NonNull
  public final View wechatSelectedView;

  private AppDialogPickUpTheCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressEmptyView, @NonNull ConstraintLayout addressInfoLayout,
      @NonNull ImageView alipaySelectedIco, @NonNull View alipaySelectedView,
      @NonNull LinearLayout btnAlipayPay, @NonNull TextView btnChangeAddress,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnPay,
      @NonNull LinearLayout btnWechatPay, @NonNull View cardBgLayout,
      @NonNull ImageView icAddressPoint, @NonNull RoundRectImageView passCardCoverImg,
      @NonNull TextView tvAddressDetailContent, @NonNull TextView tvAddressPhoneNumber,
      @NonNull TextView tvAddressUserName, @NonNull TextView tvFeeDescription,
      @NonNull TextView tvPassCardName, @NonNull TextView tvPassCardNum,
      @NonNull TextView tvPassCardNumLabel, @NonNull TextView tvPayMoney,
      @NonNull ImageView wechatSelectedIco, @NonNull View wechatSelectedView) {
    this.rootView = rootView;
    this.addressEmptyView = addressEmptyView;
    this.addressInfoLayout = addressInfoLayout;
    this.alipaySelectedIco = alipaySelectedIco;
    this.alipaySelectedView = alipaySelectedView;
    this.btnAlipayPay = btnAlipayPay;
    this.btnChangeAddress = btnChangeAddress;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.cardBgLayout = cardBgLayout;
    this.icAddressPoint = icAddressPoint;
    this.passCardCoverImg = passCardCoverImg;
    this.tvAddressDetailContent = tvAddressDetailContent;
    this.tvAddressPhoneNumber = tvAddressPhoneNumber;
    this.tvAddressUserName = tvAddressUserName;
    this.tvFeeDescription = tvFeeDescription;
    this.tvPassCardName = tvPassCardName;
    this.tvPassCardNum = tvPassCardNum;
    this.tvPassCardNumLabel = tvPassCardNumLabel;
    this.tvPayMoney = tvPayMoney;
    this.wechatSelectedIco = wechatSelectedIco;
    this.wechatSelectedView = wechatSelectedView;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the inflated root when created
   * through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attaching. The caller must add
   * getRoot to a container or window itself.
   */
  @NonNull
  public static AppDialogPickUpTheCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogPickUpTheCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the layout root. With true,
    // LayoutInflater would return parent, which bind would then search and cast to
    // ConstraintLayout instead.
    View root = inflater.inflate(R.layout.app_dialog_pick_up_the_card, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here. A null parent is fine when attachToParent is false, but
      // must not occur when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as its subtree holds all twenty-two ids with
   * the expected classes and the view itself is a ConstraintLayout.
   */
  @NonNull
  public static AppDialogPickUpTheCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If address_empty_view and btn_pay
      // were both absent, the block exits before btn_pay is tried, and the message names
      // address_empty_view.
      id = R.id.address_empty_view;
      TextView addressEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (addressEmptyView == null) {
        break missingId;
      }

      id = R.id.address_info_layout;
      ConstraintLayout addressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLayout == null) {
        break missingId;
      }

      id = R.id.alipay_selected_ico;
      ImageView alipaySelectedIco = ViewBindings.findChildViewById(rootView, id);
      if (alipaySelectedIco == null) {
        break missingId;
      }

      id = R.id.alipay_selected_view;
      View alipaySelectedView = ViewBindings.findChildViewById(rootView, id);
      if (alipaySelectedView == null) {
        break missingId;
      }

      id = R.id.btn_alipay_pay;
      LinearLayout btnAlipayPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipayPay == null) {
        break missingId;
      }

      id = R.id.btn_change_address;
      TextView btnChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      // R.id.btn_close is shared with the other dialog bindings. Because the lookup is scoped to
      // this rootView, it finds only the close button in this tree.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_wechat_pay;
      LinearLayout btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.card_bg_layout;
      View cardBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardBgLayout == null) {
        break missingId;
      }

      id = R.id.ic_address_point;
      ImageView icAddressPoint = ViewBindings.findChildViewById(rootView, id);
      if (icAddressPoint == null) {
        break missingId;
      }

      id = R.id.pass_card_cover_img;
      RoundRectImageView passCardCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (passCardCoverImg == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_content;
      TextView tvAddressDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_address_phone_number;
      TextView tvAddressPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_address_user_name;
      TextView tvAddressUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressUserName == null) {
        break missingId;
      }

      id = R.id.tv_fee_description;
      TextView tvFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDescription == null) {
        break missingId;
      }

      id = R.id.tv_pass_card_name;
      TextView tvPassCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCardName == null) {
        break missingId;
      }

      id = R.id.tv_pass_card_num;
      TextView tvPassCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCardNum == null) {
        break missingId;
      }

      id = R.id.tv_pass_card_num_label;
      TextView tvPassCardNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCardNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.wechat_selected_ico;
      ImageView wechatSelectedIco = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelectedIco == null) {
        break missingId;
      }

      id = R.id.wechat_selected_view;
      View wechatSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelectedView == null) {
        break missingId;
      }

      // Reached only after twenty-two successful lookups. Many neighbouring parameters share a
      // type, such as the TextViews and the three plain Views, so the argument order must follow
      // the constructor exactly; a swap would still compile.
      return new AppDialogPickUpTheCardBinding((ConstraintLayout) rootView, addressEmptyView,
          addressInfoLayout, alipaySelectedIco, alipaySelectedView, btnAlipayPay,
          btnChangeAddress, btnClose, btnPay, btnWechatPay, cardBgLayout, icAddressPoint,
          passCardCoverImg, tvAddressDetailContent, tvAddressPhoneNumber, tvAddressUserName,
          tvFeeDescription, tvPassCardName, tvPassCardNum, tvPassCardNumLabel, tvPayMoney,
          wechatSelectedIco, wechatSelectedView);
    }
    // The id left over is the one that failed. getResourceName maps it to package:type/entry and
    // throws Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
