/*
 * Inflates or wraps the pop-up room-setting layout and gives callers typed references to its three
 * TextView buttons and the three plain views paired with them, all under a LinearLayout root. Both
 * inflate overloads end in bind. bind resolves every child by id once and stores it in a final
 * field, so callers read views from this object instead of searching the tree again. bind must
 * receive the layout's own root: it casts that root to LinearLayout and throws an exception naming
 * the first id it cannot find.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of creator_pop_room_setting.xml.
 */
public final class PopRoomSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the same view object that was passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOnlyFans;

  @NonNull
  public final View onlyFansLine;

  @NonNull
  public final TextView btnAllUser;

  @NonNull
  public final View allUserLine;

  @NonNull
  public final TextView btnCloseRoom;

  @NonNull
  public final View closeRoomLine;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of a
   * constructed binding is null.
   */
  private PopRoomSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOnlyFans, @NonNull View onlyFansLine, @NonNull TextView btnAllUser, @NonNull View allUserLine, @NonNull TextView btnCloseRoom, @NonNull View closeRoomLine) {
    this.rootView = rootView;
    this.btnOnlyFans = btnOnlyFans;
    this.onlyFansLine = onlyFansLine;
    this.btnAllUser = btnAllUser;
    this.allUserLine = allUserLine;
    this.btnCloseRoom = btnCloseRoom;
    this.closeRoomLine = closeRoomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent-derived layout
    // params and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets the inflater build layout params for
    // the root. Attachment happens separately below, and when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.creator_pop_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Lookups run in declaration order, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_only_fans;
      TextView btnOnlyFans = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlyFans == null) {
        break missingId;
      }
      id = R.id.only_fans_line;
      View onlyFansLine = ViewBindings.findChildViewById(rootView, id);
      if (onlyFansLine == null) {
        break missingId;
      }
      id = R.id.btn_all_user;
      TextView btnAllUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAllUser == null) {
        break missingId;
      }
      id = R.id.all_user_line;
      View allUserLine = ViewBindings.findChildViewById(rootView, id);
      if (allUserLine == null) {
        break missingId;
      }
      id = R.id.btn_close_room;
      TextView btnCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRoom == null) {
        break missingId;
      }
      id = R.id.close_room_line;
      View closeRoomLine = ViewBindings.findChildViewById(rootView, id);
      if (closeRoomLine == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new PopRoomSettingBinding((LinearLayout) rootView, btnOnlyFans, onlyFansLine, btnAllUser, allUserLine, btnCloseRoom, closeRoomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
