/*
 * Wraps the chat_react_dialog_layout layout: a LinearLayout root holding a RecyclerView and a
 * ViewPager2, both found by ID. inflate builds the tree and passes it to bind. bind resolves both
 * children in turn and throws, naming the ID, as soon as one is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatReactDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reactCategoryList;

  @NonNull
  public final ViewPager2 reactViewPager;

  private ChatReactDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reactCategoryList, @NonNull ViewPager2 reactViewPager) {
    this.rootView = rootView;
    this.reactCategoryList = reactCategoryList;
    this.reactViewPager = reactViewPager;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReactDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so attaching stays under this method's control. The later
   * addView call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ChatReactDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_react_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReactDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.react_category_list;
      RecyclerView reactCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (reactCategoryList == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both children were missing the error would name
      // react_category_list, the first one checked. If only the pager is missing, id holds
      // react_view_pager at the break, and that name goes into the message.
      id = R.id.react_view_pager;
      ViewPager2 reactViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reactViewPager == null) {
        break missingId;
      }

      return new ChatReactDialogLayoutBinding((LinearLayout) rootView, reactCategoryList,
          reactViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
