/*
 * Binds the bbs_head_view_dynamic_detail layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id
 * beneath that root and hands them all to the private constructor, and getRoot returns the
 * ConstraintLayout at the top. A caller that already holds a view built from this layout can skip
 * inflate and call bind directly. A binding exists only when all twenty children were found, so
 * none of its fields is ever null.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;
import com.valmelio.businessmudule.widget.video.ijk.IjkPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BbsHeadViewDynamicDetailBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btmLine;

  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final TextView btnReport;

  /**
   * IjkPlayerView and ExpandableTextView come from another module; bind assigns each found view to
   * its declared class, so the layout must use these classes or subclasses of them.
   */
  @NonNull
  public final IjkPlayerView dynamicVideoView;

  @NonNull
  public final FrameLayout dynamicVideoViewLayout;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final ImageView icTypePass;

  @NonNull
  public final ImageView icTypeSubscribe;

  @NonNull
  public final CircleImageView imgHeadView;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final ImageView imgOnly;

  @NonNull
  public final ConstraintLayout imgOnlyLayout;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout sourceInfoLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null. Several
   * parameters share a type, so bind must pass the views in this exact order; a swap would still
   * compile.
   */
  private BbsHeadViewDynamicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View btmLine,
      @NonNull LinearLayout btnLove, @NonNull TextView btnReport,
      @NonNull IjkPlayerView dynamicVideoView, @NonNull FrameLayout dynamicVideoViewLayout,
      @NonNull ImageView icTypeCreator, @NonNull ImageView icTypePass,
      @NonNull ImageView icTypeSubscribe, @NonNull CircleImageView imgHeadView,
      @NonNull ImageView imgLove, @NonNull ImageView imgOnly,
      @NonNull ConstraintLayout imgOnlyLayout, @NonNull RecyclerView picRecyclerView,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout sourceInfoLayout,
      @NonNull TextView tvCommentCount, @NonNull ExpandableTextView tvDynamicContent,
      @NonNull TextView tvDynamicTime, @NonNull TextView tvLoveCount,
      @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.btmLine = btmLine;
    this.btnLove = btnLove;
    this.btnReport = btnReport;
    this.dynamicVideoView = dynamicVideoView;
    this.dynamicVideoViewLayout = dynamicVideoViewLayout;
    this.icTypeCreator = icTypeCreator;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
    this.imgHeadView = imgHeadView;
    this.imgLove = imgLove;
    this.imgOnly = imgOnly;
    this.imgOnlyLayout = imgOnlyLayout;
    this.picRecyclerView = picRecyclerView;
    this.rightLayout = rightLayout;
    this.sourceInfoLayout = sourceInfoLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicTime = tvDynamicTime;
    this.tvLoveCount = tvLoveCount;
    this.tvPersonName = tvPersonName;
  }

  /**
   * Narrows ViewBinding's return type so callers get the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static BbsHeadViewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it shapes the root's layout params even if attachToParent is false.
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static BbsHeadViewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. Any attachment is done by hand on the next line, which keeps bind working on the
    // right view.
    View root = inflater.inflate(R.layout.bbs_head_view_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, so ids such as btn_love that other layouts in this module also
   * use cannot pick up a view from another tree. rootView must be a ConstraintLayout for the
   * constructor call to succeed.
   */
  @NonNull
  public static BbsHeadViewDynamicDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and lands on
    // the throw after the block, so the constructor runs only when all twenty lookups return
    // non-null.
    missingId: {
      id = R.id.btm_line;
      // The result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException here rather than later at use.
      View btmLine = ViewBindings.findChildViewById(rootView, id);
      if (btmLine == null) {
        break missingId;
      }

      id = R.id.btn_love;
      LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.dynamic_video_view;
      IjkPlayerView dynamicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicVideoView == null) {
        break missingId;
      }

      id = R.id.dynamic_video_view_layout;
      FrameLayout dynamicVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.ic_type_creator;
      ImageView icTypeCreator = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCreator == null) {
        break missingId;
      }

      id = R.id.ic_type_pass;
      ImageView icTypePass = ViewBindings.findChildViewById(rootView, id);
      if (icTypePass == null) {
        break missingId;
      }

      id = R.id.ic_type_subscribe;
      ImageView icTypeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (icTypeSubscribe == null) {
        break missingId;
      }

      id = R.id.img_head_view;
      CircleImageView imgHeadView = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadView == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.img_only;
      ImageView imgOnly = ViewBindings.findChildViewById(rootView, id);
      if (imgOnly == null) {
        break missingId;
      }

      id = R.id.img_only_layout;
      ConstraintLayout imgOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlyLayout == null) {
        break missingId;
      }

      id = R.id.pic_recycler_view;
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.source_info_layout;
      LinearLayout sourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      ExpandableTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // This cast of rootView is the only check on the root's class; any other root type throws
      // ClassCastException.
      return new BbsHeadViewDynamicDetailBinding((ConstraintLayout) rootView, btmLine, btnLove,
          btnReport, dynamicVideoView, dynamicVideoViewLayout, icTypeCreator, icTypePass,
          icTypeSubscribe, imgHeadView, imgLove, imgOnly, imgOnlyLayout, picRecyclerView,
          rightLayout, sourceInfoLayout, tvCommentCount, tvDynamicContent, tvDynamicTime,
          tvLoveCount, tvPersonName);
    }
    // id still holds the lookup that failed. If btn_love and tv_person_name were both absent, only
    // btn_love is reported, because lookups run in field order and stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required view fails at bind time
    // rather than leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
