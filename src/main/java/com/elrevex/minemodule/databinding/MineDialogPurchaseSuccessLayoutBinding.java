/*
 * Gives typed access to the mine_dialog_purchase_success_layout layout under its LinearLayout
 * root. The views are a close button and a sure button, rank labels, an avatar ImageView, nickname
 * and amount labels, and a RecyclerView. Both inflate overloads end in bind, which resolves nine
 * ids in order and builds the binding only if every one has a view. Otherwise bind throws a
 * NullPointerException naming the first id that is missing.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;

public final class MineDialogPurchaseSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvRankLabel;

  @NonNull
  public final TextView tvRankText;

  @NonNull
  public final TextView tvRank;

  /**
   * The only ImageView in this binding; the other single-view fields, apart from the RecyclerView,
   * are TextViews.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAmount;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvLeadList;

  @NonNull
  public final TextView btnSure;

  /**
   * Private; instances come only from bind, so none of the nine fields is ever null.
   */
  private MineDialogPurchaseSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvRankLabel, @NonNull TextView tvRankText, @NonNull TextView tvRank, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvAmount, @NonNull RecyclerView rvLeadList, @NonNull TextView btnSure) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvRankLabel = tvRankLabel;
    this.tvRankText = tvRankText;
    this.tvRank = tvRank;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvAmount = tvAmount;
    this.rvLeadList = rvLeadList;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogPurchaseSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogPurchaseSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the attachment follows from
    // attachToParent.
    View root = inflater.inflate(R.layout.mine_dialog_purchase_success_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogPurchaseSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_close, tv_rank_label, tv_rank_text, tv_rank, iv_avatar,
    // tv_nickname, tv_amount, rv_lead_list, btn_sure. For example, if tv_rank and btn_sure are
    // both absent, the block ends at tv_rank and only that id is reported.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tv_rank_label;
      TextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLabel == null) {
        break missingId;
      }
      id = R.id.tv_rank_text;
      TextView tvRankText = ViewBindings.findChildViewById(rootView, id);
      if (tvRankText == null) {
        break missingId;
      }
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }
      // The generic lookup takes its type from the variable, so a view under iv_avatar that is not
      // an ImageView throws ClassCastException rather than taking the missing-id path.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      // The same rule holds here: the view under rv_lead_list must be a RecyclerView or a subclass
      // of it.
      id = R.id.rv_lead_list;
      RecyclerView rvLeadList = ViewBindings.findChildViewById(rootView, id);
      if (rvLeadList == null) {
        break missingId;
      }
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }
      // Constructor arguments follow the lookup order; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new MineDialogPurchaseSuccessLayoutBinding((LinearLayout) rootView, btnClose, tvRankLabel, tvRankText, tvRank, ivAvatar, tvNickname, tvAmount, rvLeadList, btnSure);
    }
    // id always names the lookup that broke out of the block; getResourceName turns it into
    // package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
