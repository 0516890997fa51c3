/*
 * Binds the message detail tree, a LinearLayout root with eleven child views that include two
 * separate RecyclerViews, a FrameLayout area and several LinearLayout and TextView headers.
 * inflate builds the tree from its layout and passes it to bind, which resolves the eleven ids in
 * a fixed order and returns a binding only when every one is present. Because each field is final
 * and non-null, callers can configure both lists and the header views without null checks once a
 * binding exists.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatMinimalistMessageDetailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout backBtnArea;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout messageArea;

  @NonNull
  public final TextView middleTitle;

  /**
   * Only the view is bound here; an adapter and layout manager for this list have to be supplied
   * by the caller, and nothing here sets them.
   */
  @NonNull
  public final RecyclerView readList;

  @NonNull
  public final LinearLayout readStatusArea;

  @NonNull
  public final LinearLayout readTitle;

  /**
   * A separate RecyclerView instance from readList, so it needs its own adapter and layout manager
   * from the caller.
   */
  @NonNull
  public final RecyclerView unreadList;

  @NonNull
  public final LinearLayout unreadTitle;

  /**
   * Declared as plain View, so a view of any class carrying id view_line satisfies the lookup; the
   * same id name in another binding resolves independently because each search is scoped to its
   * own root.
   */
  @NonNull
  public final View viewLine;

  private ChatMinimalistMessageDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backBtn, @NonNull LinearLayout backBtnArea, @NonNull ImageView backIcon,
      @NonNull FrameLayout messageArea, @NonNull TextView middleTitle,
      @NonNull RecyclerView readList, @NonNull LinearLayout readStatusArea,
      @NonNull LinearLayout readTitle, @NonNull RecyclerView unreadList,
      @NonNull LinearLayout unreadTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnArea = backBtnArea;
    this.backIcon = backIcon;
    this.messageArea = messageArea;
    this.middleTitle = middleTitle;
    this.readList = readList;
    this.readStatusArea = readStatusArea;
    this.readTitle = readTitle;
    this.unreadList = unreadList;
    this.unreadTitle = unreadTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistMessageDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built from any container and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistMessageDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so bind always receives the inflated root; a null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.chat_minimalist_message_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistMessageDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so the error names the first missing view. Example: back_btn,
    // back_btn_area and back_icon resolve but message_area does not; id stays R.id.message_area
    // and the seven later ids are never searched.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_area;
      LinearLayout backBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (backBtnArea == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.message_area;
      FrameLayout messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.read_list;
      RecyclerView readList = ViewBindings.findChildViewById(rootView, id);
      if (readList == null) {
        break missingId;
      }

      id = R.id.read_status_area;
      LinearLayout readStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (readStatusArea == null) {
        break missingId;
      }

      id = R.id.read_title;
      LinearLayout readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.unread_list;
      RecyclerView unreadList = ViewBindings.findChildViewById(rootView, id);
      if (unreadList == null) {
        break missingId;
      }

      id = R.id.unread_title;
      LinearLayout unreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (unreadTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast comes last and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ChatMinimalistMessageDetailLayoutBinding((LinearLayout) rootView, backBtn,
          backBtnArea, backIcon, messageArea, middleTitle, readList, readStatusArea, readTitle,
          unreadList, unreadTitle, viewLine);
    }
    // Throwing instead of returning null means a caller never gets a binding with some views
    // unresolved; the message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
