/*
 * Holds typed references to the views of the album-info page layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order. If one is
 * missing, it throws a NullPointerException naming that id; otherwise it returns a binding whose
 * fields all point at found views. The root is cast to CoordinatorLayout, so the layout's top
 * element must be of that type.
 */
package com.elrevex.albummodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.albummodule.R;

/** Binding for R.layout.activity_album_info. */
public final class ActivityAlbumInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a CoordinatorLayout.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView profileImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView profileText;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  /**
   * The module's own SwitchableViewPager, so the element with this id must be of that class.
   */
  @NonNull
  public final com.elrevex.albummodule.widget.SwitchableViewPager viewPager;

  @NonNull
  public final android.widget.LinearLayout bottomBar;

  @NonNull
  public final android.widget.TextView webButton;

  private ActivityAlbumInfoBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.ImageView profileImage, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView profileText, @NonNull android.widget.RelativeLayout titleBar, @NonNull android.widget.ImageView backButton, @NonNull android.widget.TextView titleText, @NonNull com.flyco.tablayout.SlidingTabLayout tabLayout, @NonNull com.elrevex.albummodule.widget.SwitchableViewPager viewPager, @NonNull android.widget.LinearLayout bottomBar, @NonNull android.widget.TextView webButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.profileText = profileText;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
    this.webButton = webButton;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAlbumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still lets the inflater use the parent's
    // layout params. Attaching is done by hand below, only when asked.
    View root = inflater.inflate(R.layout.activity_album_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumInfoBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names exactly the view that was missing.
    int id;
    // The labeled block lets any failed lookup break out to the shared error path. Only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, so each view may sit at any depth under
      // the root.
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.profileImage;
      android.widget.ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.nameText;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.profileText;
      android.widget.TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }
      id = R.id.titleBar;
      android.widget.RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.backButton;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      com.flyco.tablayout.SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      com.elrevex.albummodule.widget.SwitchableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.bottomBar;
      android.widget.LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.webButton;
      android.widget.TextView webButton = ViewBindings.findChildViewById(rootView, id);
      if (webButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityAlbumInfoBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBarLayout, profileImage, nameText, profileText, titleBar, backButton, titleText, tabLayout, viewPager, bottomBar, webButton);
    }
    // getResourceName gives the id's full name in package:id/name form for the message, e.g.
    // ending in id/webButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
