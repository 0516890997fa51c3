/*
 * Holds the views of the activity_recommend_pass_income layout as typed final fields. Both inflate
 * methods end in bind, and bind can also be called on a root that is already inflated. bind looks
 * up seven required children by ID in a fixed order. It builds an instance only when every lookup
 * succeeds; otherwise it throws and names the first ID it could not find.
 */
package com.elrevex.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elrevex.minemodule.R;
import com.elrevex.resourcelib.widget.CustomCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRecommendPassIncomeBinding implements ViewBinding {
  @NonNull
  private final CustomCoordinatorLayout rootView;

  /**
   * This is the same object as rootView: bind passes the cast root for both arguments, so
   * touchLayout and getRoot() always return one view.
   */
  @NonNull
  public final CustomCoordinatorLayout touchLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView walletInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tabRecommend;

  @NonNull
  public final TextView tabAll;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private ActivityRecommendPassIncomeBinding(@NonNull CustomCoordinatorLayout rootView, @NonNull CustomCoordinatorLayout touchLayout, @NonNull AppBarLayout appBar, @NonNull ImageView backButton, @NonNull TextView walletInfo, @NonNull TextView description, @NonNull TextView tabRecommend, @NonNull TextView tabAll, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.touchLayout = touchLayout;
    this.appBar = appBar;
    this.backButton = backButton;
    this.walletInfo = walletInfo;
    this.description = description;
    this.tabRecommend = tabRecommend;
    this.tabAll = tabAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CustomCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendPassIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout parameters from, so
    // the layout attributes on the XML root are not applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendPassIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. parent only supplies layout
    // parameters, and attaching happens below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_recommend_pass_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendPassIncomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the failing ID. For
    // example, if app_bar and back_button exist but wallet_info does not, the block exits at
    // wallet_info and the later four views are never looked up.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants and returns null when none has this ID.
      // If the view with the ID has another type, assigning it to the typed local throws
      // ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.wallet_info;
      TextView walletInfo = ViewBindings.findChildViewById(rootView, id);
      if (walletInfo == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.tab_recommend;
      TextView tabRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommend == null) {
        break missingId;
      }
      id = R.id.tab_all;
      TextView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // A root that is not a CustomCoordinatorLayout throws ClassCastException here, and only
      // after all seven children were found.
      return new ActivityRecommendPassIncomeBinding((CustomCoordinatorLayout) rootView, (CustomCoordinatorLayout) rootView, appBar, backButton, walletInfo, description, tabRecommend, tabAll, viewPager);
    }
    // getResourceName turns the int ID into its full resource name for the message. The label and
    // this local share the name missingId, which Java allows because labels are a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
