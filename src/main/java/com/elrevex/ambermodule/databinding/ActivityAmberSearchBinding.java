/*
 * Holds typed references to the views of the amber_activity_amber_search layout: the back button,
 * the search input with its clear and search buttons, the min and max price inputs, the history
 * block with its tag view, and the recommendation tag view with its next-page button. inflate
 * builds the layout and hands the root to bind, which looks up every view by ID and constructs the
 * binding only when all of them are found. A missing view ends bind with a NullPointerException
 * naming that ID, so any binding that exists has all of its fields set.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.resourcelib.widget.HotTagsView;

import com.elrevex.ambermodule.R;

/**
 * Binds amber_activity_amber_search (the amber search page).
 */
public final class ActivityAmberSearchBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the root view to LinearLayout, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageView btnClearInput;

  @NonNull
  public final FrameLayout searchBtnBg;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final EditText maxPriceInput;

  @NonNull
  public final TextView clearPriceBtn;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final TextView clearHistoryBtn;

  @NonNull
  public final HotTagsView historyHotTagsView;

  @NonNull
  public final TextView nextPageBtn;

  @NonNull
  public final HotTagsView recommendTagsView;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private ActivityAmberSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull EditText inputView, @NonNull ImageView btnClearInput, @NonNull FrameLayout searchBtnBg, @NonNull TextView searchBtn, @NonNull EditText minPriceInput, @NonNull EditText maxPriceInput, @NonNull TextView clearPriceBtn, @NonNull LinearLayout searchHistoryLayout, @NonNull TextView clearHistoryBtn, @NonNull HotTagsView historyHotTagsView, @NonNull TextView nextPageBtn, @NonNull HotTagsView recommendTagsView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inputView = inputView;
    this.btnClearInput = btnClearInput;
    this.searchBtnBg = searchBtnBg;
    this.searchBtn = searchBtn;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
    this.clearPriceBtn = clearPriceBtn;
    this.searchHistoryLayout = searchHistoryLayout;
    this.clearHistoryBtn = clearHistoryBtn;
    this.historyHotTagsView = historyHotTagsView;
    this.nextPageBtn = nextPageBtn;
    this.recommendTagsView = recommendTagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching, so inflate returns the
    // layout root itself rather than the parent; the parent only supplies LayoutParams, and the
    // root is then added by hand if asked.
    View root = inflater.inflate(R.layout.amber_activity_amber_search, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmberSearchBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up, so after a failed lookup it names the missing
    // view.
    int id;
    // Labeled block: each null check breaks out past the return to the error below. Views are
    // checked in this order, so only the first missing one is reported.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the views under rootView, not rootView itself.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      id = R.id.btn_clear_input;
      ImageView btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }
      id = R.id.search_btn_bg;
      FrameLayout searchBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnBg == null) {
        break missingId;
      }
      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }
      id = R.id.min_price_input;
      EditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }
      id = R.id.max_price_input;
      EditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInput == null) {
        break missingId;
      }
      id = R.id.clear_price_btn;
      TextView clearPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearPriceBtn == null) {
        break missingId;
      }
      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }
      id = R.id.clear_history_btn;
      TextView clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }
      id = R.id.history_hot_tags_view;
      HotTagsView historyHotTagsView = ViewBindings.findChildViewById(rootView, id);
      if (historyHotTagsView == null) {
        break missingId;
      }
      id = R.id.next_page_btn;
      TextView nextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPageBtn == null) {
        break missingId;
      }
      id = R.id.recommend_tags_view;
      HotTagsView recommendTagsView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTagsView == null) {
        break missingId;
      }
      return new ActivityAmberSearchBinding((LinearLayout) rootView, backBtn, inputView, btnClearInput, searchBtnBg, searchBtn, minPriceInput, maxPriceInput, clearPriceBtn, searchHistoryLayout, clearHistoryBtn, historyHotTagsView, nextPageBtn, recommendTagsView);
    }
    // getResourceName gives the full name, of the form package:id/back_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
