/*
 * Binds the artist_creator_person_info layout: a FrameLayout root carrying fourteen child views.
 * These are three ImageViews, seven TextViews, an ExpandableTextView, two LinearLayouts and a
 * RecyclerView. Both inflate overloads inflate the tree and hand the root to bind. bind resolves
 * the children one at a time in declaration order and calls the constructor only after all
 * fourteen are found. Each field is final and set once in the private constructor, so a binding
 * never changes which views it refers to.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_creator_person_info. */
public final class HeadViewPersonInfoBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to FrameLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivFollowAdd;

  @NonNull
  public final android.widget.TextView btnEdit;

  @NonNull
  public final android.widget.TextView btnChat;

  @NonNull
  public final android.widget.TextView btnFollow;

  @NonNull
  public final android.widget.TextView tvNickname;

  /**
   * Typed as ExpandableTextView, not a plain TextView. The view at tv_profile must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.valmelio.businessmudule.widget.expand.ExpandableTextView tvProfile;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Declared as LinearLayout, so the view under artist_account_recycler_view must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.LinearLayout artistAccountRecyclerView;

  /**
   * Found by rv_account through its own search from the root. The code does not require it to sit
   * inside any particular container.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAccount;

  @NonNull
  public final android.widget.LinearLayout constraintCircle;

  @NonNull
  public final android.widget.TextView btnCoterie;

  @NonNull
  public final android.widget.TextView tvGroupCount;

  /**
   * Private, so instances come only from bind. The non-null guarantee on all fourteen fields rests
   * on bind's checks.
   */
  private HeadViewPersonInfoBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivBackground, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.ImageView ivFollowAdd, @NonNull android.widget.TextView btnEdit, @NonNull android.widget.TextView btnChat, @NonNull android.widget.TextView btnFollow, @NonNull android.widget.TextView tvNickname, @NonNull com.valmelio.businessmudule.widget.expand.ExpandableTextView tvProfile, @NonNull android.widget.TextView tvContent, @NonNull android.widget.LinearLayout artistAccountRecyclerView, @NonNull androidx.recyclerview.widget.RecyclerView rvAccount, @NonNull android.widget.LinearLayout constraintCircle, @NonNull android.widget.TextView btnCoterie, @NonNull android.widget.TextView tvGroupCount) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivAvatar = ivAvatar;
    this.ivFollowAdd = ivFollowAdd;
    this.btnEdit = btnEdit;
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
    this.tvContent = tvContent;
    this.artistAccountRecyclerView = artistAccountRecyclerView;
    this.rvAccount = rvAccount;
    this.constraintCircle = constraintCircle;
    this.btnCoterie = btnCoterie;
    this.tvGroupCount = tvGroupCount;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done with addView after inflating, so bind receives the FrameLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.artist_creator_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fourteen lookups run in this fixed order and stop at the first miss. For example, if
      // iv_follow_add and btn_coterie are both absent, iv_background and iv_avatar are found and
      // the third lookup fails. The error then names iv_follow_add, and btn_coterie is never
      // checked.
      id = R.id.iv_background;
      android.widget.ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.iv_follow_add;
      android.widget.ImageView ivFollowAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAdd == null) {
        break missingId;
      }
      id = R.id.btn_edit;
      android.widget.TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = R.id.btn_chat;
      android.widget.TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }
      id = R.id.btn_follow;
      android.widget.TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      android.widget.TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      // ExpandableTextView lookup: a plain TextView at this id would fail here with
      // ClassCastException instead of the missing-id error.
      com.valmelio.businessmudule.widget.expand.ExpandableTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.tv_content;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.artist_account_recycler_view;
      android.widget.LinearLayout artistAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (artistAccountRecyclerView == null) {
        break missingId;
      }
      id = R.id.rv_account;
      androidx.recyclerview.widget.RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }
      id = R.id.constraint_circle;
      android.widget.LinearLayout constraintCircle = ViewBindings.findChildViewById(rootView, id);
      if (constraintCircle == null) {
        break missingId;
      }
      id = R.id.btn_coterie;
      android.widget.TextView btnCoterie = ViewBindings.findChildViewById(rootView, id);
      if (btnCoterie == null) {
        break missingId;
      }
      id = R.id.tv_group_count;
      android.widget.TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null. The root cast is the last check, so a
      // wrong root type fails here after all children were found.
      return new HeadViewPersonInfoBinding((android.widget.FrameLayout) rootView, ivBackground, ivAvatar, ivFollowAdd, btnEdit, btnChat, btnFollow, tvNickname, tvProfile, tvContent, artistAccountRecyclerView, rvAccount, constraintCircle, btnCoterie, tvGroupCount);
    }
    // Because id is reassigned before each lookup, this always resolves the id that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
