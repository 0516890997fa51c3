/*
 * Binds the views of the app_activity_change_language layout to typed fields, so callers need no
 * id lookups of their own. Both inflate overloads build the view tree from
 * R.layout.app_activity_change_language and pass its root to bind. Callers that already have a
 * tree inflated from that layout can call bind directly. bind finds every required id before it
 * runs the private constructor, so a binding never holds a null view, and a missing id ends in a
 * NullPointerException instead.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;

public final class AppActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tabChinese;

  @NonNull
  public final TextView tabEnglish;

  @NonNull
  public final TextView tabTest;

  private AppActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputView, @NonNull View lineView, @NonNull TextView tabChinese,
      @NonNull TextView tabEnglish, @NonNull TextView tabTest) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.lineView = lineView;
    this.tabChinese = tabChinese;
    this.tabEnglish = tabEnglish;
    this.tabTest = tabTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds the
    // id that failed. For example, if tab_english is absent, inputView, lineView and tabChinese
    // are found, id equals R.id.tab_english at the break, and the message names it.
    missingId: {
      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tab_chinese;
      TextView tabChinese = ViewBindings.findChildViewById(rootView, id);
      if (tabChinese == null) {
        break missingId;
      }

      id = R.id.tab_english;
      TextView tabEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tabEnglish == null) {
        break missingId;
      }

      id = R.id.tab_test;
      TextView tabTest = ViewBindings.findChildViewById(rootView, id);
      if (tabTest == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AppActivityChangeLanguageBinding((ConstraintLayout) rootView, inputView, lineView,
          tabChinese, tabEnglish, tabTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
