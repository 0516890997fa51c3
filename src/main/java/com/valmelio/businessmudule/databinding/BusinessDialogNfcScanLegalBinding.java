/*
 * Maps a dialog layout to twenty required child views: four ConstraintLayout groups, three
 * ImageViews, one RecyclerView and twelve TextViews, all under a ConstraintLayout root. Either
 * inflate overload builds the tree from the layout resource and passes its root to bind. bind
 * looks up the children one at a time, in the same order as the constructor parameters, and throws
 * on the first id it cannot find. Each reference is final, so one binding is tied to one inflated
 * tree. The binding only locates views; filling the TextViews, showing or hiding the groups and
 * configuring the list are left to callers.
 */
package com.valmelio.businessmudule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.businessmudule.R;

public final class BusinessDialogNfcScanLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four nested ConstraintLayout groups; it is a child of the root, while rootView itself
   * is the root.
   */
  @NonNull
  public final ConstraintLayout constraintHash;

  @NonNull
  public final ConstraintLayout constraintHistory;

  @NonNull
  public final ConstraintLayout constraintPass;

  @NonNull
  public final ConstraintLayout constraintSn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivScan;

  /**
   * bind only locates this RecyclerView; callers must attach a layout manager and an adapter,
   * because a RecyclerView shows no items without them.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEncrypt;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvHashTxt;

  @NonNull
  public final TextView tvHistoryTxt;

  @NonNull
  public final TextView tvNoLegal;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPassAuthor;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView zeroCardLabel;

  /**
   * Parameters follow the lookup order in bind; to add a view, a field, a parameter with its
   * assignment, and a lookup must all be added, keeping the positions matched.
   */
  private BusinessDialogNfcScanLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHash, @NonNull ConstraintLayout constraintHistory,
      @NonNull ConstraintLayout constraintPass, @NonNull ConstraintLayout constraintSn,
      @NonNull ImageView ivClose, @NonNull ImageView ivPass, @NonNull ImageView ivScan,
      @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull TextView tvEncrypt,
      @NonNull TextView tvGive, @NonNull TextView tvHash, @NonNull TextView tvHashTxt,
      @NonNull TextView tvHistoryTxt, @NonNull TextView tvNoLegal, @NonNull TextView tvNum,
      @NonNull TextView tvPassAuthor, @NonNull TextView tvPassName, @NonNull TextView tvSn,
      @NonNull TextView zeroCardLabel) {
    this.rootView = rootView;
    this.constraintHash = constraintHash;
    this.constraintHistory = constraintHistory;
    this.constraintPass = constraintPass;
    this.constraintSn = constraintSn;
    this.ivClose = ivClose;
    this.ivPass = ivPass;
    this.ivScan = ivScan;
    this.recycler = recycler;
    this.title = title;
    this.tvEncrypt = tvEncrypt;
    this.tvGive = tvGive;
    this.tvHash = tvHash;
    this.tvHashTxt = tvHashTxt;
    this.tvHistoryTxt = tvHistoryTxt;
    this.tvNoLegal = tvNoLegal;
    this.tvNum = tvNum;
    this.tvPassAuthor = tvPassAuthor;
    this.tvPassName = tvPassName;
    this.tvSn = tvSn;
    this.zeroCardLabel = zeroCardLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returning ConstraintLayout instead of View lets callers use the root's layout type directly.
    return rootView;
  }

  @NonNull
  public static BusinessDialogNfcScanLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root's layout_ attributes produce no
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogNfcScanLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent so that the returned view is the layout's root,
    // which bind casts and searches.
    View root = inflater.inflate(R.layout.business_dialog_nfc_scan_legal, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogNfcScanLegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from constraint_hash through zero_card_label; because id is set before each
    // one, the break leaves id on the first missing view. If both tv_hash and tv_sn were missing,
    // only tv_hash would be reported, as it is checked first.
    missingId: {
      id = R.id.constraint_hash;
      ConstraintLayout constraintHash = ViewBindings.findChildViewById(rootView, id);
      if (constraintHash == null) {
        break missingId;
      }

      id = R.id.constraint_history;
      ConstraintLayout constraintHistory = ViewBindings.findChildViewById(rootView, id);
      if (constraintHistory == null) {
        break missingId;
      }

      id = R.id.constraint_pass;
      ConstraintLayout constraintPass = ViewBindings.findChildViewById(rootView, id);
      if (constraintPass == null) {
        break missingId;
      }

      id = R.id.constraint_sn;
      ConstraintLayout constraintSn = ViewBindings.findChildViewById(rootView, id);
      if (constraintSn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The recycler is found by id like every other child and is required just as strictly: if it
      // is absent, binding stops here.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_encrypt;
      TextView tvEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (tvEncrypt == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_hash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tv_hash_txt;
      TextView tvHashTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTxt == null) {
        break missingId;
      }

      id = R.id.tv_history_txt;
      TextView tvHistoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTxt == null) {
        break missingId;
      }

      id = R.id.tv_no_legal;
      TextView tvNoLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLegal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pass_author;
      TextView tvPassAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPassAuthor == null) {
        break missingId;
      }

      id = R.id.tv_pass_name;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.zero_card_label;
      TextView zeroCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (zeroCardLabel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new BusinessDialogNfcScanLegalBinding((ConstraintLayout) rootView, constraintHash,
          constraintHistory, constraintPass, constraintSn, ivClose, ivPass, ivScan, recycler, title,
          tvEncrypt, tvGive, tvHash, tvHashTxt, tvHistoryTxt, tvNoLegal, tvNum, tvPassAuthor,
          tvPassName, tvSn, zeroCardLabel);
    }
    // Only a break out of the labelled block reaches this point. getResourceName turns the numeric
    // id into its package:type/name form, so the message names the view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
