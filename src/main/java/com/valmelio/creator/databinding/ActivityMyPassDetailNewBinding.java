/*
 * Binds the activity_my_pass_detail_new layout to a back image, a name text view and a
 * RecyclerView, held as final fields. Callers either inflate, which creates the view tree and
 * passes it to bind, or call bind on an existing tree. bind resolves the three ids in order and
 * throws on the first one that is absent.
 */
package com.valmelio.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmelio.creator.R;

/**
 * View binding of activity_my_pass_detail_new.xml.
 */
public final class ActivityMyPassDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSpecialName;

  @NonNull
  public final RecyclerView recycler;

  private ActivityMyPassDetailNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvSpecialName, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSpecialName = tvSpecialName;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPassDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPassDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_pass_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPassDetailNewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup yields null and the break leaves the
    // block, id still holds that missing view's id for the message below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_special_name;
      TextView tvSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialName == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      return new ActivityMyPassDetailNewBinding((LinearLayout) rootView, ivBack, tvSpecialName, recycler);
    }
    // getResourceName turns the int id back into its full resource name, so a missing
    // tv_special_name produces a message ending in id/tv_special_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
