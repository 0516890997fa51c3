/*
 * Binds the views of the chat_activity_chat layout to typed fields. Both inflate overloads build
 * the tree and delegate to bind. Bind finds each required child by id and then calls the private
 * constructor, or throws, naming the first missing id. The bound set covers the title bar, a
 * RecyclerView wrapped by a SmartRefreshLayout, an EditText with send, voice, emoji and audio
 * record controls, and a bottom menu layout. Unlike the other children, rootLayout is not looked
 * up but is the root view itself.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All public fields are final and guaranteed non-null, since construction happens only after bind
 * has checked each of them.
 */
public final class ChatActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btmMenuLayout;

  @NonNull
  public final AppCompatButton btnAudioRecord;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView btnSendVoice;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the same object as rootView and getRoot, under a public name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes the root twice, once as rootView and once as
   * rootLayout.
   */
  private ChatActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btmMenuLayout, @NonNull AppCompatButton btnAudioRecord,
      @NonNull ImageView btnEmoji, @NonNull AppCompatButton btnSend, @NonNull ImageView btnSendVoice,
      @NonNull RecyclerView chatRecyclerView, @NonNull ConstraintLayout constraintTitle,
      @NonNull EditText inputView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btmMenuLayout = btmMenuLayout;
    this.btnAudioRecord = btnAudioRecord;
    this.btnEmoji = btnEmoji;
    this.btnSend = btnSend;
    this.btnSendVoice = btnSendVoice;
    this.chatRecyclerView = chatRecyclerView;
    this.constraintTitle = constraintTitle;
    this.inputView = inputView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.titleBackBtn = titleBackBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params when non-null; attaching is always deferred to the
    // addView call below.
    View root = inflater.inflate(R.layout.chat_activity_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must supply a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so after a break id names the first missing
    // view. For example, if chat_recycler_view is absent, the five earlier lookups pass and the
    // message names chat_recycler_view, not any later view.
    missingId: {
      id = R.id.btm_menu_layout;
      ConstraintLayout btmMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_audio_record;
      AppCompatButton btnAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioRecord == null) {
        break missingId;
      }

      id = R.id.btn_emoji;
      ImageView btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_voice;
      ImageView btnSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVoice == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Typed as SmartRefreshLayout, so the view under this id must be one; a different class
      // fails with ClassCastException instead of the missing-view message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken directly from the root instead of searched for, because the child lookup only
      // inspects descendants and would never return the root itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is reassigned here, so a missing titleBackBtn is reported correctly even though the
      // rootLayout step left id unchanged.
      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it must be a ConstraintLayout, which
      // the earlier rootLayout cast has already enforced.
      return new ChatActivityChatBinding((ConstraintLayout) rootView, btmMenuLayout, btnAudioRecord,
          btnEmoji, btnSend, btnSendVoice, chatRecyclerView, constraintTitle, inputView,
          refreshLayout, rootLayout, titleBackBtn, tvTitle);
    }
    // Converts the failing id to its resource name so the thrown message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
