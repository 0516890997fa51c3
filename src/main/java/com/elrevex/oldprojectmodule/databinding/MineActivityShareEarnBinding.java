/*
 * Holds typed references to the views of layout mine_activity_share_earn. Both inflate overloads
 * load that layout and pass its root to bind, which looks up four child views by id and hands
 * them, with the root, to the private constructor. bind throws instead of returning a partial
 * result, so every binding it returns has all five fields set. getRoot gives back the same root
 * that bind received.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineActivityShareEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  private MineActivityShareEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatImageView titleBackBtn) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.recycler = recycler;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBackBtn = titleBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from any parent and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the layout root rather than the parent; attaching is done by addView below
    // instead.
    View root = inflater.inflate(R.layout.mine_activity_share_earn, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityShareEarnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Lookups run in field order and stop at the first miss: if constraint_title is found
    // but recycler is not, id is R.id.recycler when the block is left.
    missingId: {
      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      AppCompatImageView titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root itself to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new MineActivityShareEarnBinding((ConstraintLayout) rootView, constraintTitle,
          recycler, smartRefreshLayout, titleBackBtn);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
