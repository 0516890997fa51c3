/*
 * Inflates or wraps the mine_activity_publish_dynamic layout and exposes its child views as typed,
 * final fields so callers can reach them without doing their own id lookups. Control always ends
 * in bind: the two inflate overloads produce a root view and pass it there. bind resolves each
 * required child by id in a fixed order and hands all of them to the private constructor, which
 * only stores them. If any child is absent, bind throws before any object exists, so a caller
 * never holds a partly filled binding.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.valmelio.businessmudule.widget.JzvdStd;
import com.valmelio.resourcelib.widget.RoundImageView;

/**
 * Immutable holder: all references are set once in the constructor, and the only way to get an
 * instance is through bind, directly or through inflate.
 */
public final class MineActivityPublishDynamicBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because the private constructor is
   * reached only after bind has null-checked every lookup.
   */
  @NonNull
  public final CardView cardMusic;

  @NonNull
  public final CardView cardRecommend;

  @NonNull
  public final CardView cardSingleImg;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ConstraintLayout constraintChoose;

  @NonNull
  public final ConstraintLayout constraintProgress;

  @NonNull
  public final ConstraintLayout constraintSyncWb;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout constraintVideo;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgDeleteStatus;

  @NonNull
  public final ImageView imgMusicCover;

  /**
   * Typed as RoundImageView, so the view with id img_recommend must be that class or a subclass,
   * or the lookup in bind fails on assignment.
   */
  @NonNull
  public final RoundImageView imgRecommend;

  @NonNull
  public final ImageView imgRecommendBg;

  @NonNull
  public final ImageView imgRecommendContentCard;

  @NonNull
  public final ImageView imgSingle;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final ConstraintLayout itemRelayCard;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBindWb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMusicPlayer;

  /**
   * Holds a JzvdStd even though the name starts with iv; the layout's iv_player view must be a
   * JzvdStd.
   */
  @NonNull
  public final JzvdStd ivPlayer;

  @NonNull
  public final ImageView ivSyncWb;

  @NonNull
  public final ImageView ivTransmit;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Declared as a TextView, not an ImageView, so whatever sits at id iv_video_cover must be a
   * TextView; changing it to an image view requires changing this type and the matching lookup.
   */
  @NonNull
  public final TextView ivVideoCover;

  @NonNull
  public final RecyclerView multImgRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tagItemPassClick;

  @NonNull
  public final TextView tagItemPersonClick;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvDynamicAuthor;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRecommendCardName;

  @NonNull
  public final TextView tvRecommendCardTitle;

  @NonNull
  public final TextView tvRelayContent;

  @NonNull
  public final TextView tvSyncWb;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the arguments; it does no checks of its own and relies on bind having passed
   * non-null views of the right types.
   */
  private MineActivityPublishDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMusic, @NonNull CardView cardRecommend,
      @NonNull CardView cardSingleImg, @NonNull CardView cardVideo,
      @NonNull ConstraintLayout constraintChoose, @NonNull ConstraintLayout constraintProgress,
      @NonNull ConstraintLayout constraintSyncWb, @NonNull ConstraintLayout constraintTitle,
      @NonNull ConstraintLayout constraintVideo, @NonNull EditText etInput,
      @NonNull ImageView imgDeleteStatus, @NonNull ImageView imgMusicCover,
      @NonNull RoundImageView imgRecommend, @NonNull ImageView imgRecommendBg,
      @NonNull ImageView imgRecommendContentCard, @NonNull ImageView imgSingle,
      @NonNull ImageView imgVideoCover, @NonNull ConstraintLayout itemRelayCard,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBindWb, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull ImageView ivMusicPlayer, @NonNull JzvdStd ivPlayer,
      @NonNull ImageView ivSyncWb, @NonNull ImageView ivTransmit, @NonNull ImageView ivVideo,
      @NonNull TextView ivVideoCover, @NonNull RecyclerView multImgRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull TextView tagItemPassClick, @NonNull TextView tagItemPersonClick,
      @NonNull AppCompatImageView titleBackBtn, @NonNull TextView tvDynamicAuthor,
      @NonNull TextView tvDynamicTitle, @NonNull TextView tvMusicAuthor,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvOpen, @NonNull TextView tvProgress,
      @NonNull TextView tvPublish, @NonNull TextView tvRecommendCardName,
      @NonNull TextView tvRecommendCardTitle, @NonNull TextView tvRelayContent,
      @NonNull TextView tvSyncWb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardMusic = cardMusic;
    this.cardRecommend = cardRecommend;
    this.cardSingleImg = cardSingleImg;
    this.cardVideo = cardVideo;
    this.constraintChoose = constraintChoose;
    this.constraintProgress = constraintProgress;
    this.constraintSyncWb = constraintSyncWb;
    this.constraintTitle = constraintTitle;
    this.constraintVideo = constraintVideo;
    this.etInput = etInput;
    this.imgDeleteStatus = imgDeleteStatus;
    this.imgMusicCover = imgMusicCover;
    this.imgRecommend = imgRecommend;
    this.imgRecommendBg = imgRecommendBg;
    this.imgRecommendContentCard = imgRecommendContentCard;
    this.imgSingle = imgSingle;
    this.imgVideoCover = imgVideoCover;
    this.itemRelayCard = itemRelayCard;
    this.ivAvatar = ivAvatar;
    this.ivBindWb = ivBindWb;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivMusicPlayer = ivMusicPlayer;
    this.ivPlayer = ivPlayer;
    this.ivSyncWb = ivSyncWb;
    this.ivTransmit = ivTransmit;
    this.ivVideo = ivVideo;
    this.ivVideoCover = ivVideoCover;
    this.multImgRecyclerView = multImgRecyclerView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.tagItemPassClick = tagItemPassClick;
    this.tagItemPersonClick = tagItemPersonClick;
    this.titleBackBtn = titleBackBtn;
    this.tvDynamicAuthor = tvDynamicAuthor;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicTitle = tvMusicTitle;
    this.tvOpen = tvOpen;
    this.tvProgress = tvProgress;
    this.tvPublish = tvPublish;
    this.tvRecommendCardName = tvRecommendCardName;
    this.tvRecommendCardTitle = tvRecommendCardTitle;
    this.tvRelayContent = tvRelayContent;
    this.tvSyncWb = tvSyncWb;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object for the life of this binding; callers such as an activity pass it
   * to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until something adds it to one.
   */
  @NonNull
  public static MineActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment is
    // left false because inflating with attach set to true returns the parent instead of the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.mine_activity_publish_dynamic, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is passed through the same lookup path used for views that were inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * Works on any already inflated view, for example one from setContentView or a fragment,
   * provided it has every required child id below it.
   */
  @NonNull
  public static MineActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The labelled block replaces a chain of nested ifs: a break jumps past the return straight to
    // the error code after the block, and falling through to the end of the block is impossible
    // because it ends in a return.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed; with
      // card_music present and card_recommend missing, id is R.id.card_recommend when the
      // exception is built.
      id = R.id.card_music;
      // findChildViewById returns a generic type inferred from the assignment, so a view of the
      // wrong class throws a ClassCastException here rather than producing null.
      CardView cardMusic = ViewBindings.findChildViewById(rootView, id);
      if (cardMusic == null) {
        break missingId;
      }

      id = R.id.card_recommend;
      CardView cardRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cardRecommend == null) {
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

      id = R.id.constraint_choose;
      ConstraintLayout constraintChoose = ViewBindings.findChildViewById(rootView, id);
      if (constraintChoose == null) {
        break missingId;
      }

      id = R.id.constraint_progress;
      ConstraintLayout constraintProgress = ViewBindings.findChildViewById(rootView, id);
      if (constraintProgress == null) {
        break missingId;
      }

      id = R.id.constraint_sync_wb;
      ConstraintLayout constraintSyncWb = ViewBindings.findChildViewById(rootView, id);
      if (constraintSyncWb == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.constraint_video;
      ConstraintLayout constraintVideo = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideo == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_delete_status;
      ImageView imgDeleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteStatus == null) {
        break missingId;
      }

      id = R.id.img_music_cover;
      ImageView imgMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicCover == null) {
        break missingId;
      }

      id = R.id.img_recommend;
      RoundImageView imgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommend == null) {
        break missingId;
      }

      id = R.id.img_recommend_bg;
      ImageView imgRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendBg == null) {
        break missingId;
      }

      id = R.id.img_recommend_content_card;
      ImageView imgRecommendContentCard = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendContentCard == null) {
        break missingId;
      }

      id = R.id.img_single;
      ImageView imgSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgSingle == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.item_relay_card;
      ConstraintLayout itemRelayCard = ViewBindings.findChildViewById(rootView, id);
      if (itemRelayCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bind_wb;
      ImageView ivBindWb = ViewBindings.findChildViewById(rootView, id);
      if (ivBindWb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_music_player;
      ImageView ivMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayer == null) {
        break missingId;
      }

      // Like the other lookups, the found view is cast to JzvdStd on assignment.
      id = R.id.iv_player;
      JzvdStd ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_sync_wb;
      ImageView ivSyncWb = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncWb == null) {
        break missingId;
      }

      id = R.id.iv_transmit;
      ImageView ivTransmit = ViewBindings.findChildViewById(rootView, id);
      if (ivTransmit == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The result is assigned to a TextView, which matches the field type of ivVideoCover.
      id = R.id.iv_video_cover;
      TextView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.mult_img_recycler_view;
      RecyclerView multImgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multImgRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tag_item_pass_click;
      TextView tagItemPassClick = ViewBindings.findChildViewById(rootView, id);
      if (tagItemPassClick == null) {
        break missingId;
      }

      id = R.id.tag_item_person_click;
      TextView tagItemPersonClick = ViewBindings.findChildViewById(rootView, id);
      if (tagItemPersonClick == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_author;
      TextView tvDynamicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_title;
      TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_recommend_card_name;
      TextView tvRecommendCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCardName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_card_title;
      TextView tvRecommendCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_relay_content;
      TextView tvRelayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRelayContent == null) {
        break missingId;
      }

      id = R.id.tv_sync_wb;
      TextView tvSyncWb = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncWb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded; the root is cast, not looked up, so its own
      // id plays no part in the checks.
      return new MineActivityPublishDynamicBinding((ConstraintLayout) rootView, cardMusic,
          cardRecommend, cardSingleImg, cardVideo, constraintChoose, constraintProgress,
          constraintSyncWb, constraintTitle, constraintVideo, etInput, imgDeleteStatus,
          imgMusicCover, imgRecommend, imgRecommendBg, imgRecommendContentCard, imgSingle,
          imgVideoCover, itemRelayCard, ivAvatar, ivBindWb, ivClose, ivImg, ivMusicPlayer, ivPlayer,
          ivSyncWb, ivTransmit, ivVideo, ivVideoCover, multImgRecyclerView, progressBar, recycler,
          tagItemPassClick, tagItemPersonClick, titleBackBtn, tvDynamicAuthor, tvDynamicTitle,
          tvMusicAuthor, tvMusicTitle, tvOpen, tvProgress, tvPublish, tvRecommendCardName,
          tvRecommendCardTitle, tvRelayContent, tvSyncWb, tvTitle);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name, so
    // the message names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, matching the non-null contract
    // of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
