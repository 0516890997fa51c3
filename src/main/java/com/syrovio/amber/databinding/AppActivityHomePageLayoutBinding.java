/*
 * Binds the app_activity_home_page_layout view tree, which holds two frame containers and a tab
 * view, to typed fields. inflate builds the tree and hands its root to bind. bind resolves the
 * three ids in order and stops at the first one it cannot find, throwing a NullPointerException
 * with that id's resource name. Two of the ids come from the app's R class, and the third comes
 * from the resourcelib module's R class.
 */
package com.syrovio.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.R;
import com.valmelio.businessmudule.widget.tab.HomeBtmTabLayoutView;

public final class AppActivityHomePageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Its type, HomeBtmTabLayoutView, comes from the com.valmelio.businessmudule package.
   * findChildViewById is generic, so the assignment in bind casts implicitly, and a view of
   * another class under that id would throw ClassCastException there.
   */
  @NonNull
  public final HomeBtmTabLayoutView mHomeBtmTabLayoutView;

  @NonNull
  public final FrameLayout musicPlayerMenuContainer;

  private AppActivityHomePageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull HomeBtmTabLayoutView mHomeBtmTabLayoutView,
      @NonNull FrameLayout musicPlayerMenuContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.mHomeBtmTabLayoutView = mHomeBtmTabLayoutView;
    this.musicPlayerMenuContainer = musicPlayerMenuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not yet attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is left to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_home_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityHomePageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mHomeBtmTabLayoutView;
      HomeBtmTabLayoutView mHomeBtmTabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mHomeBtmTabLayoutView == null) {
        break missingId;
      }

      // This id comes from the com.valmelio.resourcelib R class, not the app's. Renaming it in that
      // module's resources breaks this lookup at compile time.
      id = com.valmelio.resourcelib.R.id.music_player_menu_container;
      FrameLayout musicPlayerMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerMenuContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's top-level
      // element to be a ConstraintLayout.
      return new AppActivityHomePageLayoutBinding((ConstraintLayout) rootView, frameContainer,
          mHomeBtmTabLayoutView, musicPlayerMenuContainer);
    }
    // The resource name is read from the root's own Resources, so it resolves the resourcelib id
    // as well as the app's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
