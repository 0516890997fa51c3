/*
 * Turns the view tree of layout mine_activity_project_detail into one object with a typed, final
 * field for each of 40 id-bearing child views plus the root. Control always ends in bind: inflate
 * builds the tree and passes its root to bind, bind looks up every child by id, and only when all
 * are found does it call the private constructor, which stores them. The result holds no other
 * state, so any number of bindings can be made over separate trees. A missing view stops binding
 * with a NullPointerException that names the id, so no half-filled binding is ever returned.
 */
package com.elrevex.oldprojectmodule.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.elrevex.oldprojectmodule.R;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; callers read views through the public fields instead of calling findViewById.
 */
public final class MineActivityProjectDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out by getRoot; bind casts whatever view it was
   * given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAr;

  @NonNull
  public final ConstraintLayout constraintCover;

  @NonNull
  public final ConstraintLayout constraintEarn;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout constraintInfoManage;

  @NonNull
  public final ConstraintLayout constraintMarket;

  @NonNull
  public final ConstraintLayout constraintNum;

  @NonNull
  public final ConstraintLayout constraintOffline;

  @NonNull
  public final ConstraintLayout constraintOnline;

  @NonNull
  public final ConstraintLayout constraintPass;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout constraintTotalNum;

  @NonNull
  public final ConstraintLayout constraintUpdateMusic;

  @NonNull
  public final ConstraintLayout constraintUrl;

  /**
   * The ten ImageView fields follow the same rule: each is set from the matching iv_ id and is
   * non-null in any binding that bind returns.
   */
  @NonNull
  public final ImageView ivAr;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivInfoBlack;

  @NonNull
  public final ImageView ivInfoManage;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetBlack;

  @NonNull
  public final ImageView ivSetShare;

  @NonNull
  public final ImageView ivUpdateMusic;

  /**
   * The fifteen TextView fields also come from snake-case ids, so this one is filled from
   * R.id.tv_batch, and none is null in a returned binding.
   */
  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvEarnTxt;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTxt;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOfflineTxt;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOnlineTxt;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalNumTxt;

  /**
   * Unlike the other fields, this one is found by the camel-case id R.id.viewPager; it is the last
   * lookup in bind, so a missing pager is reported only when all 39 other views are present.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, and it matches the arguments by position; many parameters
   * share a type, so swapping two ConstraintLayout or TextView arguments here or in bind would
   * still compile but would store views under the wrong names.
   */
  private MineActivityProjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAr, @NonNull ConstraintLayout constraintCover,
      @NonNull ConstraintLayout constraintEarn, @NonNull ConstraintLayout constraintInfo,
      @NonNull ConstraintLayout constraintInfoManage, @NonNull ConstraintLayout constraintMarket,
      @NonNull ConstraintLayout constraintNum, @NonNull ConstraintLayout constraintOffline,
      @NonNull ConstraintLayout constraintOnline, @NonNull ConstraintLayout constraintPass,
      @NonNull ConstraintLayout constraintTitle, @NonNull ConstraintLayout constraintTotalNum,
      @NonNull ConstraintLayout constraintUpdateMusic, @NonNull ConstraintLayout constraintUrl,
      @NonNull ImageView ivAr, @NonNull ImageView ivCover, @NonNull ImageView ivInfoBlack,
      @NonNull ImageView ivInfoManage, @NonNull ImageView ivMarket, @NonNull ImageView ivPass,
      @NonNull ImageView ivScan, @NonNull ImageView ivSetBlack, @NonNull ImageView ivSetShare,
      @NonNull ImageView ivUpdateMusic, @NonNull TextView tvBatch, @NonNull TextView tvEarn,
      @NonNull TextView tvEarnTxt, @NonNull TextView tvInfoName, @NonNull TextView tvNum,
      @NonNull TextView tvNumTxt, @NonNull TextView tvOffline, @NonNull TextView tvOfflineTxt,
      @NonNull TextView tvOnline, @NonNull TextView tvOnlineTxt, @NonNull TextView tvScan,
      @NonNull TextView tvScanTxt, @NonNull TextView tvTitle, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTotalNumTxt, @NonNull ViewPager viewPager) {
    // Plain assignments with no checks or copies; the non-null promise rests wholly on bind having
    // tested each view first.
    this.rootView = rootView;
    this.constraintAr = constraintAr;
    this.constraintCover = constraintCover;
    this.constraintEarn = constraintEarn;
    this.constraintInfo = constraintInfo;
    this.constraintInfoManage = constraintInfoManage;
    this.constraintMarket = constraintMarket;
    this.constraintNum = constraintNum;
    this.constraintOffline = constraintOffline;
    this.constraintOnline = constraintOnline;
    this.constraintPass = constraintPass;
    this.constraintTitle = constraintTitle;
    this.constraintTotalNum = constraintTotalNum;
    this.constraintUpdateMusic = constraintUpdateMusic;
    this.constraintUrl = constraintUrl;
    this.ivAr = ivAr;
    this.ivCover = ivCover;
    this.ivInfoBlack = ivInfoBlack;
    this.ivInfoManage = ivInfoManage;
    this.ivMarket = ivMarket;
    this.ivPass = ivPass;
    this.ivScan = ivScan;
    this.ivSetBlack = ivSetBlack;
    this.ivSetShare = ivSetShare;
    this.ivUpdateMusic = ivUpdateMusic;
    this.tvBatch = tvBatch;
    this.tvEarn = tvEarn;
    this.tvEarnTxt = tvEarnTxt;
    this.tvInfoName = tvInfoName;
    this.tvNum = tvNum;
    this.tvNumTxt = tvNumTxt;
    this.tvOffline = tvOffline;
    this.tvOfflineTxt = tvOfflineTxt;
    this.tvOnline = tvOnline;
    this.tvOnlineTxt = tvOnlineTxt;
    this.tvScan = tvScan;
    this.tvScanTxt = tvScanTxt;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalNumTxt = tvTotalNumTxt;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view object that bind received, so for a binding made by inflate it is the
   * freshly inflated layout root, and for one made by bind it is the caller's own view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root gets no layout params from a
   * parent; the caller must add it to the screen itself, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static MineActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout params during inflation, and optionally adds the new root to that
   * parent.
   */
  @NonNull
  public static MineActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root rather than the
    // parent, which is what bind needs; parent, when given, still serves to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.mine_activity_project_detail, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must not be
    // null, despite the @Nullable mark, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 40 ids, not only one made by inflate; the given view
   * must itself be a ConstraintLayout, else the cast in the final return throws
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static MineActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it still names the failing view;
      // if constraint_ar is found but constraint_cover is not, the break leaves id equal to
      // R.id.constraint_cover and the message names constraint_cover.
      id = R.id.constraint_ar;
      // The lookup searches the views under rootView and yields null when none carries the id; the
      // generic return is checked against the declared type at this assignment, so a view of
      // another type with a matching id throws ClassCastException instead of being reported
      // missing.
      ConstraintLayout constraintAr = ViewBindings.findChildViewById(rootView, id);
      if (constraintAr == null) {
        break missingId;
      }

      id = R.id.constraint_cover;
      ConstraintLayout constraintCover = ViewBindings.findChildViewById(rootView, id);
      if (constraintCover == null) {
        break missingId;
      }

      id = R.id.constraint_earn;
      ConstraintLayout constraintEarn = ViewBindings.findChildViewById(rootView, id);
      if (constraintEarn == null) {
        break missingId;
      }

      id = R.id.constraint_info;
      ConstraintLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }

      id = R.id.constraint_info_manage;
      ConstraintLayout constraintInfoManage = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfoManage == null) {
        break missingId;
      }

      id = R.id.constraint_market;
      ConstraintLayout constraintMarket = ViewBindings.findChildViewById(rootView, id);
      if (constraintMarket == null) {
        break missingId;
      }

      id = R.id.constraint_num;
      ConstraintLayout constraintNum = ViewBindings.findChildViewById(rootView, id);
      if (constraintNum == null) {
        break missingId;
      }

      id = R.id.constraint_offline;
      ConstraintLayout constraintOffline = ViewBindings.findChildViewById(rootView, id);
      if (constraintOffline == null) {
        break missingId;
      }

      id = R.id.constraint_online;
      ConstraintLayout constraintOnline = ViewBindings.findChildViewById(rootView, id);
      if (constraintOnline == null) {
        break missingId;
      }

      id = R.id.constraint_pass;
      ConstraintLayout constraintPass = ViewBindings.findChildViewById(rootView, id);
      if (constraintPass == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.constraint_total_num;
      ConstraintLayout constraintTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (constraintTotalNum == null) {
        break missingId;
      }

      id = R.id.constraint_update_music;
      ConstraintLayout constraintUpdateMusic = ViewBindings.findChildViewById(rootView, id);
      if (constraintUpdateMusic == null) {
        break missingId;
      }

      id = R.id.constraint_url;
      ConstraintLayout constraintUrl = ViewBindings.findChildViewById(rootView, id);
      if (constraintUrl == null) {
        break missingId;
      }

      // Image views are looked up after all containers, so when a container and an image view are
      // both absent, only the container's id is reported.
      id = R.id.iv_ar;
      ImageView ivAr = ViewBindings.findChildViewById(rootView, id);
      if (ivAr == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_info_black;
      ImageView ivInfoBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBlack == null) {
        break missingId;
      }

      id = R.id.iv_info_manage;
      ImageView ivInfoManage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoManage == null) {
        break missingId;
      }

      id = R.id.iv_market;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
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

      id = R.id.iv_set_black;
      ImageView ivSetBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivSetBlack == null) {
        break missingId;
      }

      id = R.id.iv_set_share;
      ImageView ivSetShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSetShare == null) {
        break missingId;
      }

      id = R.id.iv_update_music;
      ImageView ivUpdateMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateMusic == null) {
        break missingId;
      }

      // The same order rule holds for the text views: the first gap in this fixed order is the
      // only one named, so fixing one missing id may reveal another on the next run.
      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_earn_txt;
      TextView tvEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTxt == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_txt;
      TextView tvNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTxt == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_offline_txt;
      TextView tvOfflineTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTxt == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_online_txt;
      TextView tvOnlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTxt == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_txt;
      TextView tvScanTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_total_num_txt;
      TextView tvTotalNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumTxt == null) {
        break missingId;
      }

      // If this final lookup fails, id already holds R.id.viewPager, and the message names the
      // pager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above gave a non-null view; leaving the labeled block by
      // any break skips this return and falls through to the error path.
      return new MineActivityProjectDetailBinding((ConstraintLayout) rootView, constraintAr,
          constraintCover, constraintEarn, constraintInfo, constraintInfoManage, constraintMarket,
          constraintNum, constraintOffline, constraintOnline, constraintPass, constraintTitle,
          constraintTotalNum, constraintUpdateMusic, constraintUrl, ivAr, ivCover, ivInfoBlack,
          ivInfoManage, ivMarket, ivPass, ivScan, ivSetBlack, ivSetShare, ivUpdateMusic, tvBatch,
          tvEarn, tvEarnTxt, tvInfoName, tvNum, tvNumTxt, tvOffline, tvOfflineTxt, tvOnline,
          tvOnlineTxt, tvScan, tvScanTxt, tvTitle, tvTotalNum, tvTotalNumTxt, viewPager);
    }
    // This resolves the numeric id to its full name in the form "package:id/entry", for example
    // "com.elrevex.oldprojectmodule:id/constraint_ar", so the message names the view. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resolved resource name, so a missing
    // tv_title gives the prefix followed by the package-qualified name ending in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
