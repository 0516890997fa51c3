/*
 * Gives typed access to the views of the account_activity_clear_local_cache layout: both inflate
 * overloads end in bind, which finds the back button, title bar, content list and title text by id
 * and passes them to the private constructor. The object only keeps these references in final
 * fields, so a binding always has all four views or is never created.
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

public final class AccountActivityClearLocalCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after each lookup has returned non-null.
   */
  private AccountActivityClearLocalCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintTitle,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintTitle = constraintTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityClearLocalCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, leaving the
    // caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityClearLocalCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_activity_clear_local_cache, parent, false);
    // Adding the root by hand, after an inflate call that never attaches, keeps root pointing at
    // the layout itself; with attachToParent true, a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityClearLocalCacheBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's top-level
      // view to be a ConstraintLayout.
      return new AccountActivityClearLocalCacheBinding((ConstraintLayout) rootView, btnBack,
          constraintTitle, contentRecyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
