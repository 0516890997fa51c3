/*
 * Binds the coterie main page layout: a ConstraintLayout root holding a FrameLayout container and
 * a CoterieTabLayoutView. bind looks up the two children in order and throws, naming the first one
 * absent. The root is also exposed as rootLayout.
 */
package com.elrevex.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrevex.chatmodule.R;
import com.elrevex.chatmodule.widget.coterietab.CoterieTabLayoutView;

public final class ChatActivityCoterieMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The lookup's result is cast to this custom type, so a view of another class at this id throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CoterieTabLayoutView mHomeBtmTabLayoutView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ChatActivityCoterieMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull CoterieTabLayoutView mHomeBtmTabLayoutView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.mHomeBtmTabLayoutView = mHomeBtmTabLayoutView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityCoterieMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityCoterieMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation, instead of using attachToRoot true, keeps bind working on
    // the layout's own root, since an attaching inflate returns the parent.
    View root = inflater.inflate(R.layout.chat_activity_coterie_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityCoterieMainPageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves id on the view not found. For example, it is R.id.mHomeBtmTabLayoutView when
    // the frame was found but the tab view was not.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mHomeBtmTabLayoutView;
      CoterieTabLayoutView mHomeBtmTabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mHomeBtmTabLayoutView == null) {
        break missingId;
      }

      // rootLayout is the same object as the root, so it needs no lookup; the cast fails if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ChatActivityCoterieMainPageBinding((ConstraintLayout) rootView, frameContainer,
          mHomeBtmTabLayoutView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
