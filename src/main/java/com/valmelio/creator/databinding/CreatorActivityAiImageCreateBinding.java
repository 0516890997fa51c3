/*
 * Gives typed, non-null access to the fifteen views of the creator_activity_ai_image_create
 * layout: an image, keyword and difference controls with a seek bar, two lists, and a bottom menu
 * of three actions. inflate inflates the layout and hands the root to bind. bind looks up each ID
 * in order among the root's descendants and returns a full binding or throws with the name of the
 * first missing ID.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.creator.widget.TouchSeekBar;

import com.valmelio.creator.R;

/**
 * Binds creator_activity_ai_image_create (the AI cover image page: picture, style keywords, difference and the generated images).
 */
public final class CreatorActivityAiImageCreateBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAiImage;

  @NonNull
  public final TextView tvInputFilterKey;

  /**
   * Bound as TextView despite its name, so the view under keyword_packup_layout must be a TextView
   * or subclass; the same holds for differentPackupLayout.
   */
  @NonNull
  public final TextView keywordPackupLayout;

  @NonNull
  public final RecyclerView filterKeyRecyclerView;

  @NonNull
  public final EditText inputKeyword;

  @NonNull
  public final TextView inputKeywordWatchDog;

  @NonNull
  public final TextView differentPackupLayout;

  @NonNull
  public final TextView tvDifferentNum;

  /**
   * A custom view type: whatever has the touch_seek_bar ID must be a TouchSeekBar or a subclass of
   * it.
   */
  @NonNull
  public final TouchSeekBar touchSeekBar;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout btmMenuLayout;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final TextView btnReCreate;

  @NonNull
  public final TextView btnSureSelected;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private CreatorActivityAiImageCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivAiImage, @NonNull TextView tvInputFilterKey, @NonNull TextView keywordPackupLayout, @NonNull RecyclerView filterKeyRecyclerView, @NonNull EditText inputKeyword, @NonNull TextView inputKeywordWatchDog, @NonNull TextView differentPackupLayout, @NonNull TextView tvDifferentNum, @NonNull TouchSeekBar touchSeekBar, @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout btmMenuLayout, @NonNull TextView btnUpload, @NonNull TextView btnReCreate, @NonNull TextView btnSureSelected) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAiImage = ivAiImage;
    this.tvInputFilterKey = tvInputFilterKey;
    this.keywordPackupLayout = keywordPackupLayout;
    this.filterKeyRecyclerView = filterKeyRecyclerView;
    this.inputKeyword = inputKeyword;
    this.inputKeywordWatchDog = inputKeywordWatchDog;
    this.differentPackupLayout = differentPackupLayout;
    this.tvDifferentNum = tvDifferentNum;
    this.touchSeekBar = touchSeekBar;
    this.imageRecyclerView = imageRecyclerView;
    this.btmMenuLayout = btmMenuLayout;
    this.btnUpload = btnUpload;
    this.btnReCreate = btnReCreate;
    this.btnSureSelected = btnSureSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root keeps default layout params and the caller places it.
   */
  @NonNull
  public static CreatorActivityAiImageCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params; addView attaches the root when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CreatorActivityAiImageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_activity_ai_image_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, else the cast in the return throws ClassCastException.
   * Because findChildViewById is generic, a view of the wrong class under any ID fails with
   * ClassCastException at its assignment rather than being reported as missing.
   */
  @NonNull
  public static CreatorActivityAiImageCreateBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id holding the ID just looked up, and control falls to
    // the error path.
    missingId: {
      // R.id.iv_back is the same int as in the add-amber binding; the search is limited to this
      // root, so the two layouts do not interfere.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_ai_image;
      ImageView ivAiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAiImage == null) {
        break missingId;
      }
      id = R.id.tv_input_filter_key;
      TextView tvInputFilterKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInputFilterKey == null) {
        break missingId;
      }
      id = R.id.keyword_packup_layout;
      TextView keywordPackupLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordPackupLayout == null) {
        break missingId;
      }
      id = R.id.filter_key_recycler_view;
      RecyclerView filterKeyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterKeyRecyclerView == null) {
        break missingId;
      }
      id = R.id.input_keyword;
      EditText inputKeyword = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyword == null) {
        break missingId;
      }
      id = R.id.input_keyword_watch_dog;
      TextView inputKeywordWatchDog = ViewBindings.findChildViewById(rootView, id);
      if (inputKeywordWatchDog == null) {
        break missingId;
      }
      id = R.id.different_packup_layout;
      TextView differentPackupLayout = ViewBindings.findChildViewById(rootView, id);
      if (differentPackupLayout == null) {
        break missingId;
      }
      id = R.id.tv_different_num;
      TextView tvDifferentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentNum == null) {
        break missingId;
      }
      // Example: with touch_seek_bar absent, nine lookups succeed, id holds R.id.touch_seek_bar at
      // the break, and the message ends in id/touch_seek_bar.
      id = R.id.touch_seek_bar;
      TouchSeekBar touchSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (touchSeekBar == null) {
        break missingId;
      }
      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }
      id = R.id.btm_menu_layout;
      LinearLayout btmMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmMenuLayout == null) {
        break missingId;
      }
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      id = R.id.btn_re_create;
      TextView btnReCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnReCreate == null) {
        break missingId;
      }
      id = R.id.btn_sure_selected;
      TextView btnSureSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSureSelected == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups found a view.
      return new CreatorActivityAiImageCreateBinding((LinearLayout) rootView, ivBack, ivAiImage, tvInputFilterKey, keywordPackupLayout, filterKeyRecyclerView, inputKeyword, inputKeywordWatchDog, differentPackupLayout, tvDifferentNum, touchSeekBar, imageRecyclerView, btmMenuLayout, btnUpload, btnReCreate, btnSureSelected);
    }
    // getResourceName turns the int into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, since the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
