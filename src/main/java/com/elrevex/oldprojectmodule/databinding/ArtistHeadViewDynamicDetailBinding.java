/*
 * Holds typed references to the views of the artist_head_view_dynamic_detail layout, so callers
 * can reach each one without further lookups. The constructor is private, so an instance comes
 * only from inflate or bind. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds each child by its R.id, casts it to the field's type and passes
 * everything to the constructor. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.businessmudule.widget.SpannableTextView;
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;
import com.valmelio.businessmudule.widget.video.ijk.IjkPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding contract by returning the ConstraintLayout passed into the constructor;
 * every field is final, so a binding keeps pointing at the views it was built with and does no
 * work after construction.
 */
public final class ArtistHeadViewDynamicDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives; that cast runs only after
   * every child lookup, so a root of another class gets through all the checks and then fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a view of any class carrying btm_line is accepted and the lookup
   * result can never fail its cast.
   */
  @NonNull
  public final View btmLine;

  /**
   * btn_love is bound as a LinearLayout container rather than a button class; nothing here
   * attaches a click listener, so any handling is left to the caller.
   */
  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final CardView cardSingleImg;

  @NonNull
  public final CardView cardVideo;

  /**
   * findChildViewById returns whatever view has dynamic_video_view, and the cast to IjkPlayerView
   * happens at the assignment in bind, so a different view class at that id throws
   * ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final IjkPlayerView dynamicVideoView;

  @NonNull
  public final FrameLayout dynamicVideoViewLayout;

  @NonNull
  public final LinearLayout fromPassLayout;

  @NonNull
  public final ImageView icImgOnlyLock;

  @NonNull
  public final ImageView icLockStatus;

  @NonNull
  public final ImageView imgDeleteStatus;

  /**
   * The layout must declare CircleImageView, or a subclass of it, at img_head_view; otherwise the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final CircleImageView imgHeadView;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final ImageView imgOnly;

  @NonNull
  public final ConstraintLayout imgOnlyLayout;

  @NonNull
  public final ImageView imgSingle;

  @NonNull
  public final ImageView imgSubscribeMark;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final ImageView itemFromPassImg;

  /**
   * A nested ConstraintLayout found by id below the root, so it is always a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemRelayCard;

  @NonNull
  public final TextView itemTvFrom;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it or on picRecyclerView.
   */
  @NonNull
  public final RecyclerView multImgRecyclerView;

  @NonNull
  public final ImageView musicImg;

  @NonNull
  public final CardView musicImgCard;

  /**
   * Also typed as plain View, like btmLine, so its lookup can only fail by being absent.
   */
  @NonNull
  public final View musicInfoBg;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout sourceInfoLayout;

  @NonNull
  public final FrameLayout subscribeLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final SpannableTextView tvRelayContent;

  @NonNull
  public final ConstraintLayout typeMusicContent;

  /**
   * Parameter order must match the argument list at the end of bind. Many neighbouring parameters
   * share TextView or ImageView types, so a swap would still compile but wire the wrong view into
   * a field.
   */
  private ArtistHeadViewDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmLine, @NonNull LinearLayout btnLove, @NonNull TextView btnReport,
      @NonNull TextView btnSubscribe, @NonNull CardView cardSingleImg, @NonNull CardView cardVideo,
      @NonNull IjkPlayerView dynamicVideoView, @NonNull FrameLayout dynamicVideoViewLayout,
      @NonNull LinearLayout fromPassLayout, @NonNull ImageView icImgOnlyLock,
      @NonNull ImageView icLockStatus, @NonNull ImageView imgDeleteStatus,
      @NonNull CircleImageView imgHeadView, @NonNull ImageView imgLove, @NonNull ImageView imgOnly,
      @NonNull ConstraintLayout imgOnlyLayout, @NonNull ImageView imgSingle,
      @NonNull ImageView imgSubscribeMark, @NonNull ImageView imgVideoCover,
      @NonNull ImageView itemFromPassImg, @NonNull ConstraintLayout itemRelayCard,
      @NonNull TextView itemTvFrom, @NonNull RecyclerView multImgRecyclerView,
      @NonNull ImageView musicImg, @NonNull CardView musicImgCard, @NonNull View musicInfoBg,
      @NonNull RecyclerView picRecyclerView, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout sourceInfoLayout, @NonNull FrameLayout subscribeLayout,
      @NonNull TextView tvCommentCount, @NonNull ExpandableTextView tvDynamicContent,
      @NonNull TextView tvDynamicTime, @NonNull TextView tvLoveCount,
      @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicName,
      @NonNull TextView tvPersonName, @NonNull SpannableTextView tvRelayContent,
      @NonNull ConstraintLayout typeMusicContent) {
    // Stores each reference as given, with no lookup or check; bind has already rejected nulls
    // before calling.
    this.rootView = rootView;
    this.btmLine = btmLine;
    this.btnLove = btnLove;
    this.btnReport = btnReport;
    this.btnSubscribe = btnSubscribe;
    this.cardSingleImg = cardSingleImg;
    this.cardVideo = cardVideo;
    this.dynamicVideoView = dynamicVideoView;
    this.dynamicVideoViewLayout = dynamicVideoViewLayout;
    this.fromPassLayout = fromPassLayout;
    this.icImgOnlyLock = icImgOnlyLock;
    this.icLockStatus = icLockStatus;
    this.imgDeleteStatus = imgDeleteStatus;
    this.imgHeadView = imgHeadView;
    this.imgLove = imgLove;
    this.imgOnly = imgOnly;
    this.imgOnlyLayout = imgOnlyLayout;
    this.imgSingle = imgSingle;
    this.imgSubscribeMark = imgSubscribeMark;
    this.imgVideoCover = imgVideoCover;
    this.itemFromPassImg = itemFromPassImg;
    this.itemRelayCard = itemRelayCard;
    this.itemTvFrom = itemTvFrom;
    this.multImgRecyclerView = multImgRecyclerView;
    this.musicImg = musicImg;
    this.musicImgCard = musicImgCard;
    this.musicInfoBg = musicInfoBg;
    this.picRecyclerView = picRecyclerView;
    this.rightLayout = rightLayout;
    this.sourceInfoLayout = sourceInfoLayout;
    this.subscribeLayout = subscribeLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicTime = tvDynamicTime;
    this.tvLoveCount = tvLoveCount;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.tvPersonName = tvPersonName;
    this.tvRelayContent = tvRelayContent;
    this.typeMusicContent = typeMusicContent;
  }

  /**
   * The covariant return type gives callers a ConstraintLayout without a cast, while code holding
   * a plain ViewBinding sees the same object as a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LayoutInflater ignores the root's layout_ attributes and the
   * root gets no layout params from a container; use the three-argument form with a parent when
   * those are needed.
   */
  @NonNull
  public static ArtistHeadViewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistHeadViewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params from the root's layout attributes, and attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.artist_head_view_dynamic_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before validation, so if bind throws, the root has already been added to
    // parent and stays there.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, not only on one from inflate.
   * ViewBindings.findChildViewById tries the root's children in index order and returns the first
   * match, so a duplicated id binds the view in the earliest child subtree.
   */
  @NonNull
  public static ArtistHeadViewDynamicDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every check follows one pattern: set id, look up the view, break on null. The label shares
    // its name with the String declared after the block, which Java allows because labels and
    // local variables are separate namespaces.
    missingId: {
      id = R.id.btm_line;
      // findChildViewById is generic, so the cast to the local's declared type happens on this
      // assignment.
      View btmLine = ViewBindings.findChildViewById(rootView, id);
      if (btmLine == null) {
        break missingId;
      }

      id = R.id.btn_love;
      LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      // Example: if btm_line and btn_love are present but btn_report is not, this third check
      // breaks with id equal to R.id.btn_report. No later view is searched, and only that one id
      // is reported.
      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.card_single_img;
      CardView cardSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (cardSingleImg == null) {
        break missingId;
      }

      id = R.id.card_video;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      // The assignment on the next line is where a non-IjkPlayerView at this id would raise
      // ClassCastException.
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

      id = R.id.from_pass_layout;
      LinearLayout fromPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromPassLayout == null) {
        break missingId;
      }

      id = R.id.ic_img_only_lock;
      ImageView icImgOnlyLock = ViewBindings.findChildViewById(rootView, id);
      if (icImgOnlyLock == null) {
        break missingId;
      }

      id = R.id.ic_lock_status;
      ImageView icLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (icLockStatus == null) {
        break missingId;
      }

      id = R.id.img_delete_status;
      ImageView imgDeleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteStatus == null) {
        break missingId;
      }

      // The result must be a CircleImageView for the next assignment to succeed.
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

      id = R.id.img_single;
      ImageView imgSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgSingle == null) {
        break missingId;
      }

      id = R.id.img_subscribe_mark;
      ImageView imgSubscribeMark = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscribeMark == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.item_from_pass_img;
      ImageView itemFromPassImg = ViewBindings.findChildViewById(rootView, id);
      if (itemFromPassImg == null) {
        break missingId;
      }

      // Searched below the root only, so this can never return the root ConstraintLayout itself.
      id = R.id.item_relay_card;
      ConstraintLayout itemRelayCard = ViewBindings.findChildViewById(rootView, id);
      if (itemRelayCard == null) {
        break missingId;
      }

      id = R.id.item_tv_from;
      TextView itemTvFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemTvFrom == null) {
        break missingId;
      }

      id = R.id.mult_img_recycler_view;
      RecyclerView multImgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multImgRecyclerView == null) {
        break missingId;
      }

      id = R.id.music_img;
      ImageView musicImg = ViewBindings.findChildViewById(rootView, id);
      if (musicImg == null) {
        break missingId;
      }

      id = R.id.music_img_card;
      CardView musicImgCard = ViewBindings.findChildViewById(rootView, id);
      if (musicImgCard == null) {
        break missingId;
      }

      id = R.id.music_info_bg;
      View musicInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoBg == null) {
        break missingId;
      }

      // Second RecyclerView lookup, independent of mult_img_recycler_view; both must be present.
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

      id = R.id.subscribe_layout;
      FrameLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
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

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_relay_content;
      SpannableTextView tvRelayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRelayContent == null) {
        break missingId;
      }

      // Last check; getting past it means every child view was found non-null.
      id = R.id.type_music_content;
      ConstraintLayout typeMusicContent = ViewBindings.findChildViewById(rootView, id);
      if (typeMusicContent == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the NullPointerException below.
      return new ArtistHeadViewDynamicDetailBinding((ConstraintLayout) rootView, btmLine, btnLove,
          btnReport, btnSubscribe, cardSingleImg, cardVideo, dynamicVideoView,
          dynamicVideoViewLayout, fromPassLayout, icImgOnlyLock, icLockStatus, imgDeleteStatus,
          imgHeadView, imgLove, imgOnly, imgOnlyLayout, imgSingle, imgSubscribeMark, imgVideoCover,
          itemFromPassImg, itemRelayCard, itemTvFrom, multImgRecyclerView, musicImg, musicImgCard,
          musicInfoBg, picRecyclerView, rightLayout, sourceInfoLayout, subscribeLayout,
          tvCommentCount, tvDynamicContent, tvDynamicTime, tvLoveCount, tvMusicAuthor, tvMusicName,
          tvPersonName, tvRelayContent, typeMusicContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, ending in id/btn_report in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast with the resource name means no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
