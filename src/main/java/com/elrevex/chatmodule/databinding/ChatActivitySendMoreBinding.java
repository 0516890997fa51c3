/*
 * Binds the views of the chat_activity_send_more layout to typed, final fields so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required child by id, fails on
 * the first one that is absent, and otherwise passes them all to the private constructor. The
 * fields are final, so the object reflects the tree as it was found at bind time and does not
 * follow views that are swapped out later. A caller that inflates with attachToParent true must
 * also pass a non-null parent.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;

/**
 * Holds one final reference per required view plus the root; an instance can only come from bind,
 * because the constructor is private.
 */
public final class ChatActivitySendMoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind; it is exposed only through
   * getRoot, not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 按最新
   */
  @NonNull
  public final TextView btnFilterNewMsg;

  /**
   * pass count filter
   */
  @NonNull
  public final TextView btnFilterPassCount;

  /**
   * 按星星数
   */
  @NonNull
  public final TextView btnFilterStar;

  /**
   * 按时间
   */
  @NonNull
  public final TextView btnFilterTime;

  /**
   * setting btn
   */
  @NonNull
  public final TextView btnSetting;

  /**
   * Container found under constraint_title; like every view field here, it is non-null once bind
   * has returned.
   */
  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * filter menu
   */
  @NonNull
  public final ConstraintLayout filterMenu;

  /**
   * pass count filter layout
   */
  @NonNull
  public final ConstraintLayout filterPassCountLayout;

  /**
   * pass count down
   */
  @NonNull
  public final ImageView icCountDown;

  /**
   * pass count up
   */
  @NonNull
  public final ImageView icCountUp;

  /**
   * msg input view
   */
  @NonNull
  public final InputView inputView;

  /**
   * Found under m_recycler_view; bind stores the RecyclerView as it is and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * recording icon
   */
  @NonNull
  public final ImageView recordingIcon;

  /**
   * recording tips
   */
  @NonNull
  public final TextView recordingTips;

  /**
   * title back btn
   */
  @NonNull
  public final AppCompatImageView titleBackBtn;

  /**
   * title name
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Found under voice_recording_view; it is the last lookup in bind, so it is reached only after
   * the other sixteen views were found.
   */
  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Copies each argument into its field without checks, relying on bind to have already rejected
   * any missing view.
   */
  private ChatActivitySendMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFilterNewMsg, @NonNull TextView btnFilterPassCount,
      @NonNull TextView btnFilterStar, @NonNull TextView btnFilterTime,
      @NonNull TextView btnSetting, @NonNull ConstraintLayout constraintTitle,
      @NonNull ConstraintLayout filterMenu, @NonNull ConstraintLayout filterPassCountLayout,
      @NonNull ImageView icCountDown, @NonNull ImageView icCountUp, @NonNull InputView inputView,
      @NonNull RecyclerView mRecyclerView, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull AppCompatImageView titleBackBtn,
      @NonNull TextView tvTitle, @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.btnFilterNewMsg = btnFilterNewMsg;
    this.btnFilterPassCount = btnFilterPassCount;
    this.btnFilterStar = btnFilterStar;
    this.btnFilterTime = btnFilterTime;
    this.btnSetting = btnSetting;
    this.constraintTitle = constraintTitle;
    this.filterMenu = filterMenu;
    this.filterPassCountLayout = filterPassCountLayout;
    this.icCountDown = icCountDown;
    this.icCountUp = icCountUp;
    this.inputView = inputView;
    this.mRecyclerView = mRecyclerView;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.titleBackBtn = titleBackBtn;
    this.tvTitle = tvTitle;
    this.voiceRecordingView = voiceRecordingView;
  }

  /**
   * Returns the same root instance on every call; this is the view to hand to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters have no parent
   * to be resolved against.
   */
  @NonNull
  public static ChatActivitySendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the parent is only consulted for
   * layout parameters. Attaching is done by hand with addView so that the layout's own root, not
   * the parent, reaches bind. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ChatActivitySendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity_send_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 17 views in field order. For example, if btn_filter_star is absent, the first three
   * lookups succeed, the break leaves id holding R.id.btn_filter_star, and the exception names
   * that resource. A root that is not a ConstraintLayout fails at the cast with a
   * ClassCastException instead.
   */
  @NonNull
  public static ChatActivitySendMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Control falls through to the return only when every lookup succeeded; any break lands on the
    // throw below, skipping construction.
    missingId: {
      id = R.id.btn_filter_new_msg;
      TextView btnFilterNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterNewMsg == null) {
        break missingId;
      }

      id = R.id.btn_filter_pass_count;
      TextView btnFilterPassCount = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPassCount == null) {
        break missingId;
      }

      id = R.id.btn_filter_star;
      TextView btnFilterStar = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterStar == null) {
        break missingId;
      }

      id = R.id.btn_filter_time;
      TextView btnFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTime == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      ConstraintLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.filter_pass_count_layout;
      ConstraintLayout filterPassCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterPassCountLayout == null) {
        break missingId;
      }

      id = R.id.ic_count_down;
      ImageView icCountDown = ViewBindings.findChildViewById(rootView, id);
      if (icCountDown == null) {
        break missingId;
      }

      id = R.id.ic_count_up;
      ImageView icCountUp = ViewBindings.findChildViewById(rootView, id);
      if (icCountUp == null) {
        break missingId;
      }

      id = R.id.input_view;
      // The inferred generic cast happens here, so a view with this id that is not an InputView
      // raises a ClassCastException rather than returning null.
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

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

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // Every local is known to be non-null at this point, which matches the @NonNull contract the
      // fields advertise.
      return new ChatActivitySendMoreBinding((ConstraintLayout) rootView, btnFilterNewMsg,
          btnFilterPassCount, btnFilterStar, btnFilterTime, btnSetting, constraintTitle, filterMenu,
          filterPassCountLayout, icCountDown, icCountUp, inputView, mRecyclerView, recordingIcon,
          recordingTips, titleBackBtn, tvTitle, voiceRecordingView);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable. This call
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name of
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
