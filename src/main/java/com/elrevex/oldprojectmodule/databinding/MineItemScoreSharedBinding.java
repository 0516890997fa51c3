/*
 * Wraps one inflated copy of the mine_item_score_shared layout and exposes its views as final,
 * typed fields, so callers never repeat id lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind resolves each required child by id in a fixed order and passes them
 * to the private constructor. The root must be a ConstraintLayout, and it is kept both behind
 * getRoot and as the public constraint field.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class MineItemScoreSharedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRedBottom;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivScoreBottom;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelSubName;

  @NonNull
  public final TextView tvHasCoin;

  @NonNull
  public final TextView tvHasCoinTxt;

  @NonNull
  public final TextView tvHasRed;

  @NonNull
  public final TextView tvHasRedTxt;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View view;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * already non-null when it is built.
   */
  private MineItemScoreSharedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView ivAvatar, @NonNull ImageView ivRed,
      @NonNull ImageView ivRedBottom, @NonNull ImageView ivScore,
      @NonNull ImageView ivScoreBottom, @NonNull TextView tvChannelName,
      @NonNull TextView tvChannelSubName, @NonNull TextView tvHasCoin,
      @NonNull TextView tvHasCoinTxt, @NonNull TextView tvHasRed, @NonNull TextView tvHasRedTxt,
      @NonNull TextView tvRed, @NonNull TextView tvScore, @NonNull View view) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivAvatar = ivAvatar;
    this.ivRed = ivRed;
    this.ivRedBottom = ivRedBottom;
    this.ivScore = ivScore;
    this.ivScoreBottom = ivScoreBottom;
    this.tvChannelName = tvChannelName;
    this.tvChannelSubName = tvChannelSubName;
    this.tvHasCoin = tvHasCoin;
    this.tvHasCoinTxt = tvHasCoinTxt;
    this.tvHasRed = tvHasRed;
    this.tvHasRedTxt = tvHasRedTxt;
    this.tvRed = tvRed;
    this.tvScore = tvScore;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemScoreSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ size attributes are dropped and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemScoreSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so the inflater returns
    // the layout's own root rather than parent, while parent still supplies LayoutParams. The
    // addView call below then does the attaching, and passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.mine_item_score_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemScoreSharedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below. id still holds the id that was being searched. For example, if iv_avatar and
    // iv_red are found but iv_red_bottom is not, the error names iv_red_bottom and the later ids
    // are never searched.
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException, before any id
      // lookup.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class fails with a ClassCastException instead of returning null.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_red_bottom;
      ImageView ivRedBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRedBottom == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_score_bottom;
      ImageView ivScoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBottom == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_sub_name;
      TextView tvChannelSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelSubName == null) {
        break missingId;
      }

      id = R.id.tv_has_coin;
      TextView tvHasCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCoin == null) {
        break missingId;
      }

      id = R.id.tv_has_coin_txt;
      TextView tvHasCoinTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCoinTxt == null) {
        break missingId;
      }

      id = R.id.tv_has_red;
      TextView tvHasRed = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRed == null) {
        break missingId;
      }

      id = R.id.tv_has_red_txt;
      TextView tvHasRedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRedTxt == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MineItemScoreSharedBinding((ConstraintLayout) rootView, constraint, ivAvatar,
          ivRed, ivRedBottom, ivScore, ivScoreBottom, tvChannelName, tvChannelSubName, tvHasCoin,
          tvHasCoinTxt, tvHasRed, tvHasRedTxt, tvRed, tvScore, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
