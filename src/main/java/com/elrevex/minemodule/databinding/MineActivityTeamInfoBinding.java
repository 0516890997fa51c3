/*
 * Maps the eleven child views of mine_activity_team_info, plus its LinearLayout root, to final
 * typed fields. Control goes from inflate to bind to the private constructor. bind searches for
 * each id in declaration order, from avatarBackground to emptyLayoutView, and throws at the first
 * one it cannot find. A returned binding therefore always holds every view, whatever the layout's
 * current visibility settings.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.minemodule.R;
import com.elrevex.minemodule.widget.TeamMembersView;

public final class MineActivityTeamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarBackground;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView groupSummaryText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView ruleText;

  /**
   * bind requires both teamGroupView and emptyLayoutView to exist in the layout. No visibility is
   * set here, so choosing which one shows is up to the code using the binding.
   */
  @NonNull
  public final NestedScrollView teamGroupView;

  /**
   * TeamMembersView is a widget from this module. The view with id team_members_view must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TeamMembersView teamMembersView;

  @NonNull
  public final TextView emptyLayoutView;

  private MineActivityTeamInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarBackground, @NonNull ImageView backView, @NonNull ImageView avatarView, @NonNull TextView nicknameText, @NonNull TextView groupSummaryText, @NonNull TextView memberCountText, @NonNull TextView integralText, @NonNull TextView ruleText, @NonNull NestedScrollView teamGroupView, @NonNull TeamMembersView teamMembersView, @NonNull TextView emptyLayoutView) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.backView = backView;
    this.avatarView = avatarView;
    this.nicknameText = nicknameText;
    this.groupSummaryText = groupSummaryText;
    this.memberCountText = memberCountText;
    this.integralText = integralText;
    this.ruleText = ruleText;
    this.teamGroupView = teamGroupView;
    this.teamMembersView = teamMembersView;
    this.emptyLayoutView = emptyLayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is always off in this call.
    // The optional addView below then attaches the root, so bind always receives the inflated
    // root. Passing attachToParent true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityTeamInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it still names the view that returned
    // null. The code after the block relies on this to build its message. Lookups stop at the
    // first failure.
    missingId: {
      id = R.id.avatar_background;
      ImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }
      id = R.id.group_summary_text;
      TextView groupSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryText == null) {
        break missingId;
      }
      id = R.id.member_count_text;
      TextView memberCountText = ViewBindings.findChildViewById(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }
      id = R.id.integral_text;
      TextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }
      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }
      id = R.id.team_group_view;
      NestedScrollView teamGroupView = ViewBindings.findChildViewById(rootView, id);
      if (teamGroupView == null) {
        break missingId;
      }
      // A view found under the right id but of the wrong class does not reach the missing-id path.
      // The implicit cast on assignment throws ClassCastException first.
      id = R.id.team_members_view;
      TeamMembersView teamMembersView = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersView == null) {
        break missingId;
      }
      id = R.id.empty_layout_view;
      TextView emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // Only reached once all eleven lookups have returned views. The root must itself be a
      // LinearLayout for the cast to succeed.
      return new MineActivityTeamInfoBinding((LinearLayout) rootView, avatarBackground, backView, avatarView, nicknameText, groupSummaryText, memberCountText, integralText, ruleText, teamGroupView, teamMembersView, emptyLayoutView);
    }
    // Converts the saved id into its full resource name, in the form package:id/entry. The
    // NullPointerException message then identifies the absent view, for example one ending in
    // id/empty_layout_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
