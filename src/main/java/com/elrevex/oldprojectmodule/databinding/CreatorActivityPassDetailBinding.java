/*
 * Binds the views of a pass detail screen: a title bar group with a back button, a scan group with
 * a scan image and text views for scan label, title and URL, share and upload icons, and a
 * RecyclerView. Inflation ends in bind, which looks up ten children by id in a fixed order and
 * throws naming the first missing one. rootLayout is not searched but is the root itself, and
 * getRoot gives the same top view.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorActivityPassDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintScan;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvScanUrl;

  private CreatorActivityPassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintScan, @NonNull ConstraintLayout constraintTitle,
      @NonNull ImageView ivScan, @NonNull ImageView ivShare, @NonNull ImageView ivUpload,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvScan,
      @NonNull TextView tvScanTitle, @NonNull TextView tvScanUrl) {
    this.rootView = rootView;
    this.constraintScan = constraintScan;
    this.constraintTitle = constraintTitle;
    this.ivScan = ivScan;
    this.ivShare = ivShare;
    this.ivUpload = ivUpload;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvScan = tvScan;
    this.tvScanTitle = tvScanTitle;
    this.tvScanUrl = tvScanUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent-based layout parameters.
   */
  @NonNull
  public static CreatorActivityPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorActivityPassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters without attaching it, and the flag below
    // decides attachment, which throws at addView if parent is null.
    View root = inflater.inflate(R.layout.creator_activity_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorActivityPassDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup writes its id first, so a break leaves the failing id behind. For example, if
    // only tv_scan_url is missing, nine lookups succeed, id is left as R.id.tv_scan_url, and
    // control jumps to the name lookup, which builds the message from it.
    missingId: {
      id = R.id.constraint_scan;
      ConstraintLayout constraintScan = ViewBindings.findChildViewById(rootView, id);
      if (constraintScan == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This sits between the recycler and titleBackBtn lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here after six successful lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_scan_url;
      TextView tvScanUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvScanUrl == null) {
        break missingId;
      }

      // Arguments go in constructor order, and rootView and rootLayout receive the same instance.
      return new CreatorActivityPassDetailBinding((ConstraintLayout) rootView, constraintScan,
          constraintTitle, ivScan, ivShare, ivUpload, recycler, rootLayout, titleBackBtn, tvScan,
          tvScanTitle, tvScanUrl);
    }
    // Only a break from the block reaches this line, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
