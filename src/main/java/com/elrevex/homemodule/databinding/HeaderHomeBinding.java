/*
 * Typed references to the header_home layout's views: a Banner, two ImageViews, a RecyclerView and
 * six TextViews under a LinearLayout root. Both inflate overloads end in bind, which finds all ten
 * children by id in a fixed order before building the object. The first missing view stops the
 * search and raises a NullPointerException with that view's resource name. Every field is final,
 * so the fields stay bound to the same views for the binding's life.
 */
package com.elrevex.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.homemodule.R;

/** Binding for R.layout.header_home. */
public final class HeaderHomeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.ImageView ivProfile;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIntroduce;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.ImageView ivPoster;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvHour;

  @NonNull
  public final android.widget.TextView tvMinus;

  @NonNull
  public final android.widget.TextView tvSecond;

  private HeaderHomeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.youth.banner.Banner banner, @NonNull android.widget.ImageView ivProfile, @NonNull androidx.recyclerview.widget.RecyclerView rvIntroduce, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvMore, @NonNull android.widget.ImageView ivPoster, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvHour, @NonNull android.widget.TextView tvMinus, @NonNull android.widget.TextView tvSecond) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivProfile = ivProfile;
    this.rvIntroduce = rvIntroduce;
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
    this.ivPoster = ivPoster;
    this.tvTime = tvTime;
    this.tvHour = tvHour;
    this.tvMinus = tvMinus;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added by the explicit addView below
    // instead; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, from banner, ivProfile and rvIntroduce up to tvSecond. id is
    // set before each search, so after a break it holds exactly the id that came back null, and
    // later views are not searched.
    missingId: {
      id = R.id.banner;
      com.youth.banner.Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.ivProfile;
      android.widget.ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      id = R.id.rvIntroduce;
      androidx.recyclerview.widget.RecyclerView rvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rvIntroduce == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvMore;
      android.widget.TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }
      id = R.id.ivPoster;
      android.widget.ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }
      id = R.id.tvTime;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvHour;
      android.widget.TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }
      id = R.id.tvMinus;
      android.widget.TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }
      id = R.id.tvSecond;
      android.widget.TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The root is cast to LinearLayout, so a root
      // of another type fails here with a ClassCastException.
      return new HeaderHomeBinding((android.widget.LinearLayout) rootView, banner, ivProfile, rvIntroduce, tvTitle, tvMore, ivPoster, tvTime, tvHour, tvMinus, tvSecond);
    }
    // Turns the numeric id into its resource name for the exception text, of the form
    // package:id/tvHour when tvHour is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
