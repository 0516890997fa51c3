/*
 * Binds the music_dialog_music_info_detail layout, which holds nineteen child views under a
 * ConstraintLayout root: three LinearLayouts, one ImageView, three plain Views and twelve
 * TextViews, including the close control and the title, description and music detail fields.
 * inflate creates the tree and delegates to bind. bind searches the nineteen ids in a fixed order
 * and builds the binding only if each one exists; otherwise it throws with the resource name of
 * the first missing id. Callers read the public fields afterwards, and nothing here reassigns
 * them.
 */
package com.elrevex.musicplayermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.musicplayermodule.R;

/**
 * getRoot returns the same ConstraintLayout that bind received, so the fields and the root always
 * describe one tree.
 */
public final class MusicDialogMusicInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout copyrightImgLayout;

  @NonNull
  public final ImageView imgCopyright;

  @NonNull
  public final LinearLayout musicInfoLabelLayout;

  @NonNull
  public final LinearLayout musicInfoLayout;

  @NonNull
  public final View topTitleLine;

  @NonNull
  public final TextView tvCopyrightImgLabel;

  @NonNull
  public final TextView tvDesTxt;

  @NonNull
  public final TextView tvMusicArranger;

  @NonNull
  public final TextView tvMusicCerStatus;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicLanguage;

  @NonNull
  public final TextView tvMusicLyricist;

  @NonNull
  public final TextView tvMusicPerformer;

  @NonNull
  public final TextView tvMusicStyle;

  @NonNull
  public final TextView tvMusicTunesmith;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private MusicDialogMusicInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull LinearLayout copyrightImgLayout,
      @NonNull ImageView imgCopyright, @NonNull LinearLayout musicInfoLabelLayout,
      @NonNull LinearLayout musicInfoLayout, @NonNull View topTitleLine,
      @NonNull TextView tvCopyrightImgLabel, @NonNull TextView tvDesTxt,
      @NonNull TextView tvMusicArranger, @NonNull TextView tvMusicCerStatus,
      @NonNull TextView tvMusicDesc, @NonNull TextView tvMusicLanguage,
      @NonNull TextView tvMusicLyricist, @NonNull TextView tvMusicPerformer,
      @NonNull TextView tvMusicStyle, @NonNull TextView tvMusicTunesmith,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.copyrightImgLayout = copyrightImgLayout;
    this.imgCopyright = imgCopyright;
    this.musicInfoLabelLayout = musicInfoLabelLayout;
    this.musicInfoLayout = musicInfoLayout;
    this.topTitleLine = topTitleLine;
    this.tvCopyrightImgLabel = tvCopyrightImgLabel;
    this.tvDesTxt = tvDesTxt;
    this.tvMusicArranger = tvMusicArranger;
    this.tvMusicCerStatus = tvMusicCerStatus;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicLanguage = tvMusicLanguage;
    this.tvMusicLyricist = tvMusicLyricist;
    this.tvMusicPerformer = tvMusicPerformer;
    this.tvMusicStyle = tvMusicStyle;
    this.tvMusicTunesmith = tvMusicTunesmith;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDialogMusicInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDialogMusicInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.music_dialog_music_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a layout that lacks one of these ids fails at
    // inflation time, not when a field is first used.
    return bind(root);
  }

  @NonNull
  public static MusicDialogMusicInfoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The block is left only by break or by the return at its end. A break leaves id equal to the
    // id being looked up. For example, if tv_music_style is absent, the fourteen earlier lookups
    // pass and id is R.id.tv_music_style when the throw below runs.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.copyright_img_layout;
      LinearLayout copyrightImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightImgLayout == null) {
        break missingId;
      }

      id = R.id.img_copyright;
      ImageView imgCopyright = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyright == null) {
        break missingId;
      }

      id = R.id.music_info_label_layout;
      LinearLayout musicInfoLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoLabelLayout == null) {
        break missingId;
      }

      id = R.id.music_info_layout;
      LinearLayout musicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoLayout == null) {
        break missingId;
      }

      id = R.id.top_title_line;
      // Looked up as a plain View, so any view class with this id satisfies the check.
      View topTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLine == null) {
        break missingId;
      }

      id = R.id.tv_copyright_img_label;
      TextView tvCopyrightImgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightImgLabel == null) {
        break missingId;
      }

      id = R.id.tv_des_txt;
      TextView tvDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTxt == null) {
        break missingId;
      }

      id = R.id.tv_music_arranger;
      TextView tvMusicArranger = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicArranger == null) {
        break missingId;
      }

      id = R.id.tv_music_cer_status;
      TextView tvMusicCerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCerStatus == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_language;
      TextView tvMusicLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLanguage == null) {
        break missingId;
      }

      id = R.id.tv_music_lyricist;
      TextView tvMusicLyricist = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLyricist == null) {
        break missingId;
      }

      id = R.id.tv_music_performer;
      TextView tvMusicPerformer = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPerformer == null) {
        break missingId;
      }

      id = R.id.tv_music_style;
      TextView tvMusicStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicStyle == null) {
        break missingId;
      }

      id = R.id.tv_music_tunesmith;
      TextView tvMusicTunesmith = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTunesmith == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups, so a different root type
      // throws ClassCastException only once every child has been found.
      return new MusicDialogMusicInfoDetailBinding((ConstraintLayout) rootView, btnClose,
          copyrightImgLayout, imgCopyright, musicInfoLabelLayout, musicInfoLayout, topTitleLine,
          tvCopyrightImgLabel, tvDesTxt, tvMusicArranger, tvMusicCerStatus, tvMusicDesc,
          tvMusicLanguage, tvMusicLyricist, tvMusicPerformer, tvMusicStyle, tvMusicTunesmith,
          tvTitle, view, view1);
    }
    // Resolves the recorded id to its resource name, so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
