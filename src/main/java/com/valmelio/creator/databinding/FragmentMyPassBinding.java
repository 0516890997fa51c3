/*
 * Gives typed access to thirty views of R.layout.fragment_my_pass plus its FrameLayout root. bind
 * passes the root straight to the private constructor, which fills every field with findViewById
 * and checks none of the results. A missing id therefore leaves its field null instead of
 * throwing. One field, empty, is itself a nested binding built from the view with id empty. The
 * inflate overloads inflate without attaching, optionally call addView, then call bind.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmelio.creator.R;

/**
 * View binding of fragment_my_pass.xml.
 */
public final class FragmentMyPassBinding implements ViewBinding {
  /**
   * This field, not the public rootView field, is what getRoot returns.
   */
  @NonNull
  private final android.widget.FrameLayout root;

  /**
   * A LinearLayout found by R.id.root_view inside the tree; it is a different object from root.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout hideContentLayout;

  @NonNull
  public final android.widget.TextView btnClickBack;

  @NonNull
  public final android.widget.LinearLayout searchLayout;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.TextView btnHelp;

  @NonNull
  public final android.widget.TextView btnPassChoose;

  @NonNull
  public final android.widget.TextView btnClose;

  @NonNull
  public final android.widget.TextView btnMyMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSupport;

  @NonNull
  public final android.widget.TextView btnFocusOnMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFocusOn;

  @NonNull
  public final android.widget.TextView btnHistoryMore;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout historyRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout passRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.ExpandableListView expandableList;

  /**
   * Holds a LayoutMyPassEmptyBinding, not a view.
   */
  @NonNull
  public final com.valmelio.creator.databinding.LayoutMyPassEmptyBinding empty;

  @NonNull
  public final android.widget.LinearLayout groupListLayout;

  @NonNull
  public final android.widget.TextView btnGroupListBack;

  @NonNull
  public final android.widget.TextView tvGroupListTitle;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout groupRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView groupRecyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintChoose;

  @NonNull
  public final android.widget.TextView tvSortDefault;

  @NonNull
  public final android.widget.TextView tvSortCreator;

  @NonNull
  public final android.widget.TextView tvSortPurchaseTime;

  @NonNull
  public final android.widget.TextView tvSortLastUpdate;

  @NonNull
  public final android.widget.TextView btnChooseCancel;

  private FragmentMyPassBinding(@NonNull View rootView) {
    // Casting null succeeds, so bind(null) fails on the next line with NullPointerException. A
    // root of another type throws ClassCastException here.
    this.root = (android.widget.FrameLayout) rootView;
    // findViewById checks rootView itself and all its descendants, and returns null when no view
    // has the id. The result is cast at assignment, so a view of the wrong type throws
    // ClassCastException, while a missing one is stored as null.
    this.rootView = rootView.findViewById(R.id.root_view);
    this.hideContentLayout = rootView.findViewById(R.id.hide_content_layout);
    this.btnClickBack = rootView.findViewById(R.id.btn_click_back);
    this.searchLayout = rootView.findViewById(R.id.search_layout);
    this.ivSearch = rootView.findViewById(R.id.iv_search);
    this.btnHelp = rootView.findViewById(R.id.btn_help);
    this.btnPassChoose = rootView.findViewById(R.id.btn_pass_choose);
    this.btnClose = rootView.findViewById(R.id.btn_close);
    this.btnMyMore = rootView.findViewById(R.id.btn_my_more);
    this.rvSupport = rootView.findViewById(R.id.rv_support);
    this.btnFocusOnMore = rootView.findViewById(R.id.btn_focus_on_more);
    this.rvFocusOn = rootView.findViewById(R.id.rv_focus_on);
    this.btnHistoryMore = rootView.findViewById(R.id.btn_history_more);
    this.historyRefreshLayout = rootView.findViewById(R.id.history_refresh_layout);
    this.rvHistory = rootView.findViewById(R.id.rv_history);
    this.passRefreshLayout = rootView.findViewById(R.id.pass_refresh_layout);
    this.recycler = rootView.findViewById(R.id.recycler);
    this.expandableList = rootView.findViewById(R.id.expandable_list);
    // The view with id empty is handed to LayoutMyPassEmptyBinding.bind while this constructor
    // runs. Whatever that bind does with a missing or unexpected view therefore happens during
    // construction of this binding.
    this.empty = com.valmelio.creator.databinding.LayoutMyPassEmptyBinding.bind(rootView.findViewById(R.id.empty));
    this.groupListLayout = rootView.findViewById(R.id.group_list_layout);
    this.btnGroupListBack = rootView.findViewById(R.id.btn_group_list_back);
    this.tvGroupListTitle = rootView.findViewById(R.id.tv_group_list_title);
    this.groupRefreshLayout = rootView.findViewById(R.id.group_refresh_layout);
    this.groupRecyclerView = rootView.findViewById(R.id.group_recycler_view);
    this.constraintChoose = rootView.findViewById(R.id.constraint_choose);
    this.tvSortDefault = rootView.findViewById(R.id.tv_sort_default);
    this.tvSortCreator = rootView.findViewById(R.id.tv_sort_creator);
    this.tvSortPurchaseTime = rootView.findViewById(R.id.tv_sort_purchase_time);
    this.tvSortLastUpdate = rootView.findViewById(R.id.tv_sort_last_update);
    this.btnChooseCancel = rootView.findViewById(R.id.btn_choose_cancel);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPassBinding bind(@NonNull View rootView) {
    // Only wraps the root; all lookups run inside the constructor.
    return new FragmentMyPassBinding(rootView);
  }
}
