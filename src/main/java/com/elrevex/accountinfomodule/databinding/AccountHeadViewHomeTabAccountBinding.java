/*
 * Inflates the account home tab header and resolves nineteen descendant views by id into public
 * final fields, so callers can read each view directly. Control runs from inflate to bind to the
 * private constructor, and bind is the only place an instance is made. bind checks each id in a
 * fixed order. At the first absent view it stops and throws with that view's resource name, so a
 * partly filled binding never exists. The root must be a ConstraintLayout for the final cast to
 * pass.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountHeadViewHomeTabAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is a different object from titleLayout, which is a nested
   * ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields share the LinearLayout or TextView type, so the compiler cannot catch a field
   * bound to the wrong id; only the id chosen in bind sets the mapping.
   */
  @NonNull
  public final LinearLayout btnEditInfo;

  @NonNull
  public final TextView btnJoinUs;

  @NonNull
  public final LinearLayout btnMenuAccount;

  @NonNull
  public final LinearLayout btnMenuAddHistory;

  @NonNull
  public final LinearLayout btnMenuBox;

  @NonNull
  public final LinearLayout btnMenuOrder;

  @NonNull
  public final LinearLayout btnMenuPrize;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ImageView icDarkRightArr;

  @NonNull
  public final ImageView imgPersonWallpaper;

  @NonNull
  public final ImageView ivMusicianLogo;

  @NonNull
  public final CardView joinPassCardView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView topJoinUsCard;

  @NonNull
  public final TextView tvCardUnReadCount;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvUnReadCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CircleImageView userHeadImg;

  /**
   * Twenty parameters in the same order as the bind call; because many share a type, swapping two
   * LinearLayouts or TextViews here would still compile.
   */
  private AccountHeadViewHomeTabAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnEditInfo, @NonNull TextView btnJoinUs,
      @NonNull LinearLayout btnMenuAccount, @NonNull LinearLayout btnMenuAddHistory,
      @NonNull LinearLayout btnMenuBox, @NonNull LinearLayout btnMenuOrder,
      @NonNull LinearLayout btnMenuPrize, @NonNull ImageView btnNotification,
      @NonNull ImageView icDarkRightArr, @NonNull ImageView imgPersonWallpaper,
      @NonNull ImageView ivMusicianLogo, @NonNull CardView joinPassCardView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView topJoinUsCard,
      @NonNull TextView tvCardUnReadCount, @NonNull TextView tvEditInfo,
      @NonNull TextView tvUnReadCount, @NonNull TextView tvUserName,
      @NonNull CircleImageView userHeadImg) {
    this.rootView = rootView;
    this.btnEditInfo = btnEditInfo;
    this.btnJoinUs = btnJoinUs;
    this.btnMenuAccount = btnMenuAccount;
    this.btnMenuAddHistory = btnMenuAddHistory;
    this.btnMenuBox = btnMenuBox;
    this.btnMenuOrder = btnMenuOrder;
    this.btnMenuPrize = btnMenuPrize;
    this.btnNotification = btnNotification;
    this.icDarkRightArr = icDarkRightArr;
    this.imgPersonWallpaper = imgPersonWallpaper;
    this.ivMusicianLogo = ivMusicianLogo;
    this.joinPassCardView = joinPassCardView;
    this.titleLayout = titleLayout;
    this.topJoinUsCard = topJoinUsCard;
    this.tvCardUnReadCount = tvCardUnReadCount;
    this.tvEditInfo = tvEditInfo;
    this.tvUnReadCount = tvUnReadCount;
    this.tvUserName = tvUserName;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve the root's layout params against.
   */
  @NonNull
  public static AccountHeadViewHomeTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeadViewHomeTabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; passing false keeps the inflater from attaching, and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.account_head_view_home_tab_account, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result goes into a typed local. Because the method is generic, a view
   * of the wrong class under an id raises ClassCastException at that assignment, not the
   * missing-view exception.
   */
  @NonNull
  public static AccountHeadViewHomeTabAccountBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      id = R.id.btn_edit_info;
      LinearLayout btnEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInfo == null) {
        break missingId;
      }

      id = R.id.btn_join_us;
      TextView btnJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinUs == null) {
        break missingId;
      }

      id = R.id.btn_menu_account;
      LinearLayout btnMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAccount == null) {
        break missingId;
      }

      id = R.id.btn_menu_add_history;
      LinearLayout btnMenuAddHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddHistory == null) {
        break missingId;
      }

      // Example: if btn_edit_info through btn_menu_add_history are found and btn_menu_box is not,
      // id equals R.id.btn_menu_box when the break runs, and the remaining fourteen lookups are
      // skipped.
      id = R.id.btn_menu_box;
      LinearLayout btnMenuBox = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuBox == null) {
        break missingId;
      }

      id = R.id.btn_menu_order;
      LinearLayout btnMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuOrder == null) {
        break missingId;
      }

      id = R.id.btn_menu_prize;
      LinearLayout btnMenuPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPrize == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.ic_dark_right_arr;
      ImageView icDarkRightArr = ViewBindings.findChildViewById(rootView, id);
      if (icDarkRightArr == null) {
        break missingId;
      }

      id = R.id.img_person_wallpaper;
      ImageView imgPersonWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_musician_logo;
      ImageView ivMusicianLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicianLogo == null) {
        break missingId;
      }

      id = R.id.join_pass_card_view;
      CardView joinPassCardView = ViewBindings.findChildViewById(rootView, id);
      if (joinPassCardView == null) {
        break missingId;
      }

      // Looked up as a descendant like the others, so this is a nested ConstraintLayout distinct
      // from rootView even though both have the same type.
      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_join_us_card;
      ImageView topJoinUsCard = ViewBindings.findChildViewById(rootView, id);
      if (topJoinUsCard == null) {
        break missingId;
      }

      id = R.id.tv_card_un_read_count;
      TextView tvCardUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardUnReadCount == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_un_read_count;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      CircleImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AccountHeadViewHomeTabAccountBinding((ConstraintLayout) rootView, btnEditInfo,
          btnJoinUs, btnMenuAccount, btnMenuAddHistory, btnMenuBox, btnMenuOrder, btnMenuPrize,
          btnNotification, icDarkRightArr, imgPersonWallpaper, ivMusicianLogo, joinPassCardView,
          titleLayout, topJoinUsCard, tvCardUnReadCount, tvEditInfo, tvUnReadCount, tvUserName,
          userHeadImg);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so in the case above
    // the message ends in id/btn_menu_box; the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
