package com.elrevex.player.databinding;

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

import com.elrevex.player.R;

public final class PlayerDialogMusicInfoLayoutBinding implements ViewBinding {
  /**
   * The inflated top-level view. Every other field is a descendant of it, except dialogLayout,
   * which is this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout commonMenuLabelLayout;

  @NonNull
  public final ConstraintLayout copyrightInfoLayout;

  @NonNull
  public final View copyrightLine;

  /**
   * Not found by a child lookup: bind sets it to the root itself, so it and getRoot() refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView icCopyrightStatus;

  @NonNull
  public final ImageView icMusicDes;

  @NonNull
  public final ImageView icMusicLanguage;

  @NonNull
  public final ImageView icMusicLyricAuthor;

  @NonNull
  public final ImageView icMusicScoreAuthor;

  @NonNull
  public final ImageView icMusicScoreMake;

  @NonNull
  public final ImageView icMusicSinger;

  @NonNull
  public final ImageView icMusicStyle;

  @NonNull
  public final ImageView imgCopyrightInfo;

  @NonNull
  public final ConstraintLayout musicStyleLayout;

  @NonNull
  public final TextView tvMusicDes;

  @NonNull
  public final TextView tvMusicLanguage;

  @NonNull
  public final TextView tvMusicLyricAuthor;

  @NonNull
  public final TextView tvMusicScoreAuthor;

  @NonNull
  public final TextView tvMusicScoreMake;

  @NonNull
  public final TextView tvMusicSinger;

  @NonNull
  public final TextView tvMusicStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes in only views it actually found.
   */
  private PlayerDialogMusicInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ConstraintLayout commonMenuLabelLayout,
      @NonNull ConstraintLayout copyrightInfoLayout, @NonNull View copyrightLine,
      @NonNull ConstraintLayout dialogLayout, @NonNull ImageView icCopyrightStatus,
      @NonNull ImageView icMusicDes, @NonNull ImageView icMusicLanguage,
      @NonNull ImageView icMusicLyricAuthor, @NonNull ImageView icMusicScoreAuthor,
      @NonNull ImageView icMusicScoreMake, @NonNull ImageView icMusicSinger,
      @NonNull ImageView icMusicStyle, @NonNull ImageView imgCopyrightInfo,
      @NonNull ConstraintLayout musicStyleLayout, @NonNull TextView tvMusicDes,
      @NonNull TextView tvMusicLanguage, @NonNull TextView tvMusicLyricAuthor,
      @NonNull TextView tvMusicScoreAuthor, @NonNull TextView tvMusicScoreMake,
      @NonNull TextView tvMusicSinger, @NonNull TextView tvMusicStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.commonMenuLabelLayout = commonMenuLabelLayout;
    this.copyrightInfoLayout = copyrightInfoLayout;
    this.copyrightLine = copyrightLine;
    this.dialogLayout = dialogLayout;
    this.icCopyrightStatus = icCopyrightStatus;
    this.icMusicDes = icMusicDes;
    this.icMusicLanguage = icMusicLanguage;
    this.icMusicLyricAuthor = icMusicLyricAuthor;
    this.icMusicScoreAuthor = icMusicScoreAuthor;
    this.icMusicScoreMake = icMusicScoreMake;
    this.icMusicSinger = icMusicSinger;
    this.icMusicStyle = icMusicStyle;
    this.imgCopyrightInfo = imgCopyrightInfo;
    this.musicStyleLayout = musicStyleLayout;
    this.tvMusicDes = tvMusicDes;
    this.tvMusicLanguage = tvMusicLanguage;
    this.tvMusicLyricAuthor = tvMusicLyricAuthor;
    this.tvMusicScoreAuthor = tvMusicScoreAuthor;
    this.tvMusicScoreMake = tvMusicScoreMake;
    this.tvMusicSinger = tvMusicSinger;
    this.tvMusicStyle = tvMusicStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDialogMusicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes are not turned into
    // LayoutParams. The container the view is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDialogMusicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's LayoutParams are generated for that container type.
    // Passing false leaves attaching to the explicit addView below, so the view returned is always
    // the layout root and never the parent.
    View root = inflater.inflate(R.layout.player_dialog_music_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout edited to drop one of these IDs
    // fails here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static PlayerDialogMusicInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null and breaks out
    // of this block, id still names the missing view, and the code after the block reports it.
    // Only the first missing ID in this order is reported: if both tv_title and btn_cancel were
    // absent, the message names btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when nothing matches.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.common_menu_label_layout;
      ConstraintLayout commonMenuLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonMenuLabelLayout == null) {
        break missingId;
      }

