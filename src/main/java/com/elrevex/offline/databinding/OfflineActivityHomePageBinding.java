/*
 * Holds typed references to the views of the offline home page layout, so callers do not repeat id
 * lookups. inflate inflates the layout detached and hands its root to bind; callers can also pass
 * an already inflated root to bind directly. bind looks up each required child by id in a fixed
 * order and builds the instance only when every one is found. The first missing view stops the
 * search and raises a NullPointerException that names that id's resource.
 */
package com.elrevex.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.offline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OfflineActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btmPaddingLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final FrameLayout musicPlayerMenuContainer;

  /**
   * Same object as rootView; bind fills both from the root it is given.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private OfflineActivityHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btmPaddingLayout, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout constraintTitle, @NonNull RecyclerView contentRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull FrameLayout musicPlayerMenuContainer, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btmPaddingLayout = btmPaddingLayout;
    this.btnBack = btnBack;
    this.constraintTitle = constraintTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.musicPlayerMenuContainer = musicPlayerMenuContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching
    // separately means bind always gets the inflated root; an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.offline_activity_home_page, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is dereferenced here, so passing attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineActivityHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break in this labeled block skips the return and goes to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.btm_padding_layout;
      FrameLayout btmPaddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmPaddingLayout == null) {
        break missingId;
      }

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

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // This id is read from another package's R class, not this module's, so the layout has to
      // use that package's id for this view.
      id = com.valmelio.resourcelib.R.id.music_player_menu_container;
      FrameLayout musicPlayerMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerMenuContainer == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new OfflineActivityHomePageBinding((ConstraintLayout) rootView, btmPaddingLayout,
          btnBack, constraintTitle, contentRecyclerView, mSmartRefreshLayout,
          musicPlayerMenuContainer, rootLayout);
    }
    // getResourceName turns the failing id into its package:type/name form for the message, e.g. a
    // missing btn_back is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
