/*
 * Binds the artist_head_auction_record layout: a LinearLayout root with two ImageViews and four
 * TextViews. Either inflate overload builds the tree and passes it to bind. bind finds civ,
 * rank_icon, nickname, amounts, create_time and record_count in that order and constructs the
 * binding only when all six exist.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_head_auction_record. */
public final class HeaderAuctionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found by R.id.civ, the first of the six lookups in bind.
   */
  @NonNull
  public final ImageView civ;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView amounts;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView recordCount;

  /**
   * Private, so instances come only from bind. Every field is therefore one of the six views found
   * under the root, plus the root itself.
   */
  private HeaderAuctionRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView civ, @NonNull ImageView rankIcon, @NonNull TextView nickname, @NonNull TextView amounts, @NonNull TextView createTime, @NonNull TextView recordCount) {
    this.rootView = rootView;
    this.civ = civ;
    this.rankIcon = rankIcon;
    this.nickname = nickname;
    this.amounts = amounts;
    this.createTime = createTime;
    this.recordCount = recordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAuctionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAuctionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the LinearLayout is what bind sees.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.artist_head_auction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAuctionRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching. A break therefore leaves id on the failing lookup, and
      // every later lookup is skipped.
      id = R.id.civ;
      ImageView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }
      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }
      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = R.id.amounts;
      TextView amounts = ViewBindings.findChildViewById(rootView, id);
      if (amounts == null) {
        break missingId;
      }
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }
      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // six children were found.
      return new HeaderAuctionRecordBinding((LinearLayout) rootView, civ, rankIcon, nickname, amounts, createTime, recordCount);
    }
    // For example, with create_time missing but civ through amounts present, the message ends in
    // id/create_time and record_count is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