      id = R.id.copyright_info_layout;
      ConstraintLayout copyrightInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightInfoLayout == null) {
        break missingId;
      }

      id = R.id.copyright_line;
      View copyrightLine = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the descendant search never matches the
      // root's own ID. The cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.ic_copyright_status;
      ImageView icCopyrightStatus = ViewBindings.findChildViewById(rootView, id);
      if (icCopyrightStatus == null) {
        break missingId;
      }

      id = R.id.ic_music_des;
      ImageView icMusicDes = ViewBindings.findChildViewById(rootView, id);
      if (icMusicDes == null) {
        break missingId;
      }

      id = R.id.ic_music_language;
      ImageView icMusicLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icMusicLanguage == null) {
        break missingId;
      }

      id = R.id.ic_music_lyric_author;
      ImageView icMusicLyricAuthor = ViewBindings.findChildViewById(rootView, id);
      if (icMusicLyricAuthor == null) {
        break missingId;
      }

      id = R.id.ic_music_score_author;
      ImageView icMusicScoreAuthor = ViewBindings.findChildViewById(rootView, id);
      if (icMusicScoreAuthor == null) {
        break missingId;
      }

      id = R.id.ic_music_score_make;
      ImageView icMusicScoreMake = ViewBindings.findChildViewById(rootView, id);
      if (icMusicScoreMake == null) {
        break missingId;
      }

      id = R.id.ic_music_singer;
      ImageView icMusicSinger = ViewBindings.findChildViewById(rootView, id);
      if (icMusicSinger == null) {
        break missingId;
      }

      id = R.id.ic_music_style;
      ImageView icMusicStyle = ViewBindings.findChildViewById(rootView, id);
      if (icMusicStyle == null) {
        break missingId;
      }

      id = R.id.img_copyright_info;
      ImageView imgCopyrightInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyrightInfo == null) {
        break missingId;
      }

      id = R.id.music_style_layout;
      ConstraintLayout musicStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicStyleLayout == null) {
        break missingId;
      }

      id = R.id.tv_music_des;
      TextView tvMusicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDes == null) {
        break missingId;
      }

      id = R.id.tv_music_language;
      TextView tvMusicLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLanguage == null) {
        break missingId;
      }

      id = R.id.tv_music_lyric_author;
      TextView tvMusicLyricAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLyricAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_score_author;
      TextView tvMusicScoreAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicScoreAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_score_make;
      TextView tvMusicScoreMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicScoreMake == null) {
        break missingId;
      }

      id = R.id.tv_music_singer;
      TextView tvMusicSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSinger == null) {
        break missingId;
      }

      id = R.id.tv_music_style;
      TextView tvMusicStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, which
      // gives the same object as dialogLayout.
      return new PlayerDialogMusicInfoLayoutBinding((ConstraintLayout) rootView, btnCancel,
          commonMenuLabelLayout, copyrightInfoLayout, copyrightLine, dialogLayout,
          icCopyrightStatus, icMusicDes, icMusicLanguage, icMusicLyricAuthor, icMusicScoreAuthor,
          icMusicScoreMake, icMusicSinger, icMusicStyle, imgCopyrightInfo, musicStyleLayout,
          tvMusicDes, tvMusicLanguage, tvMusicLyricAuthor, tvMusicScoreAuthor, tvMusicScoreMake,
          tvMusicSinger, tvMusicStyle, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as the layout does. It throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
