/*
 * Binds activity_channel_search: a LinearLayout root with a title text, a back image, a search
 * field and a RecyclerView. inflate inflates the layout and then calls bind. bind resolves the
 * four views in the order title, back, search, recycler_view and returns a binding only when each
 * lookup succeeds; a missing view raises a NullPointerException carrying its resource name.
 */
package com.elrevex.ambermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevex.ambermodule.R;

/** Binding for R.layout.activity_channel_search. */
public final class ActivityChannelSearchBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is not exposed as a public field.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.EditText search;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Reached only from bind, with every view already found.
   */
  private ActivityChannelSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView back, @NonNull android.widget.EditText search, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.back = back;
    this.search = search;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: bind needs the layout's own root, which inflating
    // straight into the parent would not return.
    View root = inflater.inflate(R.layout.activity_channel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelSearchBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block; the views after it are not looked up at all.
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.back;
      android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.search;
      android.widget.EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ActivityChannelSearchBinding((android.widget.LinearLayout) rootView, title, back, search, recyclerView);
    }
    // Read after the block, id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
