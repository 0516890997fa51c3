/*
 * Binds the layout_my_pass_header layout. inflate builds the tree and bind passes the root to the
 * constructor, which fills nine fields with plain findViewById calls. Nothing here throws when a
 * view is missing.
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
 * View binding of layout_my_pass_header.xml.
 */
public final class LayoutMyPassHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout root;

  @NonNull
  public final android.widget.TextView searchBar;

  @NonNull
  public final android.widget.TextView tvPassCount;

  @NonNull
  public final android.widget.TextView tvPassTotalPrice;

  @NonNull
  public final android.widget.LinearLayout btnCrowdFunding;

  @NonNull
  public final android.widget.TextView tvCrowdFundingCount;

  @NonNull
  public final android.widget.LinearLayout sortCloseLayout;

  @NonNull
  public final android.widget.LinearLayout btnSort;

  @NonNull
  public final android.widget.TextView tvSortType;

  @NonNull
  public final android.widget.TextView btnSortBack;

  /**
   * findViewById also matches the root itself and returns null when no view has the id. A field
   * whose id is absent from the layout is therefore left null, and using it fails later with a
   * NullPointerException rather than at bind time.
   */
  private LayoutMyPassHeaderBinding(@NonNull View rootView) {
    this.root = (android.widget.LinearLayout) rootView;
    // Each assignment casts the found View to the field's type, so a view of the wrong class
    // throws ClassCastException here.
    this.searchBar = rootView.findViewById(R.id.search_bar);
    this.tvPassCount = rootView.findViewById(R.id.tv_pass_count);
    this.tvPassTotalPrice = rootView.findViewById(R.id.tv_pass_total_price);
    this.btnCrowdFunding = rootView.findViewById(R.id.btn_crowd_funding);
    this.tvCrowdFundingCount = rootView.findViewById(R.id.tv_crowd_funding_count);
    this.sortCloseLayout = rootView.findViewById(R.id.sort_close_layout);
    this.btnSort = rootView.findViewById(R.id.btn_sort);
    this.tvSortType = rootView.findViewById(R.id.tv_sort_type);
    this.btnSortBack = rootView.findViewById(R.id.btn_sort_back);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMyPassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPassHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Adding to it happens below when attachToParent is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_pass_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPassHeaderBinding bind(@NonNull View rootView) {
    return new LayoutMyPassHeaderBinding(rootView);
  }
}
