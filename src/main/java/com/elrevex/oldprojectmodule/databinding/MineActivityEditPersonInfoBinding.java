/*
 * Binds the edit-person-info screen's layout to typed view fields. inflate builds the view tree
 * and hands its root to bind. bind looks up every required child by id in a fixed order and fails
 * on the first one that is absent. Only when all 24 lookups succeed does it call the private
 * constructor. The constructor stores the views unchanged, so each field refers to the exact view
 * found in the tree. Because the fields are final, a binding always describes the one tree it was
 * made from.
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

/**
 * Instances come only from bind or inflate, because the constructor is private; every public field
 * is filled before a caller can see the object.
 */
public final class MineActivityEditPersonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView btnFocusOn;

  @NonNull
  public final ConstraintLayout constraintAvatar;

  @NonNull
  public final ConstraintLayout constraintCenter;

  @NonNull
  public final ConstraintLayout constraintIntro;

  @NonNull
  public final ConstraintLayout constraintNickname;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not found by an id lookup: bind casts the root view passed to it and stores that here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBgIntro;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroTxt;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTxt;

  /**
   * view1, view2 and view4 are typed as plain View, so a caller must cast one before using any
   * subclass method.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  /**
   * Stores its arguments without checks; bind has already rejected null for each one, which is
   * what makes the NonNull annotations hold.
   */
  private MineActivityEditPersonInfoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnFocusOn, @NonNull ConstraintLayout constraintAvatar,
      @NonNull ConstraintLayout constraintCenter, @NonNull ConstraintLayout constraintIntro,
      @NonNull ConstraintLayout constraintNickname, @NonNull ConstraintLayout constraintTitle,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull ImageView ivRight1,
      @NonNull ImageView ivRight2, @NonNull ImageView ivRight3,
      @NonNull ConstraintLayout linkLayout, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvAvatar, @NonNull TextView tvBgIntro, @NonNull TextView tvIntro,
      @NonNull TextView tvIntroTxt, @NonNull TextView tvLink, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameTxt, @NonNull View view1, @NonNull View view2,
      @NonNull View view4) {
    this.rootView_ = rootView_;
    this.btnFocusOn = btnFocusOn;
    this.constraintAvatar = constraintAvatar;
    this.constraintCenter = constraintCenter;
    this.constraintIntro = constraintIntro;
    this.constraintNickname = constraintNickname;
    this.constraintTitle = constraintTitle;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.linkLayout = linkLayout;
    this.recycler = recycler;
    this.rootView = rootView;
    this.titleBackBtn = titleBackBtn;
    this.tvAvatar = tvAvatar;
    this.tvBgIntro = tvBgIntro;
    this.tvIntro = tvIntro;
    this.tvIntroTxt = tvIntroTxt;
    this.tvLink = tvLink;
    this.tvNickname = tvNickname;
    this.tvNicknameTxt = tvNicknameTxt;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received; every field is a descendant of it.
    return rootView_;
  }

  @NonNull
  public static MineActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching makes
    // inflate return the parent rather than the layout root, and bind needs the root; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.mine_activity_edit_person_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it here.
      parent.addView(root);
    }
    // Can throw from bind if the layout lacks one of the required ids.
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a binding that exists always has all of its views.
   */
  @NonNull
  public static MineActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id that was not found.
    int id;
    // A failed lookup breaks out of this block to the throw below; the success path returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so the first absent id is reported: if tv_link and view_4
      // are both missing, the message names tv_link.
      id = R.id.btn_focus_on;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches; a view of another type under this id throws ClassCastException at the
      // assignment instead of breaking.
      TextView btnFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusOn == null) {
        break missingId;
      }

      id = R.id.constraint_avatar;
      ConstraintLayout constraintAvatar = ViewBindings.findChildViewById(rootView, id);
      if (constraintAvatar == null) {
        break missingId;
      }

      id = R.id.constraint_center;
      ConstraintLayout constraintCenter = ViewBindings.findChildViewById(rootView, id);
      if (constraintCenter == null) {
        break missingId;
      }

      id = R.id.constraint_intro;
      ConstraintLayout constraintIntro = ViewBindings.findChildViewById(rootView, id);
      if (constraintIntro == null) {
        break missingId;
      }

      id = R.id.constraint_nickname;
      ConstraintLayout constraintNickname = ViewBindings.findChildViewById(rootView, id);
      if (constraintNickname == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right_2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_right_3;
      ImageView ivRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight3 == null) {
        break missingId;
      }

      id = R.id.link_layout;
      ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookup only covers children; a root
      // that is not a ConstraintLayout throws ClassCastException here, before titleBackBtn is
      // checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_bg_intro;
      TextView tvBgIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvBgIntro == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_intro_txt;
      TextView tvIntroTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTxt == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_txt;
      TextView tvNicknameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTxt == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView_ and once as rootView2, so getRoot() and
      // rootView return the same object.
      return new MineActivityEditPersonInfoBinding((ConstraintLayout) rootView, btnFocusOn,
          constraintAvatar, constraintCenter, constraintIntro, constraintNickname, constraintTitle,
          ivAvatar, ivCover, ivRight1, ivRight2, ivRight3, linkLayout, recycler, rootView2,
          titleBackBtn, tvAvatar, tvBgIntro, tvIntro, tvIntroTxt, tvLink, tvNickname, tvNicknameTxt,
          view1, view2, view4);
    }
    // getResourceName turns the number into readable text of the form package:id/entry; a missing
    // iv_cover yields a message ending in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception, so nothing forces them to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
