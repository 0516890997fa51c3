/*
 * Holds typed references to the root ConstraintLayout and fifteen child views of the
 * app_head_view_for_block_chain_detail layout, so callers can reach them without their own
 * lookups. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind can also be called directly on a tree that already exists. bind resolves each child by ID
 * in a fixed order and calls the private constructor only after every lookup has succeeded. If any
 * lookup fails, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partial binding.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppHeadViewForBlockChainDetailBinding implements ViewBinding {
  /**
   * Kept private because getRoot is its accessor; it is the view passed to bind, cast to
   * ConstraintLayout, not a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopyHashCode;

  /**
   * A ConstraintLayout found below the root by ID, so it is a different object from rootView and
   * is checked like every other child.
   */
  @NonNull
  public final ConstraintLayout headContentView;

  @NonNull
  public final View passHashCodeLine;

  @NonNull
  public final View passNameLine;

  @NonNull
  public final View passNoLine;

  @NonNull
  public final View passOwnerLine;

  @NonNull
  public final TextView tvPassExchangeHistoryLabel;

  @NonNull
  public final TextView tvPassHashCode;

  @NonNull
  public final TextView tvPassHashCodeLabel;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvPassNameLabel;

  @NonNull
  public final TextView tvPassNo;

  @NonNull
  public final TextView tvPassNoLabel;

  @NonNull
  public final TextView tvPassOwner;

  @NonNull
  public final TextView tvPassOwnerLabel;

  private AppHeadViewForBlockChainDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopyHashCode, @NonNull ConstraintLayout headContentView,
      @NonNull View passHashCodeLine, @NonNull View passNameLine, @NonNull View passNoLine,
      @NonNull View passOwnerLine, @NonNull TextView tvPassExchangeHistoryLabel,
      @NonNull TextView tvPassHashCode, @NonNull TextView tvPassHashCodeLabel,
      @NonNull TextView tvPassName, @NonNull TextView tvPassNameLabel, @NonNull TextView tvPassNo,
      @NonNull TextView tvPassNoLabel, @NonNull TextView tvPassOwner,
      @NonNull TextView tvPassOwnerLabel) {
    this.rootView = rootView;
    this.btnCopyHashCode = btnCopyHashCode;
    this.headContentView = headContentView;
    this.passHashCodeLine = passHashCodeLine;
    this.passNameLine = passNameLine;
    this.passNoLine = passNoLine;
    this.passOwnerLine = passOwnerLine;
    this.tvPassExchangeHistoryLabel = tvPassExchangeHistoryLabel;
    this.tvPassHashCode = tvPassHashCode;
    this.tvPassHashCodeLabel = tvPassHashCodeLabel;
    this.tvPassName = tvPassName;
    this.tvPassNameLabel = tvPassNameLabel;
    this.tvPassNo = tvPassNo;
    this.tvPassNoLabel = tvPassNoLabel;
    this.tvPassOwner = tvPassOwner;
    this.tvPassOwnerLabel = tvPassOwnerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHeadViewForBlockChainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHeadViewForBlockChainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root from the parent;
    // attaching is left to addView below, because inflating with attach set to true would return
    // the parent rather than this layout's root. Example: inflate(inflater, list, true) adds the
    // root as the last child of list and then binds the root.
    View root = inflater.inflate(R.layout.app_head_view_for_block_chain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeadViewForBlockChainDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the ID of the
    // view that was not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception code
    // below, while a complete pass returns from inside the block.
    missingId: {
      id = R.id.btn_copy_hash_code;
      Button btnCopyHashCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyHashCode == null) {
        break missingId;
      }

      id = R.id.head_content_view;
      ConstraintLayout headContentView = ViewBindings.findChildViewById(rootView, id);
      if (headContentView == null) {
        break missingId;
      }

      id = R.id.pass_hash_code_line;
      View passHashCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (passHashCodeLine == null) {
        break missingId;
      }

      id = R.id.pass_name_line;
      View passNameLine = ViewBindings.findChildViewById(rootView, id);
      if (passNameLine == null) {
        break missingId;
      }

      id = R.id.pass_no_line;
      View passNoLine = ViewBindings.findChildViewById(rootView, id);
      if (passNoLine == null) {
        break missingId;
      }

      id = R.id.pass_owner_line;
      View passOwnerLine = ViewBindings.findChildViewById(rootView, id);
      if (passOwnerLine == null) {
        break missingId;
      }

      id = R.id.tv_pass_exchange_history_label;
      TextView tvPassExchangeHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassExchangeHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_pass_hash_code;
      TextView tvPassHashCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPassHashCode == null) {
        break missingId;
      }

      id = R.id.tv_pass_hash_code_label;
      TextView tvPassHashCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassHashCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_pass_name;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      id = R.id.tv_pass_name_label;
      TextView tvPassNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_pass_no;
      TextView tvPassNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNo == null) {
        break missingId;
      }

      id = R.id.tv_pass_no_label;
      TextView tvPassNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_pass_owner;
      TextView tvPassOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvPassOwner == null) {
        break missingId;
      }

      id = R.id.tv_pass_owner_label;
      TextView tvPassOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassOwnerLabel == null) {
        break missingId;
      }

      // The cast runs only after all children were found, and throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new AppHeadViewForBlockChainDetailBinding((ConstraintLayout) rootView, btnCopyHashCode,
          headContentView, passHashCodeLine, passNameLine, passNoLine, passOwnerLine,
          tvPassExchangeHistoryLabel, tvPassHashCode, tvPassHashCodeLabel, tvPassName,
          tvPassNameLabel, tvPassNo, tvPassNoLabel, tvPassOwner, tvPassOwnerLabel);
    }
    // getResourceName gives the package-qualified entry, so if tv_pass_name were absent the
    // message would end in <package>:id/tv_pass_name; the lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
