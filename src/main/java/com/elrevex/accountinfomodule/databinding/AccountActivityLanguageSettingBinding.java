/*
 * Wraps the account_activity_language_setting layout: an ImageView, a nested ConstraintLayout, a
 * RecyclerView and a TextView under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the four children by id in declaration order and then builds the instance. A
 * missing child raises NullPointerException naming its id.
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

public final class AccountActivityLanguageSettingBinding implements ViewBinding {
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
   * Receives only views already checked by bind; it copies references and validates nothing
   * itself.
   */
  private AccountActivityLanguageSettingBinding(@NonNull ConstraintLayout rootView,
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
  public static AccountActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root keeps no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_activity_language_setting, parent, false);
    // The caller must pass a non-null parent when asking to attach; otherwise addView throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Checked second: if btn_back is found but constraint_title is not, id holds
      // R.id.constraint_title and content_recycler_view and tv_title are never looked up.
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

      // Only reached after all four lookups pass; a rootView that is not a ConstraintLayout fails
      // this cast.
      return new AccountActivityLanguageSettingBinding((ConstraintLayout) rootView, btnBack,
          constraintTitle, contentRecyclerView, tvTitle);
    }
    // The integer id becomes a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
