/*
 * Typed holder for the artist info entry screen. inflate() builds the layout and bind() finds each
 * required child by id, in a fixed order. bind() either returns a binding holding all of them or
 * throws with the first id it could not find. The root must be a ConstraintLayout, because bind
 * casts it. All fields are final and set once by the private constructor, so a binding always
 * refers to the same views.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.resourcelib.widget.HotTagsView;
import com.valmelio.creator.R;
import com.valmelio.creator.widget.UploadProgressView;

/**
 * View binding of activity_artist_info_entry.xml.
 */
public final class ActivityArtistInfoEntryBinding implements ViewBinding {
  /**
   * This is the view passed to bind(), returned by getRoot(). It is private, unlike the child
   * views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, it is found by id anywhere under the root, so it need not be a direct
   * child.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView authStatusLabel;

  @NonNull
  public final TextView authStatus;

  @NonNull
  public final TextView btnReviseReason;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView headImgView;

  /**
   * Each field's type must match the view at its id. A different type fails in bind() with a
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView btnEditName;

  /**
   * This tag view comes from the resource library, so the layout must use that class at
   * personal_tag_group.
   */
  @NonNull
  public final HotTagsView personalTagGroup;

  @NonNull
  public final TextView btnAddTags;

  @NonNull
  public final EditText introEdit;

  @NonNull
  public final TextView currentAreaValue;

  /**
   * The poster, video and sign sections each have a card, an image, an UploadProgressView and a
   * message text, bound in that order.
   */
  @NonNull
  public final FrameLayout posterCardLayout;

  @NonNull
  public final ImageView posterImgView;

  @NonNull
  public final UploadProgressView posterProgress;

  @NonNull
  public final TextView posterUploadMsg;

  @NonNull
  public final FrameLayout videoCardLayout;

  @NonNull
  public final ImageView videoCoverView;

  @NonNull
  public final UploadProgressView videoProgress;

  @NonNull
  public final TextView videoUploadMsg;

  @NonNull
  public final FrameLayout signCardLayout;

  @NonNull
  public final ImageView signImgView;

  /**
   * Only the sign section has a separate add icon.
   */
  @NonNull
  public final ImageView signImgAddIco;

  @NonNull
  public final UploadProgressView signProgress;

  @NonNull
  public final TextView signUploadMsg;

  @NonNull
  public final Button btnSubmit;

  private ActivityArtistInfoEntryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView btnBack, @NonNull TextView btnPreview, @NonNull TextView authStatusLabel, @NonNull TextView authStatus, @NonNull TextView btnReviseReason, @NonNull TextView phoneText, @NonNull ImageView headImgView, @NonNull EditText nameEdit, @NonNull TextView btnEditName, @NonNull HotTagsView personalTagGroup, @NonNull TextView btnAddTags, @NonNull EditText introEdit, @NonNull TextView currentAreaValue, @NonNull FrameLayout posterCardLayout, @NonNull ImageView posterImgView, @NonNull UploadProgressView posterProgress, @NonNull TextView posterUploadMsg, @NonNull FrameLayout videoCardLayout, @NonNull ImageView videoCoverView, @NonNull UploadProgressView videoProgress, @NonNull TextView videoUploadMsg, @NonNull FrameLayout signCardLayout, @NonNull ImageView signImgView, @NonNull ImageView signImgAddIco, @NonNull UploadProgressView signProgress, @NonNull TextView signUploadMsg, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnBack = btnBack;
    this.btnPreview = btnPreview;
    this.authStatusLabel = authStatusLabel;
    this.authStatus = authStatus;
    this.btnReviseReason = btnReviseReason;
    this.phoneText = phoneText;
    this.headImgView = headImgView;
    this.nameEdit = nameEdit;
    this.btnEditName = btnEditName;
    this.personalTagGroup = personalTagGroup;
    this.btnAddTags = btnAddTags;
    this.introEdit = introEdit;
    this.currentAreaValue = currentAreaValue;
    this.posterCardLayout = posterCardLayout;
    this.posterImgView = posterImgView;
    this.posterProgress = posterProgress;
    this.posterUploadMsg = posterUploadMsg;
    this.videoCardLayout = videoCardLayout;
    this.videoCoverView = videoCoverView;
    this.videoProgress = videoProgress;
    this.videoUploadMsg = videoUploadMsg;
    this.signCardLayout = signCardLayout;
    this.signImgView = signImgView;
    this.signImgAddIco = signImgAddIco;
    this.signProgress = signProgress;
    this.signUploadMsg = signUploadMsg;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistInfoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the caller attaches the returned root itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistInfoEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit the
    // parent. It is then added by hand only when asked. attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_artist_info_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistInfoEntryBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so after a break it names the view that was not found.
    int id;
    // In this labelled block, any null lookup breaks out to the throw below. Reaching the end
    // returns normally, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.title_bar;
      // The lookup searches the root's children and their descendants, but not the root itself.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_preview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }
      id = R.id.auth_status_label;
      TextView authStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (authStatusLabel == null) {
        break missingId;
      }
      id = R.id.auth_status;
      TextView authStatus = ViewBindings.findChildViewById(rootView, id);
      if (authStatus == null) {
        break missingId;
      }
      id = R.id.btn_revise_reason;
      TextView btnReviseReason = ViewBindings.findChildViewById(rootView, id);
      if (btnReviseReason == null) {
        break missingId;
      }
      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.head_img_view;
      ImageView headImgView = ViewBindings.findChildViewById(rootView, id);
      if (headImgView == null) {
        break missingId;
      }
      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }
      id = R.id.btn_edit_name;
      TextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }
      id = R.id.personal_tag_group;
      // The lookups follow the field order, so when several views are missing, the error names the
      // earliest one.
      HotTagsView personalTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalTagGroup == null) {
        break missingId;
      }
      id = R.id.btn_add_tags;
      TextView btnAddTags = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTags == null) {
        break missingId;
      }
      id = R.id.intro_edit;
      EditText introEdit = ViewBindings.findChildViewById(rootView, id);
      if (introEdit == null) {
        break missingId;
      }
      id = R.id.current_area_value;
      TextView currentAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (currentAreaValue == null) {
        break missingId;
      }
      id = R.id.poster_card_layout;
      FrameLayout posterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterCardLayout == null) {
        break missingId;
      }
      id = R.id.poster_img_view;
      ImageView posterImgView = ViewBindings.findChildViewById(rootView, id);
      if (posterImgView == null) {
        break missingId;
      }
      id = R.id.poster_progress;
      UploadProgressView posterProgress = ViewBindings.findChildViewById(rootView, id);
      if (posterProgress == null) {
        break missingId;
      }
      id = R.id.poster_upload_msg;
      TextView posterUploadMsg = ViewBindings.findChildViewById(rootView, id);
      if (posterUploadMsg == null) {
        break missingId;
      }
      id = R.id.video_card_layout;
      FrameLayout videoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCardLayout == null) {
        break missingId;
      }
      id = R.id.video_cover_view;
      ImageView videoCoverView = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverView == null) {
        break missingId;
      }
      id = R.id.video_progress;
      UploadProgressView videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }
      id = R.id.video_upload_msg;
      TextView videoUploadMsg = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadMsg == null) {
        break missingId;
      }
      id = R.id.sign_card_layout;
      FrameLayout signCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (signCardLayout == null) {
        break missingId;
      }
      id = R.id.sign_img_view;
      ImageView signImgView = ViewBindings.findChildViewById(rootView, id);
      if (signImgView == null) {
        break missingId;
      }
      id = R.id.sign_img_add_ico;
      ImageView signImgAddIco = ViewBindings.findChildViewById(rootView, id);
      if (signImgAddIco == null) {
        break missingId;
      }
      id = R.id.sign_progress;
      UploadProgressView signProgress = ViewBindings.findChildViewById(rootView, id);
      if (signProgress == null) {
        break missingId;
      }
      id = R.id.sign_upload_msg;
      TextView signUploadMsg = ViewBindings.findChildViewById(rootView, id);
      if (signUploadMsg == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // The cast is checked only after all 28 child views were found; a root of another type
      // throws ClassCastException here.
      return new ActivityArtistInfoEntryBinding((ConstraintLayout) rootView, titleBar, btnBack, btnPreview, authStatusLabel, authStatus, btnReviseReason, phoneText, headImgView, nameEdit, btnEditName, personalTagGroup, btnAddTags, introEdit, currentAreaValue, posterCardLayout, posterImgView, posterProgress, posterUploadMsg, videoCardLayout, videoCoverView, videoProgress, videoUploadMsg, signCardLayout, signImgView, signImgAddIco, signProgress, signUploadMsg, btnSubmit);
    }
    // The resource name has the form package, then ":id/", then the name, for example ending in
    // ":id/btn_submit", which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that guards bind() must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
