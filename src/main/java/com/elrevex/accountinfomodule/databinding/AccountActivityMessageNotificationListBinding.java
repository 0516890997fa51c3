/*
 * Binds the message notification list screen layout to typed view references. `inflate` builds the
 * view tree from `R.layout.account_activity_message_notification_list` and hands its root to
 * `bind`. `bind` looks up the five required children and fails at once if any is absent. The
 * resulting object holds final references to the back button, title bar, title text, refresh
 * layout and recycler list, plus the `ConstraintLayout` root that `getRoot` returns. Callers
 * usually inflate once, set `getRoot` as the content view, and then use the public fields instead
 * of calling `findViewById` again.
 */
package com.elrevex.accountinfomodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.accountinfomodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AccountActivityMessageNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from `bind`, which has already checked that each argument was
   * found in the tree.
   */
  private AccountActivityMessageNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintTitle,
      @NonNull RecyclerView contentRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintTitle = constraintTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing `parent` only so that its layout params get generated.
    // Attaching happens separately below, so `bind` sees the same root either way. When
    // `attachToParent` is true, `parent` must be non-null or `addView` fails.
    View root = inflater.inflate(R.layout.account_activity_message_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityMessageNotificationListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first null. For example, if `btn_back` and
    // `constraint_title` exist but `content_recycler_view` does not, the break leaves `id` at
    // `R.id.content_recycler_view` and the message names that entry.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_smart_refresh_layout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a `ConstraintLayout`; a root of any other
      // type throws `ClassCastException` here.
      return new AccountActivityMessageNotificationListBinding((ConstraintLayout) rootView, btnBack,
          constraintTitle, contentRecyclerView, mSmartRefreshLayout, tvTitle);
    }
    // Reached only through a break. `getResourceName` turns the failing id into the
    // package:type/entry form shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
