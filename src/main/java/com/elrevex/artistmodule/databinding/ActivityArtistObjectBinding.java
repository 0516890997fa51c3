/*
 * Gives typed access to the seven child views of activity_artist_object under its LinearLayout
 * root: a title bar with back and share buttons, a RecyclerView, and a bottom ConstraintLayout
 * with two TextViews. bind checks the ids in the order title bar, back, share, list, bottom
 * layout, relation button, bottom button. It stops at the first one not found, so the error names
 * only that id even if later ones are also missing. inflate creates the tree from the layout and
 * goes through the same bind.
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

/** Binding for R.layout.activity_artist_object. */
public final class ActivityArtistObjectBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it as the
   * LinearLayout type.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout titleBar;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnShare;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final android.widget.TextView relationButton;

  @NonNull
  public final android.widget.TextView bottomButton;

  private ActivityArtistObjectBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout titleBar, @NonNull android.widget.ImageView btnBack, @NonNull android.widget.ImageView btnShare, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout, @NonNull android.widget.TextView relationButton, @NonNull android.widget.TextView bottomButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.relationButton = relationButton;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityArtistObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artist_object, parent, false);
    // Attaching is done by hand after inflate was told false, so the tree is built the same way
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistObjectBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups must succeed before the constructor runs. Any null breaks out with id
    // still set to the view that failed.
    missingId: {
      id = R.id.title_bar;
      android.widget.LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.btn_back;
      android.widget.ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_share;
      android.widget.ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.relation_button;
      android.widget.TextView relationButton = ViewBindings.findChildViewById(rootView, id);
      if (relationButton == null) {
        break missingId;
      }
      id = R.id.bottom_button;
      android.widget.TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The cast to LinearLayout runs only after every child is found, so a layout with another
      // root type throws ClassCastException here rather than the missing-view error.
      return new ActivityArtistObjectBinding((android.widget.LinearLayout) rootView, titleBar, btnBack, btnShare, recyclerView, bottomLayout, relationButton, bottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
