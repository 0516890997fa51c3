/*
 * Binds the "my account" screen layout, a title bar above a tab indicator and a `ViewPager`, to
 * typed view references. `inflate` creates `R.layout.account_activity_my_account` and passes the
 * root to `bind`. `bind` looks up the back button, title bar, pager, tab indicator and title text
 * in turn and throws if one is missing. The `MagicIndicator` and the `ViewPager` are exposed as
 * separate fields, so any linking between the tabs and the pages is left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrevex.accountinfomodule.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AccountActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances are built only by `bind`, after all five children have been found.
   */
  private AccountActivityMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintTitle,
      @NonNull ViewPager contentViewPager, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintTitle = constraintTitle;
    this.contentViewPager = contentViewPager;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when `attachToParent` is true the root is added
    // manually, which requires a non-null `parent`.
    View root = inflater.inflate(R.layout.account_activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityMyAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each lookup overwrites `id` before testing for null. If the first three views exist but
    // `tab_layout` is missing, the break exits with `id == R.id.tab_layout` and the thrown message
    // names `tab_layout`.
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

      id = R.id.content_view_pager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, otherwise this cast throws before any binding is
      // returned.
      return new AccountActivityMyAccountBinding((ConstraintLayout) rootView, btnBack,
          constraintTitle, contentViewPager, tabLayout, tvTitle);
    }
    // Only the first missing view is reported; later ids are never looked up once a break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
