/*
 * Holds typed references to the views of the fragment_home layout: a LinearLayout root with a
 * FrameLayout, a TextView and a RecyclerView under it. Both inflate overloads end in bind. bind
 * looks up each child by id and throws a NullPointerException naming the first one it cannot find,
 * so a binding object exists only when all three views were found.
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

/** Binding for R.layout.fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout topLayout;

  @NonNull
  public final android.widget.TextView titleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentHomeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout topLayout, @NonNull android.widget.TextView titleBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that fit it.
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id on the
    // missing view. With topLayout present and titleBar absent, the message names titleBar and
    // recyclerView is never searched.
    missingId: {
      id = R.id.topLayout;
      android.widget.FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.titleBar;
      android.widget.TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root itself is not looked up by id; a root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new FragmentHomeBinding((android.widget.LinearLayout) rootView, topLayout, titleBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
