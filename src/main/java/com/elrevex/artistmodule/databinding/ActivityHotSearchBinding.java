/*
 * Binds artist_activity_hot_search: under a LinearLayout root it finds a back ImageView, an input
 * EditText, a close ImageView, and two RecyclerViews, one for hot entries and one for results.
 * bind checks them in that order and returns a binding only when all five are present. Otherwise
 * it throws a NullPointerException naming the first id it failed on. Both inflate overloads end in
 * bind, so they fail the same way.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_activity_hot_search. */
public final class ActivityHotSearchBinding implements ViewBinding {
  /**
   * getRoot returns this field, while the other fields are public and read directly.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerResult;

  private ActivityHotSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.EditText etInput, @NonNull android.widget.ImageView ivClose, @NonNull androidx.recyclerview.widget.RecyclerView recyclerHot, @NonNull androidx.recyclerview.widget.RecyclerView recyclerResult) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.recyclerHot = recyclerHot;
    this.recyclerResult = recyclerResult;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from XML are not applied, since the inflater
   * has no container to build params from.
   */
  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_activity_hot_search, parent, false);
    // Attaching is left to this addView, after inflate was called with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.et_input;
      android.widget.EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.iv_close;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      // recycler_hot and recycler_result are two distinct ids, and both must be present for bind
      // to succeed.
      id = R.id.recycler_hot;
      androidx.recyclerview.widget.RecyclerView recyclerHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHot == null) {
        break missingId;
      }
      id = R.id.recycler_result;
      androidx.recyclerview.widget.RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }
      // rootView is cast only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException and not as a missing view.
      return new ActivityHotSearchBinding((android.widget.LinearLayout) rootView, ivBack, etInput, ivClose, recyclerHot, recyclerResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
