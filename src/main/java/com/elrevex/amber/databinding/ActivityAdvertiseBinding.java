/*
 * Holds the pager, its indicator and the start button of activity_advertise, all of them required.
 * inflate turns the layout into a detached view and passes it to bind. bind checks
 * vp_pager_container, mItemIndicatorView and get_started_btn in that order and reports only the
 * first one missing.
 */
package com.elrevex.amber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elrevex.resourcelib.indicator.AdvSizeButton;
import com.elrevex.resourcelib.indicator.IndicatorGroupView;

import com.syrovio.amber.art_amber_app.R;

/** Binding for R.layout.activity_advertise. */
public final class ActivityAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpPagerContainer;

  @NonNull
  public final IndicatorGroupView mItemIndicatorView;

  @NonNull
  public final AdvSizeButton getStartedBtn;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private ActivityAdvertiseBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpPagerContainer, @NonNull IndicatorGroupView mItemIndicatorView, @NonNull AdvSizeButton getStartedBtn) {
    this.rootView = rootView;
    this.vpPagerContainer = vpPagerContainer;
    this.mItemIndicatorView = mItemIndicatorView;
    this.getStartedBtn = getStartedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advertise, parent, false);
    // Adding after inflation keeps bind working on the layout's root. A non-null parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_pager_container;
      // findChildViewById searches the root's descendants, not the root itself.
      ViewPager2 vpPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpPagerContainer == null) {
        break missingId;
      }
      id = R.id.mItemIndicatorView;
      IndicatorGroupView mItemIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mItemIndicatorView == null) {
        break missingId;
      }
      id = R.id.get_started_btn;
      AdvSizeButton getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }
      // The cast holds only if the layout's top element is a ConstraintLayout.
      return new ActivityAdvertiseBinding((ConstraintLayout) rootView, vpPagerContainer, mItemIndicatorView, getStartedBtn);
    }
    // Runs only after a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
