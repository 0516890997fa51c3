/*
 * Binds the language-choice row layout. bind resolves four child views by id and reuses the
 * ConstraintLayout root itself as itemRootLayout. The inflate overloads inflate the layout without
 * attaching it, add it to the parent on request, and then delegate to bind. bind throws a
 * NullPointerException that names the first id it cannot find.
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

import com.elrevex.accountinfomodule.R;

public final class AccountItemViewChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final View itemLine;

  /**
   * Refers to the same object as rootView; bind assigns the cast root here and does not search for
   * a child.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final ImageView itemSelectedImg;

  @NonNull
  public final TextView tvLanguageName;

  private AccountItemViewChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icLanguage, @NonNull View itemLine,
      @NonNull ConstraintLayout itemRootLayout, @NonNull ImageView itemSelectedImg,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.icLanguage = icLanguage;
    this.itemLine = itemLine;
    this.itemRootLayout = itemRootLayout;
    this.itemSelectedImg = itemSelectedImg;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemViewChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemViewChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's top view. When attachToParent is true,
    // the view is added with addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.account_item_view_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemViewChooseLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in the order ic_language, item_line, item_selected_img, tv_language_name. If
    // both item_line and tv_language_name are absent, only item_line is reported, because the
    // block exits at the first null.
    missingId: {
      id = R.id.ic_language;
      ImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById skips the root view itself. This cast
      // runs before the last two lookups, so a root of another type fails with ClassCastException
      // before those ids are checked.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_selected_img;
      ImageView itemSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedImg == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new AccountItemViewChooseLanguageBinding((ConstraintLayout) rootView, icLanguage,
          itemLine, itemRootLayout, itemSelectedImg, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
