/*
 * Binds test_custom_message_layout1, a LinearLayout root whose eighteen children are exposed as
 * typed public fields. The children are card and constraint containers for several message
 * variants, images, text views, one plain View and a TimeInLineTextLayout. inflate builds the tree
 * and calls bind. bind looks up every child in alphabetical id order, stops at the first absent
 * one, and throws NullPointerException carrying its resource name. Every lookup is required, so a
 * layout that leaves out any one of these views cannot be bound. Only bind calls the private
 * constructor, so no field of a binding is ever null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.TimeInLineTextLayout;

public final class TestCustomMessageLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRandomBoxSuer;

  @NonNull
  public final LinearLayout commonSelfMsgLayout;

  @NonNull
  public final ImageView goldPosterImg;

  @NonNull
  public final TextView goldPosterText;

  @NonNull
  public final ImageView icVideoPlay;

  @NonNull
  public final ImageView imgDynamicMsg;

  @NonNull
  public final CardView itemCardLayout;

  @NonNull
  public final ConstraintLayout itemDynamicMsgLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final View randomBoxLine;

  @NonNull
  public final TextView testCustomMessageTv;

  @NonNull
  public final TimeInLineTextLayout timeInLineText;

  @NonNull
  public final TextView tvDynamicMsg;

  @NonNull
  public final TextView tvDynamicUpdateMsg;

  @NonNull
  public final TextView tvRandomBoxText;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ConstraintLayout typeGoldLayout;

  @NonNull
  public final ConstraintLayout typeRandomBoxLayout;

  /**
   * Receives views that bind has already checked for null, in the same order as the lookups, and
   * stores them without further checks.
   */
  private TestCustomMessageLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRandomBoxSuer, @NonNull LinearLayout commonSelfMsgLayout,
      @NonNull ImageView goldPosterImg, @NonNull TextView goldPosterText,
      @NonNull ImageView icVideoPlay, @NonNull ImageView imgDynamicMsg,
      @NonNull CardView itemCardLayout, @NonNull ConstraintLayout itemDynamicMsgLayout,
      @NonNull TextView linkTv, @NonNull View randomBoxLine, @NonNull TextView testCustomMessageTv,
      @NonNull TimeInLineTextLayout timeInLineText, @NonNull TextView tvDynamicMsg,
      @NonNull TextView tvDynamicUpdateMsg, @NonNull TextView tvRandomBoxText,
      @NonNull TextView tvSubTitle, @NonNull ConstraintLayout typeGoldLayout,
      @NonNull ConstraintLayout typeRandomBoxLayout) {
    this.rootView = rootView;
    this.btnRandomBoxSuer = btnRandomBoxSuer;
    this.commonSelfMsgLayout = commonSelfMsgLayout;
    this.goldPosterImg = goldPosterImg;
    this.goldPosterText = goldPosterText;
    this.icVideoPlay = icVideoPlay;
    this.imgDynamicMsg = imgDynamicMsg;
    this.itemCardLayout = itemCardLayout;
    this.itemDynamicMsgLayout = itemDynamicMsgLayout;
    this.linkTv = linkTv;
    this.randomBoxLine = randomBoxLine;
    this.testCustomMessageTv = testCustomMessageTv;
    this.timeInLineText = timeInLineText;
    this.tvDynamicMsg = tvDynamicMsg;
    this.tvDynamicUpdateMsg = tvDynamicUpdateMsg;
    this.tvRandomBoxText = tvRandomBoxText;
    this.tvSubTitle = tvSubTitle;
    this.typeGoldLayout = typeGoldLayout;
    this.typeRandomBoxLayout = typeRandomBoxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type, narrowing ViewBinding's View-typed
    // getRoot.
    return rootView;
  }

  @NonNull
  public static TestCustomMessageLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCustomMessageLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, when non-null, only sets the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.test_custom_message_layout1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCustomMessageLayout1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // btn_random_box_suer is looked up first, so it is named whenever it is missing, whatever
      // else is absent.
      id = R.id.btn_random_box_suer;
      TextView btnRandomBoxSuer = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomBoxSuer == null) {
        break missingId;
      }

      id = R.id.common_self_msg_layout;
      LinearLayout commonSelfMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSelfMsgLayout == null) {
        break missingId;
      }

      id = R.id.gold_poster_img;
      ImageView goldPosterImg = ViewBindings.findChildViewById(rootView, id);
      if (goldPosterImg == null) {
        break missingId;
      }

      id = R.id.gold_poster_text;
      TextView goldPosterText = ViewBindings.findChildViewById(rootView, id);
      if (goldPosterText == null) {
        break missingId;
      }

      id = R.id.ic_video_play;
      ImageView icVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (icVideoPlay == null) {
        break missingId;
      }

      id = R.id.img_dynamic_msg;
      ImageView imgDynamicMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicMsg == null) {
        break missingId;
      }

      id = R.id.item_card_layout;
      // A view under this id that is not a CardView throws ClassCastException at the implicit
      // generic cast rather than breaking. The same holds for each ConstraintLayout and the
      // TimeInLineTextLayout field.
      CardView itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.item_dynamic_msg_layout;
      ConstraintLayout itemDynamicMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicMsgLayout == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.random_box_line;
      // Only a null result breaks here. Because the type is View, no cast failure is possible for
      // this id.
      View randomBoxLine = ViewBindings.findChildViewById(rootView, id);
      if (randomBoxLine == null) {
        break missingId;
      }

      id = R.id.test_custom_message_tv;
      TextView testCustomMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (testCustomMessageTv == null) {
        break missingId;
      }

      id = R.id.time_in_line_text;
      // The layout must declare TimeInLineTextLayout or a subclass for this id, or the assignment
      // fails with ClassCastException.
      TimeInLineTextLayout timeInLineText = ViewBindings.findChildViewById(rootView, id);
      if (timeInLineText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_msg;
      TextView tvDynamicMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicMsg == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_update_msg;
      TextView tvDynamicUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tv_random_box_text;
      TextView tvRandomBoxText = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomBoxText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.type_gold_layout;
      ConstraintLayout typeGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeGoldLayout == null) {
        break missingId;
      }

      id = R.id.type_random_box_layout;
      ConstraintLayout typeRandomBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeRandomBoxLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new TestCustomMessageLayout1Binding((LinearLayout) rootView, btnRandomBoxSuer,
          commonSelfMsgLayout, goldPosterImg, goldPosterText, icVideoPlay, imgDynamicMsg,
          itemCardLayout, itemDynamicMsgLayout, linkTv, randomBoxLine, testCustomMessageTv,
          timeInLineText, tvDynamicMsg, tvDynamicUpdateMsg, tvRandomBoxText, tvSubTitle,
          typeGoldLayout, typeRandomBoxLayout);
    }
    // Example: if link_tv and tv_sub_title are both missing, the block breaks at link_tv because
    // it comes first, so the message names only link_tv, in package:id/link_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
