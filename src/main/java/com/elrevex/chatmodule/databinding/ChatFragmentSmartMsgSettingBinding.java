/*
 * Binds the views of the chat_fragment_smart_msg_setting layout to thirteen typed final fields.
 * These are a title bar, a NestedScrollView, two ChatInputView instances, a cover image with its
 * CardView, an empty-state block with its title, a choose button with its layout, and a padding
 * view. inflate builds the layout and passes it to bind, which looks up every id below the root in
 * a fixed order and hands them to the private constructor. The first absent id ends the search and
 * is named in a NullPointerException, so a binding either has all thirteen views or is never
 * created.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.ChatInputView;

public final class ChatFragmentSmartMsgSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView choosePassCover;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout contentRootLayout;

  @NonNull
  public final ConstraintLayout emptyPassLayout;

  /**
   * First of the two ChatInputView fields. Both have the same type, so bind tells them apart only
   * by id: first_chat_input_view versus second_chat_input_view.
   */
  @NonNull
  public final ChatInputView firstChatInputView;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final CardView passCoverCard;

  @NonNull
  public final ChatInputView secondChatInputView;

  /**
   * Held only as a plain View; nothing beyond View methods is available through this field.
   */
  @NonNull
  public final View softInputPaddingView;

  @NonNull
  public final TextView specialChooseBtn;

  @NonNull
  public final ConstraintLayout specialChoosePassLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvEmptyPassTitle;

  /**
   * Private; bind is the only caller and passes values it has already checked for null.
   */
  private ChatFragmentSmartMsgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView choosePassCover, @NonNull ConstraintLayout constraintTitle,
      @NonNull ConstraintLayout contentRootLayout, @NonNull ConstraintLayout emptyPassLayout,
      @NonNull ChatInputView firstChatInputView, @NonNull NestedScrollView nestScrollView,
      @NonNull CardView passCoverCard, @NonNull ChatInputView secondChatInputView,
      @NonNull View softInputPaddingView, @NonNull TextView specialChooseBtn,
      @NonNull ConstraintLayout specialChoosePassLayout, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvEmptyPassTitle) {
    this.rootView = rootView;
    this.choosePassCover = choosePassCover;
    this.constraintTitle = constraintTitle;
    this.contentRootLayout = contentRootLayout;
    this.emptyPassLayout = emptyPassLayout;
    this.firstChatInputView = firstChatInputView;
    this.nestScrollView = nestScrollView;
    this.passCoverCard = passCoverCard;
    this.secondChatInputView = secondChatInputView;
    this.softInputPaddingView = softInputPaddingView;
    this.specialChooseBtn = specialChooseBtn;
    this.specialChoosePassLayout = specialChoosePassLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvEmptyPassTitle = tvEmptyPassTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentSmartMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the layout root, then attaches it to parent
   * if asked. attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ChatFragmentSmartMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_smart_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in order of their names, from choose_pass_cover to tv_empty_pass_title. When
   * several are missing, only the first in this order is reported.
   */
  @NonNull
  public static ChatFragmentSmartMsgSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out to the shared error path, with id left at the value it was
    // given just before that lookup.
    missingId: {
      id = R.id.choose_pass_cover;
      ImageView choosePassCover = ViewBindings.findChildViewById(rootView, id);
      if (choosePassCover == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_root_layout;
      ConstraintLayout contentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRootLayout == null) {
        break missingId;
      }

      id = R.id.empty_pass_layout;
      ConstraintLayout emptyPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPassLayout == null) {
        break missingId;
      }

      id = R.id.first_chat_input_view;
      // The generic lookup is cast to the declared type at this assignment. So if the id belongs
      // to a view of another class, this throws ClassCastException rather than returning null.
      ChatInputView firstChatInputView = ViewBindings.findChildViewById(rootView, id);
      if (firstChatInputView == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.pass_cover_card;
      CardView passCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (passCoverCard == null) {
        break missingId;
      }

      id = R.id.second_chat_input_view;
      ChatInputView secondChatInputView = ViewBindings.findChildViewById(rootView, id);
      if (secondChatInputView == null) {
        break missingId;
      }

      id = R.id.soft_input_padding_view;
      View softInputPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (softInputPaddingView == null) {
        break missingId;
      }

      id = R.id.special_choose_btn;
      TextView specialChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (specialChooseBtn == null) {
        break missingId;
      }

      id = R.id.special_choose_pass_layout;
      ConstraintLayout specialChoosePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialChoosePassLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_pass_title;
      TextView tvEmptyPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPassTitle == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded, so a root of the wrong type shows
      // up as ClassCastException only when all thirteen ids were found.
      return new ChatFragmentSmartMsgSettingBinding((ConstraintLayout) rootView, choosePassCover,
          constraintTitle, contentRootLayout, emptyPassLayout, firstChatInputView, nestScrollView,
          passCoverCard, secondChatInputView, softInputPaddingView, specialChooseBtn,
          specialChoosePassLayout, titleBackBtn, tvEmptyPassTitle);
    }
    // Example: if only soft_input_padding_view is absent, the first eight lookups pass, id stays
    // R.id.soft_input_padding_view, and the message ends with package:id/soft_input_padding_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
