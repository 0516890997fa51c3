/*
 * Wraps the view tree of the app_dialog_pass_card_logistics_info layout in an object whose fields
 * give typed, non-null access to the root and twenty of its descendant views. Either inflate
 * method builds the tree from that layout and hands its root to bind. bind looks up each id in
 * turn and passes the views to the private constructor only when all twenty are found. Otherwise
 * it ends in an exception that names the first missing id. Every field is final and set once, so
 * an instance holds no state that changes after bind returns.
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

/**
 * Implements ViewBinding so that callers can reach the top view through getRoot, the same way as
 * with other bindings.
 */
public final class AppDialogPassCardLogisticsInfoBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a view found by its id anywhere in the subtree under the root, not
   * only among direct children. bind makes sure none of them is null.
   */
  @NonNull
  public final TextView btnChangeAddresss;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCopy;

  /**
   * Declared as ConstraintLayout because bind assigns the lookup result to that type. If the view
   * carrying this id has a different class, that assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout logisticsLabelLayout;

  @NonNull
  public final ConstraintLayout logisticsLayout;

  @NonNull
  public final ConstraintLayout orderInfoLabelLayout;

  @NonNull
  public final ConstraintLayout orderInfoLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyLabel;

  @NonNull
  public final TextView tvLogisticsLabel;

  @NonNull
  public final TextView tvLogisticsNum;

  @NonNull
  public final TextView tvLogisticsNumLabel;

  @NonNull
  public final TextView tvOrderInfoLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameLabel;

  @NonNull
  public final TextView tvWaitLogistics;

  /**
   * Private, so bind is the only place that creates an instance, and it has already null-checked
   * every argument.
   */
  private AppDialogPassCardLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeAddresss, @NonNull ImageView btnClose, @NonNull TextView btnCopy,
      @NonNull ConstraintLayout logisticsLabelLayout, @NonNull ConstraintLayout logisticsLayout,
      @NonNull ConstraintLayout orderInfoLabelLayout, @NonNull ConstraintLayout orderInfoLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyLabel, @NonNull TextView tvLogisticsLabel,
      @NonNull TextView tvLogisticsNum, @NonNull TextView tvLogisticsNumLabel,
      @NonNull TextView tvOrderInfoLabel, @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameLabel,
      @NonNull TextView tvWaitLogistics) {
    this.rootView = rootView;
    this.btnChangeAddresss = btnChangeAddresss;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.logisticsLabelLayout = logisticsLabelLayout;
    this.logisticsLayout = logisticsLayout;
    this.orderInfoLabelLayout = orderInfoLabelLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvCompany = tvCompany;
    this.tvCompanyLabel = tvCompanyLabel;
    this.tvLogisticsLabel = tvLogisticsLabel;
    this.tvLogisticsNum = tvLogisticsNum;
    this.tvLogisticsNumLabel = tvLogisticsNumLabel;
    this.tvOrderInfoLabel = tvOrderInfoLabel;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvUserName = tvUserName;
    this.tvUserNameLabel = tvUserNameLabel;
    this.tvWaitLogistics = tvWaitLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container
   * and the view comes back detached. The caller must attach getRoot itself.
   */
  @NonNull
  public static AppDialogPassCardLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static AppDialogPassCardLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. With true,
    // LayoutInflater.inflate would return parent instead of the new root, and bind would then
    // search and cast the wrong view. Passing parent still lets the root's layout params be built
    // for that container.
    View root = inflater.inflate(R.layout.app_dialog_pass_card_logistics_info, parent, false);
    if (attachToParent) {
      // Attaches after inflating so the returned binding still wraps the layout's own root. On
      // this path parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, whether inflated here or elsewhere, as long as its subtree holds all twenty
   * ids and the view itself is a ConstraintLayout.
   */
  @NonNull
  public static AppDialogPassCardLogisticsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing the exception names the
      // earliest. For example, if both btn_copy and tv_phone are absent, id still holds
      // R.id.btn_copy when the break runs.
      id = R.id.btn_change_addresss;
      TextView btnChangeAddresss = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddresss == null) {
        break missingId;
      }

      // The same R.id.btn_close constant is also looked up by the other dialog bindings. The
      // search is limited to rootView's subtree, so that id appearing in another layout does not
      // interfere.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.logistics_label_layout;
      ConstraintLayout logisticsLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLabelLayout == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      ConstraintLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.order_info_label_layout;
      ConstraintLayout orderInfoLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLabelLayout == null) {
        break missingId;
      }

      id = R.id.order_info_layout;
      ConstraintLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_label;
      TextView tvCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tv_logistics_label;
      TextView tvLogisticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsLabel == null) {
        break missingId;
      }

      id = R.id.tv_logistics_num;
      TextView tvLogisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNum == null) {
        break missingId;
      }

      id = R.id.tv_logistics_num_label;
      TextView tvLogisticsNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_info_label;
      TextView tvOrderInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_label;
      TextView tvUserNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_wait_logistics;
      TextView tvWaitLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitLogistics == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded. The argument order must match the
      // constructor's parameter order; most neighbours are TextViews, so swapping two of them
      // would still compile.
      return new AppDialogPassCardLogisticsInfoBinding((ConstraintLayout) rootView,
          btnChangeAddresss, btnClose, btnCopy, logisticsLabelLayout, logisticsLayout,
          orderInfoLabelLayout, orderInfoLayout, tvAddress, tvAddressLabel, tvCompany,
          tvCompanyLabel, tvLogisticsLabel, tvLogisticsNum, tvLogisticsNumLabel, tvOrderInfoLabel,
          tvPhone, tvPhoneLabel, tvUserName, tvUserNameLabel, tvWaitLogistics);
    }
    // id holds the constant of the lookup that failed. getResourceName turns it into a
    // package:type/entry string for the message, and throws Resources.NotFoundException instead if
    // these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
