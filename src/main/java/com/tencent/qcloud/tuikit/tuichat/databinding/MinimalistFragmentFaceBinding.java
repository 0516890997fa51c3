/*
 * Binds the minimalist_fragment_face layout: a LinearLayout root with a RecyclerView, a ViewPager2
 * and a send TextView. Both inflate overloads inflate the resource and pass the root to bind,
 * which looks up the three children in that order and either builds the binding or throws a
 * NullPointerException naming the first absent ID.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistFragmentFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faceViewGroup;

  @NonNull
  public final ViewPager2 faceViewPager;

  @NonNull
  public final TextView sendBtn;

  private MinimalistFragmentFaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView faceViewGroup, @NonNull ViewPager2 faceViewPager,
      @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.faceViewGroup = faceViewGroup;
    this.faceViewPager = faceViewPager;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static MinimalistFragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistFragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistFragmentFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup follows the same pattern: on null, record the ID and leave the block so the
    // shared error path runs.
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails on
      // this first lookup.
      RecyclerView faceViewGroup = ViewBindings.findChildViewById(rootView, R.id.face_view_group);
      if (faceViewGroup == null) {
        id = R.id.face_view_group;
        break missingId;
      }

      ViewPager2 faceViewPager = ViewBindings.findChildViewById(rootView, R.id.face_viewPager);
      if (faceViewPager == null) {
        id = R.id.face_viewPager;
        break missingId;
      }

      TextView sendBtn = ViewBindings.findChildViewById(rootView, R.id.send_btn);
      if (sendBtn == null) {
        id = R.id.send_btn;
        break missingId;
      }

      // All three lookups succeeded; the cast to LinearLayout throws if the layout's root is
      // another type.
      return new MinimalistFragmentFaceBinding((LinearLayout) rootView, faceViewGroup,
          faceViewPager, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
