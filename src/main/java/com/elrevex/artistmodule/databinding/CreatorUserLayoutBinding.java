/*
 * Holds typed references to the views of the artist_creator_user_layout tree: a LinearLayout root,
 * four TextViews and one RecyclerView. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing tree to bind. Both paths end in bind, which looks up each
 * child by id and hands the results to the private constructor. A binding is built only after
 * every required child is found, so each public field is non-null once an instance exists.
 */
package com.elrevex.artistmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.artistmodule.R;

/** Binding for R.layout.artist_creator_user_layout. */
public final class CreatorUserLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnShowGroup;

  @NonNull
  public final android.widget.TextView btnMyMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSupportCreator;

  @NonNull
  public final android.widget.TextView btnFollowing;

  @NonNull
  public final android.widget.TextView btnFocusOnMore;

  private CreatorUserLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnShowGroup, @NonNull android.widget.TextView btnMyMore, @NonNull androidx.recyclerview.widget.RecyclerView rvSupportCreator, @NonNull android.widget.TextView btnFollowing, @NonNull android.widget.TextView btnFocusOnMore) {
    this.rootView = rootView;
    this.btnShowGroup = btnShowGroup;
    this.btnMyMore = btnMyMore;
    this.rvSupportCreator = rvSupportCreator;
    this.btnFollowing = btnFollowing;
    this.btnFocusOnMore = btnFocusOnMore;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater would
    // otherwise return the parent and bind would search the wrong tree. The parent is still passed
    // so the root gets layout params suited to it. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.artist_creator_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to one shared
    // error path. id always holds the id of the lookup that just failed.
    missingId: {
      id = R.id.btn_show_group;
      android.widget.TextView btnShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnShowGroup == null) {
        break missingId;
      }
      id = R.id.btn_my_more;
      android.widget.TextView btnMyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMore == null) {
        break missingId;
      }
      id = R.id.rv_support_creator;
      androidx.recyclerview.widget.RecyclerView rvSupportCreator = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportCreator == null) {
        break missingId;
      }
      id = R.id.btn_following;
      android.widget.TextView btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }
      id = R.id.btn_focus_on_more;
      android.widget.TextView btnFocusOnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusOnMore == null) {
        break missingId;
      }
      return new CreatorUserLayoutBinding((android.widget.LinearLayout) rootView, btnShowGroup, btnMyMore, rvSupportCreator, btnFollowing, btnFocusOnMore);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // the btn_my_more lookup returns null, the message ends in id/btn_my_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
