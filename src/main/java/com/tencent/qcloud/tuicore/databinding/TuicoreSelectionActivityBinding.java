/*
 * Holds typed references to three children of the tuicore_selection_activity layout under its
 * LinearLayout root: an EditText, a TitleBarLayout and a RecyclerView. The inflate overloads build
 * the hierarchy and delegate to bind. bind finds each child by id and throws with the resource
 * name of the first one that is absent.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

public final class TuicoreSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContentEt;

  @NonNull
  public final TitleBarLayout editTitleBar;

  @NonNull
  public final RecyclerView selectList;

  private TuicoreSelectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContentEt, @NonNull TitleBarLayout editTitleBar,
      @NonNull RecyclerView selectList) {
    this.rootView = rootView;
    this.editContentEt = editContentEt;
    this.editTitleBar = editTitleBar;
    this.selectList = selectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuicoreSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The view is added only after inflation, so the
   * inflater can still use parent for layout parameters.
   */
  @NonNull
  public static TuicoreSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuicore_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not looked up but cast. A root that is not a LinearLayout therefore throws
   * ClassCastException, and only after all three lookups succeed.
   */
  @NonNull
  public static TuicoreSelectionActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.edit_content_et;
      EditText editContentEt = ViewBindings.findChildViewById(rootView, id);
      if (editContentEt == null) {
        break missingId;
      }

      id = R.id.edit_title_bar;
      TitleBarLayout editTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (editTitleBar == null) {
        break missingId;
      }

      // Last lookup: if select_list is missing while the first two exist, id holds
      // R.id.select_list when the break runs, and the message names it.
      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      return new TuicoreSelectionActivityBinding((LinearLayout) rootView, editContentEt,
          editTitleBar, selectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
