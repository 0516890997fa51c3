/*
 * Binds the exchange fragment's layout. inflate builds the layout and feeds it to bind. bind looks
 * up noticeGroupView, marqueeLayout and recyclerView in that order and stops at the first one
 * missing. It then throws a NullPointerException carrying that view's resource name. The root is
 * cast to LinearLayout, so the layout's top element must be one.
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

/** Binding for R.layout.fragment_exchange. */
public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout noticeGroupView;

  /**
   * The module's own MarqueeLayout class, so the element with this id must be of that class.
   */
  @NonNull
  public final com.elrevex.albummodule.widget.marquee.MarqueeLayout marqueeLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentExchangeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout noticeGroupView, @NonNull com.elrevex.albummodule.widget.marquee.MarqueeLayout marqueeLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noticeGroupView = noticeGroupView;
    this.marqueeLayout = marqueeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens below.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If marqueeLayout is missing, for example, the message names
    // marqueeLayout and not recyclerView.
    int id;
    missingId: {
      id = R.id.noticeGroupView;
      android.widget.LinearLayout noticeGroupView = ViewBindings.findChildViewById(rootView, id);
      if (noticeGroupView == null) {
        break missingId;
      }
      id = R.id.marqueeLayout;
      com.elrevex.albummodule.widget.marquee.MarqueeLayout marqueeLayout = ViewBindings.findChildViewById(rootView, id);
      if (marqueeLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentExchangeBinding((android.widget.LinearLayout) rootView, noticeGroupView, marqueeLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
