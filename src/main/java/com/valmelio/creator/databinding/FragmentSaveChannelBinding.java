/*
 * Binds R.layout.fragment_save_channel, whose root is a SmartRefreshLayout with a RecyclerView
 * below it. bind looks up only the RecyclerView. The root itself fills both rootView and
 * refreshLayout, so those two fields are one object. A missing RecyclerView makes bind throw
 * NullPointerException naming recycler_view.
 */
package com.valmelio.creator.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;
/**
 * View binding of fragment_save_channel.xml.
 */
public final class FragmentSaveChannelBinding implements ViewBinding {
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * Never looked up by id: bind passes the same cast root it uses for rootView.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  private FragmentSaveChannelBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static FragmentSaveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Only rootView's descendants are searched, so the root itself could not be found this way.
      // A view of another type with this id throws ClassCastException.
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentSaveChannelBinding((com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView, recyclerView, (com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView);
    }
    // Example: a missing RecyclerView yields a message ending in a name of the form
    // package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
