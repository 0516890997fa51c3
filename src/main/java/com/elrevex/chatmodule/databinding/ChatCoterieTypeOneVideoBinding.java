/*
 * Binds the chat_coterie_type_one_video layout to typed view references so callers avoid repeated
 * findViewById calls. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up seventeen required child views by id, then passes them with the ConstraintLayout root
 * to the private constructor. The result exposes the views as public final fields and the root
 * through getRoot. A layout that lacks any listed id fails when the binding is created, with a
 * NullPointerException naming the first missing resource, rather than later when a field is used.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.valmelio.businessmudule.widget.expand.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatCoterieTypeOneVideoBinding implements ViewBinding {
  /**
   * The layout's outer view, kept private and returned only by getRoot; bind casts whatever view
   * it receives to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once by the constructor, so a binding keeps pointing at
   * the views that were found when it was created.
   */
  @NonNull
  public final LinearLayout btnCommon;

  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final View contentLine;

  @NonNull
  public final ImageView icTypeCreator;

  @NonNull
  public final ImageView icTypePass;

  @NonNull
  public final ImageView icTypeSubscribe;

  @NonNull
  public final CardView imgCardLayout;

  @NonNull
  public final ImageView imgCommon;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final TextView itemCheckStatus;

  /**
   * Declared as ExpandableTextView, so the view at item_msg_text must really be that class; the
   * generic lookup result is cast on assignment and a different widget would throw a
   * ClassCastException in bind.
   */
  @NonNull
  public final ExpandableTextView itemMsgText;

  @NonNull
  public final TextView itemMsgTime;

  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvLoveCount;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no argument is
   * null here; several parameters share a type, so the argument order in bind must match this list
   * or views would be silently swapped.
   */
  private ChatCoterieTypeOneVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCommon, @NonNull LinearLayout btnLove,
      @NonNull View contentLine, @NonNull ImageView icTypeCreator, @NonNull ImageView icTypePass,
      @NonNull ImageView icTypeSubscribe, @NonNull CardView imgCardLayout,
      @NonNull ImageView imgCommon, @NonNull ImageView imgLove, @NonNull ImageView imgVideoCover,
      @NonNull TextView itemCheckStatus, @NonNull ExpandableTextView itemMsgText,
      @NonNull TextView itemMsgTime, @NonNull CircleImageView itemUserImg,
      @NonNull TextView itemUserName, @NonNull TextView tvCommonCount,
      @NonNull TextView tvLoveCount) {
    this.rootView = rootView;
    this.btnCommon = btnCommon;
    this.btnLove = btnLove;
    this.contentLine = contentLine;
    this.icTypeCreator = icTypeCreator;
    this.icTypePass = icTypePass;
    this.icTypeSubscribe = icTypeSubscribe;
    this.imgCardLayout = imgCardLayout;
    this.imgCommon = imgCommon;
    this.imgLove = imgLove;
    this.imgVideoCover = imgVideoCover;
    this.itemCheckStatus = itemCheckStatus;
    this.itemMsgText = itemMsgText;
    this.itemMsgTime = itemMsgTime;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.tvCommonCount = tvCommonCount;
    this.tvLoveCount = tvLoveCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no container to build LayoutParams from and the root's
   * own layout_ attributes are dropped until it is added to a parent.
   */
  @NonNull
  public static ChatCoterieTypeOneVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCoterieTypeOneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent is used only to build the root's LayoutParams; attaching
    // by hand below keeps the inflated layout root as the value passed to bind, whereas inflating
    // with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.chat_coterie_type_one_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before looking it up, so a break from the labeled block leaves id
   * naming exactly the view that was absent. Ids are checked in alphabetical order of their names.
   * For example, if img_video_cover were missing, the first nine lookups would succeed, id would
   * hold R.id.img_video_cover, and the seven later views would never be searched.
   */
  @NonNull
  public static ChatCoterieTypeOneVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_common;
      // findChildViewById searches below rootView, so the root's own id is never matched; a null
      // result means no descendant carries this id.
      LinearLayout btnCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnCommon == null) {
        break missingId;
      }

      id = R.id.btn_love;
      LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.content_line;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.ic_type_creator;
      ImageView icTypeCreator = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCreator == null) {
        break missingId;
      }

      id = R.id.ic_type_pass;
      ImageView icTypePass = ViewBindings.findChildViewById(rootView, id);
      if (icTypePass == null) {
        break missingId;
      }

      id = R.id.ic_type_subscribe;
      ImageView icTypeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (icTypeSubscribe == null) {
        break missingId;
      }

      id = R.id.img_card_layout;
      CardView imgCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgCardLayout == null) {
        break missingId;
      }

      id = R.id.img_common;
      ImageView imgCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgCommon == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.item_check_status;
      TextView itemCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckStatus == null) {
        break missingId;
      }

      id = R.id.item_msg_text;
      ExpandableTextView itemMsgText = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgText == null) {
        break missingId;
      }

      id = R.id.item_msg_time;
      TextView itemMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgTime == null) {
        break missingId;
      }

      id = R.id.item_user_img;
      CircleImageView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.tv_common_count;
      TextView tvCommonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCount == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ChatCoterieTypeOneVideoBinding((ConstraintLayout) rootView, btnCommon, btnLove,
          contentLine, icTypeCreator, icTypePass, icTypeSubscribe, imgCardLayout, imgCommon, imgLove,
          imgVideoCover, itemCheckStatus, itemMsgText, itemMsgTime, itemUserImg, itemUserName,
          tvCommonCount, tvLoveCount);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message points at the layout entry rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so a caller never receives an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
