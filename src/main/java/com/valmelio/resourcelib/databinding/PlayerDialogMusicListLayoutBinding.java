/*
 * Binds the music list dialog layout: a title, a cancel text, a RecyclerView for content and two
 * divider views inside a ConstraintLayout root, which is also exposed as dialogLayout. inflate
 * builds the tree and passes it to bind; bind resolves the five children by id in a fixed order
 * and throws on the first missing one, so any returned binding has every field set.
 */
package com.valmelio.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelio.resourcelib.R;

public final class PlayerDialogMusicListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btmLine;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind after all lookups succeed.
   */
  private PlayerDialogMusicListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmLine, @NonNull TextView btnCancel,
      @NonNull RecyclerView contentRecyclerView, @NonNull ConstraintLayout dialogLayout,
      @NonNull View titleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btmLine = btmLine;
    this.btnCancel = btnCancel;
    this.contentRecyclerView = contentRecyclerView;
    this.dialogLayout = dialogLayout;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDialogMusicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDialogMusicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attachToRoot stays false; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_dialog_music_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDialogMusicListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup so a break leaves it pointing at the missing view; e.g. if
    // content_recycler_view is absent, btm_line and btn_cancel pass and the message names
    // content_recycler_view.
    missingId: {
      id = R.id.btm_line;
      View btmLine = ViewBindings.findChildViewById(rootView, id);
      if (btmLine == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // Needs no check because the root is the dialog layout, but a root of another type throws
      // ClassCastException.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlayerDialogMusicListLayoutBinding((ConstraintLayout) rootView, btmLine, btnCancel,
          contentRecyclerView, dialogLayout, titleLine, tvTitle);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
