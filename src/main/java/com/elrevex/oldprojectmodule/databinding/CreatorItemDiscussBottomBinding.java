/*
 * Binds the creator_item_discuss_bottom layout: its ConstraintLayout root and one TextView. Both
 * inflate methods end in bind, which also accepts an already inflated view. The only id that can
 * be reported missing is tv_more, and it is reported through a NullPointerException naming that
 * resource.
 */
package com.elrevex.oldprojectmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.oldprojectmodule.R;

public final class CreatorItemDiscussBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final TextView tvMore;

  private CreatorItemDiscussBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout more, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.more = more;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorItemDiscussBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorItemDiscussBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.creator_item_discuss_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorItemDiscussBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // more is the bound root itself, obtained by cast rather than lookup. A non-ConstraintLayout
      // root therefore throws ClassCastException before id is ever set.
      ConstraintLayout more = (ConstraintLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView and more are the same object, so getRoot and the public more field return the
      // same view.
      return new CreatorItemDiscussBottomBinding((ConstraintLayout) rootView, more, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
