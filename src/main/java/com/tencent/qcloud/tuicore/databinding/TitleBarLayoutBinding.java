/*
 * Binds the title_bar_layout hierarchy to nineteen public view fields, one of which is the root
 * itself. Callers use either inflate overload, or call bind on an existing view. bind searches
 * eighteen ids in a fixed order and takes the page title layout straight from the root. It stops
 * at the first absent id and throws with that id's resource name. Every field is final and set
 * once in the private constructor.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public final class TitleBarLayoutBinding implements ViewBinding {
  /**
   * Same object as pageTitleLayout. It is kept private and exposed through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnArtistHomePage;

  @NonNull
  public final LinearLayout btnArtistMusicCircle;

  @NonNull
  public final TextView btnOpenHomePage;

  @NonNull
  public final LinearLayout btnTitleName;

  /**
   * Typed as a plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View centerLine;

  /**
   * Assigning the generic result of findChildViewById casts it, so a node of another type under
   * this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final UnreadCountTextView newMessageTotalUnread;

  @NonNull
  public final TextView pageTitle;

  /**
   * Not searched for: bind assigns the root here, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout pageTitleLayout;

  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final ImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  @NonNull
  public final LinearLayout rightBtnLayout;

  @NonNull
  public final ImageView rightBtnToCircle;

  @NonNull
  public final ImageView rightBtnToPersonal;

  /**
   * Found by id below the root, unlike pageTitleLayout, which is the root itself.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvPassName;

  /**
   * Private, so instances come only from bind, which checks every view argument for null before
   * calling.
   */
  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnArtistHomePage, @NonNull LinearLayout btnArtistMusicCircle,
      @NonNull TextView btnOpenHomePage, @NonNull LinearLayout btnTitleName,
      @NonNull View centerLine, @NonNull UnreadCountTextView newMessageTotalUnread,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleLayout,
      @NonNull LinearLayout pageTitleLeftGroup, @NonNull ImageView pageTitleLeftIcon,
      @NonNull TextView pageTitleLeftText, @NonNull LinearLayout pageTitleRightGroup,
      @NonNull ImageView pageTitleRightIcon, @NonNull TextView pageTitleRightText,
      @NonNull LinearLayout rightBtnLayout, @NonNull ImageView rightBtnToCircle,
      @NonNull ImageView rightBtnToPersonal, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvPassName) {
    this.rootView = rootView;
    this.btnArtistHomePage = btnArtistHomePage;
    this.btnArtistMusicCircle = btnArtistMusicCircle;
    this.btnOpenHomePage = btnOpenHomePage;
    this.btnTitleName = btnTitleName;
    this.centerLine = centerLine;
    this.newMessageTotalUnread = newMessageTotalUnread;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
    this.rightBtnLayout = rightBtnLayout;
    this.rightBtnToCircle = rightBtnToCircle;
    this.rightBtnToPersonal = rightBtnToPersonal;
    this.titleLayout = titleLayout;
    this.tvPassName = tvPassName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root get layout parameters that match parent,
   * and the view is then attached manually. With attachToParent true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and each one sets id before it searches, so a failure
   * reports exactly that id. Example: if center_line is absent, the four lookups before it
   * succeed. id then equals R.id.center_line when the break fires, and the exception message names
   * that resource.
   */
  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_artist_home_page;
      LinearLayout btnArtistHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnArtistHomePage == null) {
        break missingId;
      }

      id = R.id.btn_artist_music_circle;
      LinearLayout btnArtistMusicCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnArtistMusicCircle == null) {
        break missingId;
      }

      id = R.id.btn_open_home_page;
      TextView btnOpenHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenHomePage == null) {
        break missingId;
      }

      id = R.id.btn_title_name;
      LinearLayout btnTitleName = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleName == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.new_message_total_unread;
      UnreadCountTextView newMessageTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTotalUnread == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root becomes the page title layout without a lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first seven lookups and before
      // the remaining ones.
      RelativeLayout pageTitleLayout = (RelativeLayout) rootView;

      id = R.id.page_title_left_group;
      LinearLayout pageTitleLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_group;
      LinearLayout pageTitleRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightGroup == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.page_title_right_text;
      TextView pageTitleRightText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightText == null) {
        break missingId;
      }

      id = R.id.right_btn_layout;
      LinearLayout rightBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnLayout == null) {
        break missingId;
      }

      id = R.id.right_btn_to_circle;
      ImageView rightBtnToCircle = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnToCircle == null) {
        break missingId;
      }

      id = R.id.right_btn_to_personal;
      ImageView rightBtnToPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnToPersonal == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_pass_name;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast is repeated here for the
      // private rootView field.
      return new TitleBarLayoutBinding((RelativeLayout) rootView, btnArtistHomePage,
          btnArtistMusicCircle, btnOpenHomePage, btnTitleName, centerLine, newMessageTotalUnread,
          pageTitle, pageTitleLayout, pageTitleLeftGroup, pageTitleLeftIcon, pageTitleLeftText,
          pageTitleRightGroup, pageTitleRightIcon, pageTitleRightText, rightBtnLayout,
          rightBtnToCircle, rightBtnToPersonal, titleLayout, tvPassName);
    }
    // Control arrives here only through a break, so id names the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
